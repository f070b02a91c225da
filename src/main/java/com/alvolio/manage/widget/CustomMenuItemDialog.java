/*
 * Builds the dialog's view, pre-fills the name and price inputs from the given item, and checks
 * the input on sure before handing the item back. An empty name keeps the dialog open with a
 * warning. An empty price becomes "0.00". The close icon only notifies cancel and leaves the item
 * as it was. Clicks reach onViewClicked through ButterKnife, and doubles are dropped.
 */
package com.alvolio.manage.widget;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BaseDialog;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;
import com.alvolio.manage.base.constants.BaseApplication;
import com.alvolio.manage.helper.scanmenu.MenuInfo;
import com.alvolio.manage.interfaces.CustomMenuItemDialogListener;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;

/**
 * Edits a dish's name and price. On sure it writes both back into the given MenuInfo, or into a
 * new one when none was given, and passes that same object to the listener.
 */
public class CustomMenuItemDialog extends BaseDialog<CustomMenuItemDialog> {
    //价格折扣
    private int curentDiscount = 0;
    //menuinfo
    private MenuInfo menuInfo = null;

    //输入框编辑监听
    private CustomMenuItemDialogListener mCustomMenuItemDialogListener = null;

    /**
     * These fields are filled by CustomMenuItemDialog_ViewBinding when ButterKnife.bind runs in
     * onCreateView.
     */
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;
    @BindView(R.id.item_dialog_layout)
    QMUILinearLayout itemDialogLayout;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;

    public CustomMenuItemDialog(Activity activity) {
        super(activity);
    }

    /**
     * The sure action writes into this menuInfo. Built without one, the dialog hands the listener
     * a new MenuInfo.
     */
    public CustomMenuItemDialog(Activity activity, MenuInfo menuInfo) {
        super(activity);
        this.menuInfo=menuInfo;
    }

    public CustomMenuItemDialogListener getCustomMenuItemDialogListener() {
        return mCustomMenuItemDialogListener;
    }

    public void setCustomMenuItemDialogListener(CustomMenuItemDialogListener CustomMenuItemDialogListener) {
        this.mCustomMenuItemDialogListener = CustomMenuItemDialogListener;
    }

    @Override
    public View onCreateView() {
        // Makes the dialog as wide as the screen.
        widthScale(1.0f);
        View inflate = View.inflate(mContext, R.layout.dialog_custom_menu_item, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        itemDialogLayout.setRadiusAndShadow(QMLayoutConstance.mRadius,QMLayoutConstance.mShadowElevation,QMLayoutConstance.mShadowAlpha);
        // Pre-filling happens only when an item was given. Both getters must return a non-null
        // value here, because length() is called on each.
        if(menuInfo!=null){
            etName.setText(menuInfo.getDishname());
            // Puts the cursor after the pre-filled text, for example at index 4 for "Soup", so
            // that typing appends to it.
            etName.setSelection(menuInfo.getDishname().length());
            etPrice.setText(menuInfo.getPrice1());
            etPrice.setSelection(menuInfo.getPrice1().length());
        }
    }

    @OnClick({R.id.btn_sure, R.id.iv_cancel})
    public void onViewClicked(View view) {
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_sure:
                // Trimming makes a name of only spaces count as empty, and " 12.5 " is stored as
                // "12.5".
                String dishname=etName.getText().toString().trim();
                String price=etPrice.getText().toString().trim();
                // The method returns before dismiss, so the dialog stays open and the user can
                // enter a name.
                if(StringUtils.isEmpty(dishname)){
                    ToastUtils.showTipsWarning(BaseApplication.getAppContext(),mContext.getString(R.string.enter_dish_name));
                    return;
                }
                // An empty price is stored as "0.00". Any other text is stored as typed, with no
                // numeric check at this point.
                if(StringUtils.isEmpty(price)){
                    price="0.00";
                }
                // An item is created only when the dialog was built without one, and it is kept
                // for later clicks.
                if(menuInfo==null){
                    menuInfo=new MenuInfo();
                }
                // These setters change the caller's object in place, so the caller sees the edits
                // even without the listener.
                menuInfo.setDishname(dishname);
                menuInfo.setPrice1(price);
                if(mCustomMenuItemDialogListener !=null){
                    mCustomMenuItemDialogListener.onClickSure(menuInfo);
                }
                dismiss();
                break;
            // Cancel leaves menuInfo unchanged and dismisses the dialog.
            case R.id.iv_cancel:
                if(mCustomMenuItemDialogListener !=null){
                    mCustomMenuItemDialogListener.onClickCancel();
                }
                dismiss();
                break;
        }
    }

}
