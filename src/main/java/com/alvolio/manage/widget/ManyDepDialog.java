/*
 * A full-width dialog whose content comes from dialog_many_dep; ButterKnife.bind fills btnSure and
 * itemDialogLayout and routes the btn_sure click to onViewClicked, which only dismisses.
 * setUiBeforShow then styles itemDialogLayout with the shared radius and shadow values, so it
 * relies on the binding done in onCreateView.
 */
package com.alvolio.manage.widget;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BaseDialog;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;
import com.alvolio.manage.interfaces.QMLayoutConstance;

public class ManyDepDialog extends BaseDialog<ManyDepDialog> {
    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;
    @BindView(R.id.item_dialog_layout)
    QMUILinearLayout itemDialogLayout;

    public ManyDepDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        // A scale of 1.0 asks BaseDialog for the full available width.
        widthScale(1.0f);
        View inflate = View.inflate(mContext, R.layout.dialog_many_dep, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        itemDialogLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
    }

    @OnClick(R.id.btn_sure)
    public void onViewClicked() {
        dismiss();
    }
}
