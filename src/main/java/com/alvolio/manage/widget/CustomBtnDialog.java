/*
 * Shows a dialog with two check-box choices that exclude each other, plus a confirm button and a
 * close icon. The caller sets the left and right labels and a listener before showing.
 * setUiBeforShow applies them and links the boxes so that checking one unchecks the other. When
 * the left label is empty, it hides the left box and fixes the right one as the choice. The click
 * handler calls onClickSure with isSelectLeft for the btn_sure id and onClickCancel for the close
 * icon, then dismisses the dialog.
 */
package com.alvolio.manage.widget;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BaseDialog;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;
import com.alvolio.manage.interfaces.CustomBtnDialogListener;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.StringUtils;

public class CustomBtnDialog extends BaseDialog<CustomBtnDialog> {

    @BindView(R.id.item_dialog_layout)
    QMUILinearLayout itemDialogLayout;
    @BindView(R.id.btn_left)
    CheckBox btnLeft;
    @BindView(R.id.btn_right)
    CheckBox btnRight;
    @BindView(R.id.btn_Sure)
    QMUIRoundButton btnSure;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;

    /**
     * true means the left choice is selected; it starts as true, so if both boxes show and nothing
     * is tapped, the left option is reported.
     */
    boolean isSelectLeft = true;
    private String left = "";
    private String right = "";
    private CustomBtnDialogListener mCustomBtnDialogListener = null;

    public CustomBtnDialog(Activity context) {
        super(context);
    }

    public String getLeft() {
        return left;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public CustomBtnDialogListener getCustomBtnDialogListener() {
        return mCustomBtnDialogListener;
    }

    public void setCustomBtnDialogListener(CustomBtnDialogListener customBtnDialogListener) {
        mCustomBtnDialogListener = customBtnDialogListener;
    }

    @Override
    public View onCreateView() {
        widthScale(1.0f);
        View inflate = View.inflate(mContext, R.layout.dialog_custom_btn, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        itemDialogLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        btnRight.setText(right);
        if (StringUtils.isNotEmpty(left)) {
            btnLeft.setText(left);
            btnLeft.setVisibility(View.VISIBLE);
            // Setting the other box fires that box's listener, which sets this box to the value it
            // already has, so the chain stops after one step.
            btnLeft.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        isSelectLeft = true;
                        btnRight.setChecked(false);
                    } else {
                        isSelectLeft = false;
                        btnRight.setChecked(true);
                    }
                }
            });
            btnRight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The right box's listener only flips the left box; isSelectLeft is then
                    // updated through the left box's listener.
                    btnLeft.setChecked(!isChecked);
                }
            });
        } else {
            // With no left label, the right box is checked and made unclickable, so confirm
            // reports false.
            isSelectLeft = false;
            btnLeft.setVisibility(View.GONE);
            btnRight.setChecked(true);
            btnRight.setClickable(false);
        }
    }


    @OnClick({R.id.btn_left, R.id.btn_right, R.id.btn_Sure, R.id.iv_cancel})
    public void onViewClicked(View view) {
        // Taps that ClickUtil judges too close to the previous one are ignored.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        // Only the confirm and close ids have cases; taps on the two check boxes change state only
        // through their check listeners.
        switch (view.getId()) {
            case R.id.btn_sure:
                if (null != mCustomBtnDialogListener) {
                    mCustomBtnDialogListener.onClickSure(isSelectLeft);
                }
                dismiss();
                break;
            case R.id.iv_cancel:
                if (null != mCustomBtnDialogListener) {
                    mCustomBtnDialogListener.onClickCancel();
                }
                dismiss();
                break;
        }
    }

    private void chanBg() {
        btnLeft.setChecked(isSelectLeft);
        btnRight.setChecked(!isSelectLeft);

    }
}
