/*
 * Lists lunch boxes with their name, price and an icon that depends on a mode fixed when the
 * adapter is built. In check mode, the row whose id matches the selected box gets the checked icon
 * and every other row the unchecked one. Outside check mode, each row shows the edit icon.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.LunchBox;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

/**
 * 餐盒列表
 */
public class LunchBoxAdapter extends BaseQuickAdapter<LunchBox, BaseViewHolder> {
    private Activity mActivity;
    private boolean isCheck = false;  //是否是列表选择状态、
    /**
     * Null means nothing is selected; rows are matched to it by id, not by object.
     */
    private LunchBox lunchBox = null;    //被选中的lunchbox

    public LunchBoxAdapter(Activity mActivity, @Nullable List<LunchBox> data, boolean ischeck) {
        super(R.layout.item_lunch_box_rv, data);
        this.mActivity = mActivity;
        this.isCheck = ischeck;
    }

    @Override
    protected void convert(BaseViewHolder helper, LunchBox item) {


        // For example, with check mode on and a selected box of id 5, only the row with id 5 gets
        // icon_normal_check_true.
        int drawRes = isCheck ? (lunchBox != null && lunchBox.getId() == item.getId() ? R.mipmap.icon_normal_check_true : R.mipmap.icon_normal_check_false) : R.mipmap.bianji;
        helper.setText(2131297550, StringUtils.getStringText(item.getBox_name()))
                .setText(2131297513, StringUtils.formatMoneyNoPre(item.getBox_price()))  //餐盒价格
                .setImageResource(R.id.item_check_img, drawRes); //选择或编辑图标
    }

    /**
     * Stores the selection and redraws every row, so the previously checked row is reset to
     * unchecked.
     */
    public void setLunchBox(LunchBox lunchbox) {
        this.lunchBox = lunchbox;
        notifyDataSetChanged();
    }
}
