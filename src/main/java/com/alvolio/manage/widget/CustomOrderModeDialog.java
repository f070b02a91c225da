/*
 * Lets the user pick an order mode and a table-clearing mode, then reports both on sure. Each
 * group of check boxes acts like a radio group: a tap sets the value, and a helper re-applies
 * every box in that group from the value. The clear-table row is shown only for mode 2. Taps on
 * the check boxes skip the double-click filter, while sure and cancel use it, and both of those
 * dismiss the dialog.
 */
package com.alvolio.manage.widget;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BaseDialog;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;
import com.alvolio.manage.interfaces.CustomOrderModeDialogListener;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.util.ClickUtil;

public class CustomOrderModeDialog extends BaseDialog<CustomOrderModeDialog> {

    //确定/取消点击监听
    private CustomOrderModeDialogListener mCustomOrderModeDialogListener = null;

    //0: hao, 1: qian, 2: hou
    private int order_mode = 2;

    //0: 自动清台, 1: 手动清台
    private int qingtai = 0;

    @BindView(R.id.item_dialog_layout)
    QMUILinearLayout itemDialogLayout;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.check_dish_type_qian)
    CheckBox checkDishTypeQian;
    @BindView(R.id.check_dish_type_hou)
    CheckBox checkDishTypeHou;
    @BindView(R.id.check_dish_type_hao)
    CheckBox checkDishTypeHao;
    @BindView(R.id.ll_order_mode)
    LinearLayout llOrderMode;
    @BindView(R.id.check_opration_clear_table)
    CheckBox checkOprationClearTable;
    @BindView(R.id.check_auto_clear_table)
    CheckBox checkAutoClearTable;
    @BindView(R.id.lin_qintai)
    LinearLayout linQintai;
    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;

    public CustomOrderModeDialog(Activity activity) {
        super(activity);
    }

    public CustomOrderModeDialogListener getCustomOrderModeDialogListener() {
        return mCustomOrderModeDialogListener;
    }

    public void setCustomOrderModeDialogListener(CustomOrderModeDialogListener CustomOrderModeDialogListener) {
        this.mCustomOrderModeDialogListener = CustomOrderModeDialogListener;
    }

    @Override
    public View onCreateView() {
        // Makes the dialog as wide as the screen.
        widthScale(1.0f);
        View inflate = View.inflate(mContext, R.layout.dialog_custom_order_mode, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        itemDialogLayout.setRadiusAndShadow(QMLayoutConstance.mRadius,QMLayoutConstance.mShadowElevation,QMLayoutConstance.mShadowAlpha);
    }

    @OnClick({R.id.check_dish_type_hou, R.id.check_auto_clear_table, R.id.check_opration_clear_table, R.id.check_dish_type_qian,R.id.check_dish_type_hao, R.id.btn_sure, R.id.iv_cancel})
    public void onViewClicked(View view) {
        // Taps on the check boxes skip the double-click filter, so every tap updates the state
        // right away.
        int id = view.getId();
        if (id == R.id.check_dish_type_hou|| id == R.id.check_auto_clear_table || id == R.id.check_opration_clear_table
          || id == R.id.check_dish_type_qian || id == R.id.check_dish_type_hao) {
            switch (view.getId()) {
                case R.id.check_dish_type_hou:
                    order_mode = 2;
                    // A check box toggles itself before this runs. So tapping "hou" while it is
                    // already checked unchecks it, and setCheckDishType checks it again. This
                    // keeps exactly one of the three boxes checked.
                    setCheckDishType();
                    break;
                case R.id.check_dish_type_qian:
                    order_mode = 1;
                    setCheckDishType();
                    break;
                case R.id.check_dish_type_hao:
                    order_mode = 0;
                    setCheckDishType();
                    break;
                case R.id.check_opration_clear_table:
                    qingtai = 1;
                    setQingtai();
                    break;
                case R.id.check_auto_clear_table:
                    qingtai = 0;
                    setQingtai();
                    break;
            }
        } else {
            if (ClickUtil.getInstance().isDoubleClick(view)) {
                return;
            }

            switch (view.getId()) {
                case R.id.btn_sure:

                    if (mCustomOrderModeDialogListener != null) {
                        // Both values are sent even when order_mode is not 2. In that case qingtai
                        // keeps its last choice, though its row is hidden.
                        mCustomOrderModeDialogListener.onClickSure( order_mode,qingtai);
                    }
                    dismiss();
                    break;
                case R.id.iv_cancel:
                    if (mCustomOrderModeDialogListener != null) {
                        mCustomOrderModeDialogListener.onClickCancel();
                    }
                    dismiss();
                    break;
            }
        }
    }

    /**
     * Always sets all three boxes, so the result does not depend on what the tap toggled.
     */
    private void setCheckDishType() {
        if (order_mode == 0) {
            checkDishTypeHou.setChecked(false);
            checkDishTypeHao.setChecked(true);
            checkDishTypeQian.setChecked(false);
            // The clear-table options are hidden unless order_mode is 2.
            linQintai.setVisibility(View.GONE);

        } else if (order_mode == 1) {
            checkDishTypeHou.setChecked(false);
            checkDishTypeHao.setChecked(false);
            checkDishTypeQian.setChecked(true);
            linQintai.setVisibility(View.GONE);
        } else if (order_mode == 2) {
            checkDishTypeHou.setChecked(true);
            checkDishTypeQian.setChecked(false);
            checkDishTypeHao.setChecked(false);
            linQintai.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Works the same way as setCheckDishType for the two clear-table boxes. Only 0 and 1 are ever
     * assigned, so no other branch is needed.
     */
    private void setQingtai() {
        if (qingtai == 0) {
            checkAutoClearTable.setChecked(true);
            checkOprationClearTable.setChecked(false);
        } else if (qingtai == 1) {
            checkAutoClearTable.setChecked(false);
            checkOprationClearTable.setChecked(true);
        }
    }

}
