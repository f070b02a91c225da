/*
 * Binds payment-method rows, each showing a check icon, a name, a note and an icon chosen by using
 * the item's wallet_sort as an index into a fixed icon list. When a row is checked and has
 * e_wallet sub-items, convert builds a nested PayTypeAdapter over that sub-list inside the row's
 * RecyclerView. For the payScan id the sub-list is a two-column grid without names; otherwise it
 * is a vertical list with names. Clicking a sub-item goes through checkOne, which toggles it and
 * unchecks the parent row once no sub-item is left checked. Clicks on a row's check_type view
 * reach this adapter's owner as child clicks.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.alvolio.manage.R;
import com.alvolio.manage.net.response.PayTypeResponse.PayTypeBean;
import com.alvolio.manage.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PayTypeAdapter extends BaseQuickAdapter<PayTypeBean, BaseViewHolder> {

    /**
     * Context for the nested adapters' layout managers, and passed on to each nested adapter.
     */
    private Activity mActivity = null;

    /**
     * Filled once by the constructor with 14 icons, so only wallet_sort values 0 to 13 get an
     * icon.
     */
    private List<Integer> icons = new ArrayList<>();

    public PayTypeAdapter(Activity activity, @Nullable List<PayTypeBean> data) {
        super(R.layout.item_pay_type, data);
        this.mActivity = activity;

        setIcons();
    }

    /**
     * When true, rows show item_name and use the larger list sizing. The nested adapter for the
     * payScan entry sets it false, so its grid shows only icons.
     */
    private boolean isDict = true;

    public boolean isDict() {
        return isDict;
    }

    public void setDict(boolean dict) {
        isDict = dict;
    }

    // 列表下标对应 wallet_sort
    private void setIcons() {
        icons.add(R.mipmap.icon_type_cash); // 现金
        icons.add(R.mipmap.icon_type_bankcard); // 银行卡
        icons.add(R.mipmap.icon_type_scan); // 系统扫码
        icons.add(R.mipmap.icon_type_mjoy_v); // mjoy钱包
        icons.add(R.mipmap.icon_type_other); // 其他
        icons.add(R.mipmap.icon_type_touchgo); // touch&go
        icons.add(R.mipmap.icon_type_boost); // Boost
        icons.add(R.mipmap.icon_type_grabpay); // Grabpay
        icons.add(R.mipmap.icon_type_qrpay); // QR pay
        icons.add(R.mipmap.icon_type_mcash); // mcash
        icons.add(R.mipmap.icon_type_unionpay); // 银联
        icons.add(R.mipmap.icon_type_alipay); // 支付宝
        icons.add(R.mipmap.icon_type_wechatpay); // 微信
        icons.add(R.mipmap.icon_type_takeout); // 外送平台

    }

    private void reloadData(){
        this.notifyDataSetChanged();
    }

    /**
     * Checks whether wallet_sort is a valid index into icons. For example, 3 picks the fourth
     * icon, while -1 or 14 give a row with no icon, no gray background and a hidden image view.
     */
    private boolean getSize(PayTypeBean item){
        if(item.getWallet_sort() >= 0 && item.getWallet_sort() < icons.size()){
            return true;
        }else{
            return false;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final PayTypeBean item) {
        boolean canUsed = getSize(item);
        int value = item.getChecked() ? R.mipmap.icon_normal_check_true : R.mipmap.icon_normal_check_false;

        helper.setVisible(R.id.item_note, StringUtils.isNotEmpty(item.getNote()))
                .setText(R.id.item_name, StringUtils.getStringText(item.getDict())).setVisible(R.id.item_name, isDict)
                .setText(R.id.item_note, StringUtils.getStringText(item.getNote()))
                .setImageResource(R.id.check_type, value)
                .setImageResource(R.id.item_type_img, canUsed ? icons.get(item.getWallet_sort()) : 0)
                .setVisible(R.id.item_type_img, canUsed)
                .setBackgroundRes(R.id.item_type_layout, canUsed ? R.drawable.bg_gray_rectangle : 0);

        LinearLayout v = helper.getView(R.id.item_type_layout);
        // Minimum sizes are set only for rows with an icon. Rows without one are reset so a
        // recycled view does not keep the previous row's minimums and gravity.
        if (canUsed) {
            if (isDict) {
                v.setMinimumWidth(DensityUtil.dp2px(145));
                v.setMinimumHeight(DensityUtil.dp2px(46));
                v.setGravity(Gravity.CENTER_VERTICAL);
            } else {
                v.setMinimumWidth(DensityUtil.dp2px(107));
                v.setMinimumHeight(DensityUtil.dp2px(40));
                v.setGravity(Gravity.CENTER);
            }
        } else {
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            v.setGravity(Gravity.NO_GRAVITY);
        }
        final RecyclerView mRecycleView = helper.getView(R.id.itemRecycleview);

        // A new child adapter is built on every bind, so its listeners always capture the item
        // currently in this row.
        if (!item.getChecked() || item.getE_wallet() == null || item.getE_wallet().size() <= 0) {
            mRecycleView.setVisibility(View.GONE);
        } else {
            mRecycleView.setVisibility(View.VISIBLE);
            // The child adapter wraps the item's own e_wallet list, so toggles made through it
            // change this item's data directly.
            final PayTypeAdapter mAdapter = new PayTypeAdapter(mActivity, item.getE_wallet());
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    checkOne(item, i, mAdapter);
                }
            });
            mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    checkOne(item, i, mAdapter);
                }
            });

            // getId is called on every checked row that has sub-items, so such rows need a
            // non-null id.
            if (item.getId().equals(StringUtils.payScan)) {
                mRecycleView.setLayoutManager(new GridLayoutManager(mActivity, 2));
                mAdapter.setDict(false);
            } else {
                mRecycleView.setLayoutManager(new LinearLayoutManager(mActivity));
                mAdapter.setDict(true);
            }
            mRecycleView.setAdapter(mAdapter);
        }
        helper.addOnClickListener(R.id.check_type);
    }

    /**
     * Runs on the outer adapter. It toggles the clicked sub-item and then counts the checked
     * sub-items. With two checked and one clicked off, the count is 1 and the parent stays
     * checked. Clicking off the last one gives 0, so the parent is unchecked and the outer list
     * rebinds, which hides the sub-list.
     */
    private void checkOne(PayTypeBean item, int i, PayTypeAdapter mAdapter) {
        PayTypeBean eItem = item.getE_wallet().get(i);
        if (eItem != null) {
            eItem.setChecked(!eItem.getChecked());
        }

        int check = 0;
        for (PayTypeBean bean : item.getE_wallet()) {
            if (bean.getChecked()) {
                check++;
            }
        }

        if (check == 0) {
            item.setChecked(false);
            reloadData();
        }
        // The child list is refreshed even when the parent stays checked, so the clicked
        // sub-item's check icon follows its new state.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
