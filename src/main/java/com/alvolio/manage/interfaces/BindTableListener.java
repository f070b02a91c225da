/*
 * Table binding callbacks for clicking or editing one QR code list entry.
 */
package com.alvolio.manage.interfaces;

import com.alvolio.manage.net.response.QRCodeListResponse;

public interface BindTableListener {
    void onClickItem(QRCodeListResponse.ListInfoBean itemData);
    void onEditItem(QRCodeListResponse.ListInfoBean itemData);
}
