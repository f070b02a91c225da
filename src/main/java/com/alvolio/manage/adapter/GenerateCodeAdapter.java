/*
 * Shows QR-code groups as shadowed cards, each with a select-all checkbox and a nested list of
 * entries bound by GenerateCodeItemAdapter. Checking or unchecking select-all rewrites the
 * entries' check flags, refreshes the nested list and reports the whole group list to the
 * GenerateCodeListener. An entry toggled in the nested list flows back up, so the group's
 * check_all flag and checkbox follow whether every entry is checked. onCheckChangeParent receives
 * this adapter's full data on each change.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.interfaces.GenerateCodeListener;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.net.response.QRCodeListResponse;

import java.util.List;

/**
 * 自動生成二維碼Adapter
 */
public class GenerateCodeAdapter extends BaseQuickAdapter<QRCodeListResponse, BaseViewHolder> {

    private Activity                mActivity = null;
    /**
     * Receives the full group list each time select-all or an entry changes.
     */
    private GenerateCodeListener    mAttentionTableListener = null;

    public GenerateCodeAdapter(Activity mActivity, @Nullable List<QRCodeListResponse> data) {
        super(R.layout.item_generate_code_rv, data);
        this.mActivity = mActivity;
    }

    /**
     * 设置勾选变化监听
     */
    public void setAttentionTableListener(GenerateCodeListener attentionTableListener) {
        mAttentionTableListener = attentionTableListener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, QRCodeListResponse item) {
        QMUILinearLayout qmuiLinearLayout = baseViewHolder.getView(R.id.mAllLayout);
        qmuiLinearLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);

        // A new nested adapter is made on each bind over the group's own entry list, so flags
        // changed by the select-all box show when the nested rows are redrawn.
        GenerateCodeItemAdapter mAttentionTableItemAdapter = new GenerateCodeItemAdapter(mActivity, item.getList_info());

        baseViewHolder.setText(R.id.item_order_status, item.getFlag());
        // A check_all value of 1 checks the box; any other value leaves it unchecked.
        baseViewHolder.setChecked(R.id.check_all, (item.getCheck_all() == 1));

        RecyclerView mLayoutRecyclerView  = baseViewHolder.getView(R.id.recyclerView);
        CheckBox checkBoxAll;
        checkBoxAll = baseViewHolder.getView(R.id.check_all);
        checkBoxAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox has already toggled when onClick runs, so its state is the user's
                // new choice.
                int mCheck = checkBoxAll.isChecked() ? 1 : 0;

                for (QRCodeListResponse.ListInfoBean son:item.getList_info()
                ) {
                    // Unchecking sets each entry with a positive flag to 0. Checking sets each
                    // entry at 0 or below to 1 and leaves larger positive flags, such as 2, as
                    // they are.
                    if(mCheck == 0){
                        if(son.getCheck() > 0){
                            son.setCheck(mCheck);
                        }
                    }
                    else{
                        if(son.getCheck() <= 0){
                            son.setCheck(mCheck);
                        }
                    }

                }

                item.setCheck_all(mCheck);
                mAttentionTableItemAdapter.notifyDataSetChanged();

                mAttentionTableListener.onCheckChangeParent(mData);
            }
        });

        mLayoutRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mLayoutRecyclerView.setAdapter(mAttentionTableItemAdapter);
        mAttentionTableItemAdapter.setAttentionTableListener(new GenerateCodeListener() {
            @Override
            public void onCheckChange(List<QRCodeListResponse.ListInfoBean> attentionTableBean) {
                // Entry toggles recompute select-all from scratch: with entries flagged 1, 1, 0,
                // the group's check_all becomes 0 and its box clears.
                item.setCheck_all(allYes(attentionTableBean) ? 1 : 0);
                checkBoxAll.setChecked(allYes(attentionTableBean));
                mAttentionTableListener.onCheckChangeParent(mData);
            }

            @Override
            public void onCheckChangeParent(List<QRCodeListResponse> attentionTableBean) {

            }
        });

    }

    /**
     * 判断是否全选
     */
    private boolean allYes(List<QRCodeListResponse.ListInfoBean> attentionTableBean){
        // Only a flag of exactly 0 counts as unchecked, so an empty list returns true.
        for (QRCodeListResponse.ListInfoBean attention : attentionTableBean) {
            if (attention.getCheck() == 0) {
                return false;
            }
        }
        return true;
    }



}
