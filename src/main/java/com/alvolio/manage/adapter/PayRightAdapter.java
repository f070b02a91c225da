/*
 * Lists payment types with a check icon. An enabled type ("1") shows checked or unchecked
 * according to getChecked, and any other value shows a grey icon whatever the checked state. Taps
 * on the row, text or icon all reach the adapter's child-click listener, so the owner decides what
 * toggling does.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.net.response.PayTypeResponse;

import java.util.List;

public class PayRightAdapter extends BaseQuickAdapter<PayTypeResponse.PayTypeBean, BaseViewHolder> {


    private Activity mActivity = null;

    public PayRightAdapter(Activity activity, @Nullable List<PayTypeResponse.PayTypeBean> data) {
        super(R.layout.item_pay_type_right, data);
        this.mActivity = activity;
    }


    @Override
    protected void convert(BaseViewHolder helper, PayTypeResponse.PayTypeBean item) {


        int img= R.mipmap.icon_normal_check_false;
        // getEnable must not be null, since equals is called on it.
        if(item.getEnable().equals("1")){
            img=item.getChecked() ? R.mipmap.icon_normal_check_true : R.mipmap.icon_normal_check_false;
        }else{
            img= R.mipmap.icon_normal_check_false_gray;
        }
        helper
                .setText(R.id.item_text, item.getDict())
                .setImageResource(R.id.item_img, img)
                .addOnClickListener(R.id.content_view)
                .addOnClickListener(R.id.item_text)
                .addOnClickListener(R.id.item_img);
    }
}
