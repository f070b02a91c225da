/*
 * Full-width dialog that shows withdrawal rows in a RecyclerView under a header, with a cancel
 * icon that closes it. onCreateView inflates the layout and binds the three view fields through
 * ButterKnife. setUiBeforShow then styles the card, wires cancel and fills the list, so it needs
 * that binding to have run first. An optional CustomMsgDialogListener is told when cancel is
 * tapped.
 */
package com.alvolio.manage.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.dialog.widget.base.BaseDialog;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.WithdrawAdapter;
import com.alvolio.manage.base.bean.OperateBean;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.interfaces.QMLayoutConstance;

import java.util.ArrayList;
import java.util.List;

public class WithdrawDialog extends BaseDialog<WithdrawDialog>  {

    @BindView(R.id.withdraw_rv)
    RecyclerView withdrawRv;

    @BindView(R.id.item_dialog_layout)
    QMUILinearLayout itemDialogLayout;

    @BindView(R.id.iv_cancel)
    ImageView ivCancel;

    Context context;

    private CustomMsgDialogListener mCustomMsgDialogListener = null;

    public CustomMsgDialogListener getCustomMsgDialogListener() {
        return mCustomMsgDialogListener;
    }

    public void setCustomMsgDialogListener(CustomMsgDialogListener customMsgDialogListener) {
        this.mCustomMsgDialogListener = customMsgDialogListener;
    }

    public WithdrawDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        // A width scale of 1 makes the dialog span the full screen width.
        widthScale(1);
        View inflate = View.inflate(mContext, R.layout.dialog_withdraw, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

        // Corner radius, shadow elevation and shadow alpha all come from shared QMLayoutConstance
        // values.
        itemDialogLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional and is skipped when null. The dialog is dismissed in
                // both cases.
                if(mCustomMsgDialogListener != null){
                    mCustomMsgDialogListener.onClickCancel();
                }
                dismiss();
            }
        });

        // The list and adapter are rebuilt on each call, so showing the dialog again replaces the
        // rows rather than adding to them. There are eight rows, each pairing a string resource
        // with the same percentage text.
        List<OperateBean> dataSource = new ArrayList<>();
        dataSource.add(new OperateBean(R.string.withdraw_1, "1.00%"));
        dataSource.add(new OperateBean(R.string.withdraw_2, "1.00%"));
        dataSource.add(new OperateBean(R.string.withdraw_3, "1.00%"));
        dataSource.add(new OperateBean(R.string.withdraw_4, "1.00%"));
        dataSource.add(new OperateBean(R.string.withdraw_5, "1.00%"));
        dataSource.add(new OperateBean(R.string.withdraw_6, "1.00%"));
        dataSource.add(new OperateBean(R.string.withdraw_7, "1.00%"));
        dataSource.add(new OperateBean(R.string.withdraw_8, "1.00%"));

        withdrawRv.setLayoutManager(new LinearLayoutManager(context));

        WithdrawAdapter withdrawAdapter = new WithdrawAdapter(context,dataSource);
        // The header, inflated from item_withdraw_rv_top, is attached to the adapter and appears
        // above the eight rows.
        withdrawAdapter.addHeaderView(View.inflate(context,R.layout.item_withdraw_rv_top,null));
        withdrawRv.setAdapter(withdrawAdapter);

    }

}
