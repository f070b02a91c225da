/*
 * Binds the entries inside one QR-code group. Each row shows the entry's name on a checkbox, its
 * check state, and a generated label when its auto-generate flag is "1". Tapping the checkbox
 * stores the new state in the entry and hands the whole entry list to the GenerateCodeListener,
 * which the parent group adapter uses to update its select-all box.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.interfaces.GenerateCodeListener;
import com.alvolio.manage.net.response.QRCodeListResponse;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

/**
 * @ClassName: GenerateCodeItemAdapter
 * @PackageName: com.alvolio.manage.adapter
 */

public class GenerateCodeItemAdapter extends BaseQuickAdapter<QRCodeListResponse.ListInfoBean, BaseViewHolder> {

    private Activity mActivity = null;
    private GenerateCodeListener mAttentionTableListener = null;

    public GenerateCodeItemAdapter(Activity mActivity, @Nullable List<QRCodeListResponse.ListInfoBean> data) {
        super(R.layout.item_generate_code_item, data);

        this.mActivity = mActivity;
    }


    /**
     * 设置勾选变化监听
     */
    public void setAttentionTableListener(GenerateCodeListener attentionTableListener) {
        mAttentionTableListener = attentionTableListener;
    }



    @Override
    protected void convert(BaseViewHolder baseViewHolder, QRCodeListResponse.ListInfoBean item) {


        baseViewHolder.setText(R.id.item_check, item.getName());
        // Any positive check value shows as checked; 0 or below shows unchecked.
        baseViewHolder.setChecked(R.id.item_check, (item.getCheck() > 0));
        // The label stays empty unless the flag is exactly "1"; a null or empty flag also gives an
        // empty label.
        baseViewHolder.setText(R.id.item_state, StringUtils.isNotEmpty(item.getAuto_generate_code_flag()) && item.getAuto_generate_code_flag().equals("1")  ? mActivity.getString(R.string.has_generate) : "");

        CheckBox itemCheck;
        itemCheck = baseViewHolder.getView(R.id.item_check);
        itemCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap changes only the checkbox view, and the entry's
                // flag stays as it was.
                if (mAttentionTableListener != null) {
                    item.setCheck(itemCheck.isChecked() ? 1 : 0);/*勾选为1，未勾选为0*/
                    mAttentionTableListener.onCheckChange(mData);
                }
            }
        });


    }


}
