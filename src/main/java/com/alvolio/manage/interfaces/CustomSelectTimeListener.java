/*
 * Dialog result: cancel, or confirm with start and end times as strings.
 */
package com.alvolio.manage.interfaces;

public interface CustomSelectTimeListener {
    void onClickCancel();
    void onClickSure(String startTime, String endTime);
}
