/*
 * Shows table groups as shadowed cards, each holding a nested list of tables drawn by
 * BindTableCodeItemAdapter. When showQR is 1, groups whose takeOutPos is "1" are hidden entirely.
 * Each bind builds a new child adapter for its row and stores it in mBindTableCodeItemAdapter, so
 * that field and notifyChild refer to the row bound most recently. Taps on a table's code label or
 * edit icon are filtered for double clicks and then passed to the BindTableListener, if one is
 * set.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.interfaces.BindTableListener;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.net.response.QRCodeListResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

public class BindTableCodeAdapter extends BaseQuickAdapter<QRCodeListResponse, BaseViewHolder> {
    private Activity mActivity = null;
    //1：显示绑定二维码 0：隐藏
    private int showQR = 0;
    BindTableCodeItemAdapter mBindTableCodeItemAdapter;
    private BindTableListener mBindTableListener = null;

    public BindTableCodeAdapter(Activity activity, @Nullable List<QRCodeListResponse> data, int showQR) {
        super(R.layout.layout_item_bind_table_code, data);
        this.mActivity = activity;
        this.showQR = showQR;
    }

    public void setBindTableListener(BindTableListener listener) {
        this.mBindTableListener = listener;
    }

    private int getItemPosition(QRCodeListResponse bean) {
        return (bean != null && mData != null && !mData.isEmpty()) ? mData.indexOf(bean) : -1;
    }

    public void notifyChild() {
        if (mBindTableCodeItemAdapter != null) {
            mBindTableCodeItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, QRCodeListResponse item) {
        QMUILinearLayout qMUILinearLayout =
                helper.getView(R.id.container);
        qMUILinearLayout.setRadiusAndShadow(QMLayoutConstance.mRadius,
                QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);

        // Setting GONE and returning leaves the rest of the row unbound. The VISIBLE call below
        // restores rows that are reused after being hidden.
        if (showQR == 1 && StringUtils.isNotEmpty(item.getTakeOutPos()) && item.getTakeOutPos().equals("1")) {
            qMUILinearLayout.setVisibility(View.GONE);
            return;
        }

        qMUILinearLayout.setVisibility(View.VISIBLE);
        int p = helper.getAdapterPosition();

        // The bottom line shows only on the last row of a list with four or more groups. For
        // example, with 5 groups only position 4 shows it; with 3 groups no row does.
        helper.setVisible(R.id.rl_bottom_line, mData.size() >= 4 && p == (mData.size() - 1) ? true : false);
        // The add button appears only for groups whose takeOutPos is "1". When showQR is 1, such
        // groups have already returned above.
        helper.setText(R.id.item_check, item.getFlag()).setVisible(R.id.item_add, StringUtils.isNotEmpty(item.getTakeOutPos()) && item.getTakeOutPos().equals("1") ? true : false)
                .addOnClickListener(R.id.item_add);

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // showQR is passed down so that child rows show or hide their bind-code area to match the
        // parent.
        mBindTableCodeItemAdapter = new BindTableCodeItemAdapter(mActivity, item.getList_info(), showQR);
        mBindTableCodeItemAdapter.setEmptyView(createEmptyView());
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mBindTableCodeItemAdapter);

        mBindTableCodeItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated taps on the same view are dropped before any list lookup.
                if (ClickUtil.getInstance().isDoubleClick(view)) return;
                // The child adapter was built from this same list_info, so the tapped position
                // indexes it directly.
                QRCodeListResponse.ListInfoBean t = item.getList_info().get(position);

                if (t == null) return;

                // The child adapter also registers ll_content and item_check, but taps on those
                // views match neither case and are ignored here.
                switch (view.getId()) {
                    case R.id.item_code:
                        if (mBindTableListener != null) {
                            mBindTableListener.onClickItem(t);
                        }
                        break;
                    case R.id.iv_bianji:
                        if (mBindTableListener != null) {
                            mBindTableListener.onEditItem(t);
                        }
                        break;
                }
            }
        });
    }

    protected View createEmptyView() {
        return View.inflate(mActivity, R.layout.layout_recycle_empty_no_table, null);
    }
}
