/*
 * Shows scan payment options. Each row has a title, a tip icon that opens a popup below it, an
 * on/off switch, and a nested withdraw list that is visible only while the option is enabled.
 * Toggling the switch sets the bean's enable string to "1" or "0" and shows or hides the nested
 * list. It then reports the new state to the EnableListener given to the constructor. Each bind
 * builds a new WithdrawAdapter for the nested list, with a header and a footer.
 */
package com.alvolio.manage.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.ScanPayBean;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.widget.IosSwitch;

import java.util.List;

/**
 * 扫码支付-rv适配器
 */
public class ScanPayAdapter extends BaseQuickAdapter<ScanPayBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Called on every switch toggle without a null check, so it must be non-null.
     */
    private EnableListener enableListener;

    public ScanPayAdapter(@Nullable List<ScanPayBean> data, Context context, EnableListener listener) {
        super(R.layout.item_scan_pay_rv, data);
        this.mContext = context;
        this.enableListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScanPayBean item) {

        helper.setText(R.id.item_name, item.getTitle());
        ImageView payImg = helper.getView(R.id.pay_img);
        payImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a popup holding the item's tip text. The popup is placed below the icon,
                // with a 5dp top margin on the content and a -15dp vertical offset.
                QMUIPopup mCustomerPopup = new QMUIPopup(mContext, QMUIPopup.DIRECTION_BOTTOM);
                View tip = View.inflate(mContext, R.layout.layout_business_setting_tip, null);
                ((TextView) tip.findViewById(R.id.item_name)).setText(item.getTip());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = DensityUtils.dip2px(mContext, 5);
                tip.setLayoutParams(layoutParams);
                mCustomerPopup.setContentView(tip);
                mCustomerPopup.setPositionOffsetYWhenBottom(DensityUtils.dip2px(mContext, -15));
                mCustomerPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                mCustomerPopup.setPreferredDirection(QMUIPopup.DIRECTION_BOTTOM);
                if (!mCustomerPopup.isShowing()) {
                    mCustomerPopup.show(payImg);
                }
            }
        });
        // Only the exact text "1" counts as enabled; any other text turns the option off.
        boolean wallet_enable = "1".equals(StringUtils.getStringText(item.getEnable())) ? true : false;
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.pay_recycler);
        IosSwitch iosSwitch = helper.getView(R.id.pay_switch);
        // The switch of the item with id 2 cannot be used; the switches of all other items can.
        if (item.getId() == 2) {
            iosSwitch.setCanUse(false);
        } else {
            iosSwitch.setCanUse(true);
        }
        iosSwitch.setChecked(wallet_enable);
        // On toggle, the nested list visibility and the bean's enable value follow the switch, and
        // then the outside listener is told.
        iosSwitch.setOnToggleListener(new IosSwitch.OnToggleListener() {
            @Override
            public void onSwitchChangeListener(boolean isChecked) {
                if (isChecked) {
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                }
                item.setEnable(isChecked ? "1" : "0");
                enableListener.enable(isChecked);
            }
        });
        // A new layout manager and WithdrawAdapter are made on each bind from item.getList(). The
        // header and footer layouts frame the withdraw entries.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        WithdrawAdapter withdrawAdapter = new WithdrawAdapter(mContext, item.getList());
        withdrawAdapter.addHeaderView(View.inflate(mContext, R.layout.item_withdraw_rv_top, null));
        withdrawAdapter.addFooterView(View.inflate(mContext, R.layout.item_withdraw_rv_foot, null));
        recyclerView.setAdapter(withdrawAdapter);

        // The nested list's starting visibility matches the stored enable value.
        if (wallet_enable) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Callback for switch changes; enable receives the new checked state.
     */
    public interface EnableListener {
        void enable(boolean isChecked);
    }
}
