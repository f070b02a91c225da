package com.alvolio.manage.widget.custom_expand;

/**
 * Kinds of link: plain link, mention, or self.
 */
public enum LinkType {
  LINK_TYPE,
  MENTION_TYPE,
  SELF
}
