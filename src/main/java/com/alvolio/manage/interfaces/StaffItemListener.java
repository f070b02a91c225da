/*
 * Callback handing the clicked item's StaffInfoResponse to its implementer.
 */
package com.alvolio.manage.interfaces;

import com.alvolio.manage.net.response.StaffInfoResponse;

public interface StaffItemListener {
    void onClickItem(StaffInfoResponse staffInfoResponse);
}
