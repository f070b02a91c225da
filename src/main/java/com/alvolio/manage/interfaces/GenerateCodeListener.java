/*
 * Reports changed check selections, either as child ListInfoBean entries or as whole
 * QRCodeListResponse parents.
 */
package com.alvolio.manage.interfaces;

import com.alvolio.manage.net.response.QRCodeListResponse;

import java.util.List;

public interface GenerateCodeListener {
    void onCheckChange(List<QRCodeListResponse.ListInfoBean> infos);
    void onCheckChangeParent(List<QRCodeListResponse> infos);
}
