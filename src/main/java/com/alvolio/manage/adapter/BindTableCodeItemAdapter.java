/*
 * Binds one table row inside a group card: its name, an action icon, and a bind or unbind QR
 * label. Tables whose takeOutTable is "1" get the delete icon instead of the edit icon. The
 * bind-code area is visible only when showQR is 1. Four child views are registered for clicks so
 * that the parent adapter's child-click listener can handle them.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.net.response.QRCodeListResponse;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

public class BindTableCodeItemAdapter extends BaseQuickAdapter<QRCodeListResponse.ListInfoBean, BaseViewHolder> {
    private Activity mActivity = null;
    //1：显示绑定二维码 0：隐藏
    private int showQR = 0;

    public BindTableCodeItemAdapter(Activity activity, @Nullable List<QRCodeListResponse.ListInfoBean> data, int status) {
        super(R.layout.layout_item_bind_table_code_item, data);
        this.mActivity = activity;
        this.showQR = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, QRCodeListResponse.ListInfoBean item) {
        int ivResId = (StringUtils.isNotEmpty(item.getTakeOutTable()) && item.getTakeOutTable().equals("1"))
                ? R.mipmap.item_delete : R.mipmap.bianji;

        helper.setText(R.id.item_check, item.getName())
                .setImageResource(R.id.iv_bianji, ivResId)
                .setVisible(R.id.ll_bind_code, showQR == 1 ? true : false);

        helper.addOnClickListener(R.id.item_code)
                .addOnClickListener(R.id.ll_content)
                .addOnClickListener(R.id.iv_bianji)
                .addOnClickListener(R.id.item_check);

        TextView item_code = helper.getView(R.id.item_code);
        ImageView item_qr = helper.getView(R.id.item_qr);
        // A status of 1 shows the unbind label with the dark scan icon. Any other status value
        // shows the bind label with the orange icon.
        item_code.setText(item.getStatus() == 1 ? mActivity.getString(R.string.unbind_qr_code) : mActivity.getString(R.string.bind_qr_code));
        item_qr.setImageResource(item.getStatus() == 1 ? R.mipmap.saoyisao_hei : R.mipmap.saoyisao_orange_mini);
    }
}
