package com.alvolio.manage.widget.custom_expand;

/**
 * The two states an expandable view can be in.
 */
public enum StatusType {
  STATUS_EXPAND,
  STATUS_CONTRACT,
}
