/*
 * Lists payment types from PayTypeResponse. Each row shows the type's dict text and an icon picked
 * from a fixed list by the item's wallet_sort value. The list is filled once in the constructor,
 * so wallet_sort works as an index into it. Items whose value falls outside the list get image
 * resource 0.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.net.response.PayTypeResponse;
import com.alvolio.manage.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值-支付方式-rv适配器
 */
public class RechargePayAdapter extends BaseQuickAdapter<PayTypeResponse.PayTypeBean, BaseViewHolder> {

    private Activity mActivity = null;
    /**
     * Icon ids in index order. Inserting or reordering entries changes which icon each wallet_sort
     * value shows.
     */
    private List<Integer> icons = new ArrayList<>();

    public RechargePayAdapter(Activity activity, @Nullable List<PayTypeResponse.PayTypeBean> data) {
        super(R.layout.item_recharge_pay_rv, data);
        mActivity = activity;
        setIcons();
    }

    /**
     * Adds 14 icons, so valid wallet_sort values run from 0 to 13.
     */
    private void setIcons() {
        icons.add(R.mipmap.icon_type_cash);
        icons.add(R.mipmap.icon_type_bankcard);
        icons.add(R.mipmap.icon_type_scan);
        icons.add(R.mipmap.icon_type_mjoy_v);

        icons.add(R.mipmap.icon_type_other);

        icons.add(R.mipmap.icon_type_touchgo);
        icons.add(R.mipmap.icon_type_boost);
        icons.add(R.mipmap.icon_type_grabpay);

        icons.add(R.mipmap.icon_type_qrpay);
        icons.add(R.mipmap.icon_type_mcash);
        icons.add(R.mipmap.icon_type_unionpay);
        icons.add(R.mipmap.icon_type_alipay);
        icons.add(R.mipmap.icon_type_wechatpay);
        icons.add(R.mipmap.icon_type_takeout);
    }

    /**
     * True only when wallet_sort is a valid index into icons. For example, 13 passes, while 14 and
     * -1 fail.
     */
    private boolean getSize(PayTypeResponse.PayTypeBean item) {
        return item.getWallet_sort() >= 0 && item.getWallet_sort() < icons.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, PayTypeResponse.PayTypeBean item) {

        boolean isContainsSelfIcon = getSize(item);

        QMUILinearLayout qmuiLinearLayout = helper.getView(R.id.layout_recharge);
        qmuiLinearLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        // Resource 0 leaves the ImageView with no image, so a recycled row does not keep an old
        // icon.
        helper.setText(R.id.item_name, StringUtils.getStringText(item.getDict()))
                .setImageResource(R.id.item_img, isContainsSelfIcon ? icons.get(item.getWallet_sort()) : 0);
    }
}
