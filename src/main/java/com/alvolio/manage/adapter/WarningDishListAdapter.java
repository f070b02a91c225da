/*
 * Binds each dish from the dish list response into a card row with its name, image, stock count,
 * price and member price. The price pair comes from one of two sources. When weight_spec is "2"
 * and spec_detail is present, it is the first entry of the spec_detail JSON array; otherwise it is
 * the dish's own dish_price and member_price. A negative member price shows "--" in the
 * member-price template. Clicks on rl_item are reported through the adapter's child-click
 * listener.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.SpecailBean;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.net.response.DishListResponse;
import com.alvolio.manage.util.ImageLoaderHelper;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

public class WarningDishListAdapter extends BaseQuickAdapter<DishListResponse.DishSimpleVOSBean, BaseViewHolder> {

    private Activity mActivity = null;

    public WarningDishListAdapter(Activity activity, @Nullable List<DishListResponse.DishSimpleVOSBean> data) {
        super(R.layout.layout_item_warning_dish_list, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, DishListResponse.DishSimpleVOSBean item) {
        QMUILinearLayout rlItem = helper.getView(R.id.item_layout);
        // Applies the shared radius and shadow constants on every bind, so each recycled card gets
        // the same look.
        rlItem.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);

        helper.setText(R.id.item_name, StringUtils.getStringText(item.getDish_name()));

        ImageView ivAvatar = helper.getView(R.id.item_avatar);
        //规格分类
        ImageLoaderHelper.getInstance().loadDish(mActivity, item.getWeight_spec(), item.getDish_image(), ivAvatar);


        int mCount = item.getDish_inventory();
        // Negative stock is shown as zero: an inventory of -3 fills the venty_model template with
        // 0.
        if (mCount <= 0) {
            mCount = 0;
        }
        helper.setText(R.id.item_info, String.format(mContext.getString(R.string.venty_model), mCount + ""));

        String detail = item.getSpec_detail();
        if (StringUtils.isNotEmpty(item.getWeight_spec()) && item.getWeight_spec().equals("2")
                && StringUtils.isNotEmpty(detail)) {
            // fastjson parses the whole spec list, but only index 0 is read. An empty array falls
            // through to zero for both the price and the member price.
            List<SpecailBean> dataList = JSON.parseArray(detail, SpecailBean.class);
            if (dataList.size() > 0) {
                helper.setText(R.id.item_price, StringUtils.formatMoneyNoPreWithRegx(dataList.get(0).getSpec_price()));
                if (dataList.get(0).getMember_price() < 0) {
                    helper.setText(R.id.item_member_price, String.format(mContext.getString(R.string.member_price_model), "--"));
                } else {
                    helper.setText(R.id.item_member_price, String.format(mContext.getString(R.string.member_price_model), StringUtils.formatMoneyNoPreWithRegx(dataList.get(0).getMember_price())));
                }
            } else {
                helper.setText(R.id.item_price, StringUtils.formatMoneyNoPreWithRegx(0.0f));
                helper.setText(R.id.item_member_price, String.format(mContext.getString(R.string.member_price_model), StringUtils.formatMoneyNoPreWithRegx(0.0f)));
            }
        } else {
            // The single-price path, also taken when weight_spec is "2" but spec_detail is empty.
            helper.setText(R.id.item_price, StringUtils.formatMoneyNoPreWithRegx(item.getDish_price()));
            if (item.getMember_price() < 0) {
                helper.setText(R.id.item_member_price, String.format(mContext.getString(R.string.member_price_model), "--"));
            } else {
                helper.setText(R.id.item_member_price, String.format(mContext.getString(R.string.member_price_model), StringUtils.formatMoneyNoPreWithRegx(item.getMember_price())));
            }
        }

        helper.addOnClickListener(R.id.rl_item);
    }
}
