/*
 * Lists departments with a check icon each, showing the department name and a checked or unchecked
 * image drawn from the bean's check flag.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.SupportDep;

import java.util.List;

public class SupportAdapter extends BaseQuickAdapter<SupportDep, BaseViewHolder> {
    private Activity mActivity = null;

    public SupportAdapter(Activity mActivity, @Nullable List<SupportDep> data) {
        super(R.layout.item_support_rv, data);
        this.mActivity=mActivity;

    }


    @Override
    protected void convert(BaseViewHolder helper, SupportDep item) {

        int checkPadId;
        // Writing the literal first makes a null flag count as unchecked, so only exactly "1"
        // shows the checked icon.
        if(!"1".equals(item.getCheck())){
            checkPadId = R.mipmap.icon_normal_check_false;
        }else{
            checkPadId = R.mipmap.icon_normal_check_true;
        }

        helper.setText(R.id.item_text,item.getDep_name())
                .setImageResource(R.id.img_view_cover,checkPadId);
    }
}
