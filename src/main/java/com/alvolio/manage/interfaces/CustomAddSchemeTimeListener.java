/*
 * Receives cancel, or the start and end hour and minute as four strings.
 */
package com.alvolio.manage.interfaces;

/**
 * 临时添加时间段选框的按钮事件接口
 */

public interface CustomAddSchemeTimeListener {
    void onClickCancel();

    void onClickSure(String startHour, String startMin, String endHour, String endMin);
}
