/*
 * Shows a dialog with a title and a vertical RecyclerView of SpecailBean rows, and hands the list
 * back to an InputListListener when the sure button is pressed. setInputListListener supplies the
 * title, rows and listener, and must run before the dialog is shown. setUiBeforShow then builds a
 * new InputListAdapter over that same list. The sure button and the close icon reach onViewClicked
 * through ButterKnife's @OnClick.
 */
package com.alvolio.manage.widget;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BaseDialog;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.InputListAdapter;
import com.alvolio.manage.base.bean.SpecailBean;
import com.alvolio.manage.interfaces.InputListListener;
import com.alvolio.manage.interfaces.QMLayoutConstance;

import java.util.ArrayList;
import java.util.List;

public class CustomerInputList extends BaseDialog<CustomerInputList> {


    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;
    @BindView(R.id.item_dialog_layout)
    QMUILinearLayout itemDialogLayout;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    private String title = "";
    InputListAdapter inputListAdapter;

    /**
     * Replaced by reference in setInputListListener; the adapter and the listener both receive
     * this same list object.
     */
    List<SpecailBean> mList = new ArrayList<>();
    private InputListListener inputListListener = null;

    /**
     * These values are read in setUiBeforShow and onViewClicked, so call this before show; the
     * listener is invoked without a null check.
     */
    public void setInputListListener(String title, List<SpecailBean> specailBeans, InputListListener inputListListener) {
        this.title = title;
        this.mList = specailBeans;
        this.inputListListener = inputListListener;
    }

    Activity mActivity;

    /**
     * The Activity is kept because the adapter and the layout manager are built from it.
     */
    public CustomerInputList(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    public View onCreateView() {
        widthScale(1.0f);
        View inflate = View.inflate(mContext, R.layout.dialog_custom_input_list, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        itemDialogLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        itemTitle.setText(title);
        // A new adapter is made on every setUiBeforShow, so the rows shown are whatever mList
        // holds at that moment.
        inputListAdapter = new InputListAdapter(mActivity, mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(inputListAdapter);
    }

    @OnClick({R.id.btn_sure, R.id.iv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //确定
            case R.id.btn_sure:
                // The listener gets mList itself, not a copy, and then the dialog closes; the
                // close icon dismisses without calling the listener.
                inputListListener.onClick(mList);
                dismiss();
                break;
            case R.id.iv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }
}
