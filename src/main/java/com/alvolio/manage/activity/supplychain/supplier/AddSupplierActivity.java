/*
 * Lets the user create a new supplier or edit an existing one, then submits the form through the
 * addSupplier request. initTitle reads the launching intent: the K_MATTER_EDIT flag selects edit
 * mode, which stores the supplier passed as K_CURENT_SUPPLY and changes the title. initView
 * depends on isEdit and mItem having been set this way. It fills the settlement-type options and,
 * in edit mode, copies the stored supplier into the form. saveData validates the input, builds a
 * string map with the current department and token, and sends it; on a success code it posts a
 * supplier-list event and closes the screen.
 */
package com.alvolio.manage.activity.supplychain.supplier;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvc.BaseVcListActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.SupplierResponse;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.PickerUtils;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with ARouter under this path, so other code can open the screen by path instead of by
 * class.
 */
@Route(path = "/add/supplier/activity")
public class AddSupplierActivity extends BaseVcListActivity {

  @BindView(R.id.supplier_code)
  ItemSelectedAndEditView supplierCode;
  @BindView(R.id.supplier_simple_name)
  ItemSelectedAndEditView supplierSimpleName;
  @BindView(R.id.supplier_all_name)
  ItemSelectedAndEditView supplierAllName;
  @BindView(R.id.account_type)
  ItemSelectedAndEditView accountType;
  @BindView(R.id.contact_person)
  ItemSelectedAndEditView contactPerson;
  @BindView(R.id.phone)
  ItemSelectedAndEditView phone;
  @BindView(R.id.address)
  ItemSelectedAndEditView address;
  @BindView(R.id.start_use)
  CheckBox startUse;
  @BindView(R.id.stop_use)
  CheckBox stopUse;
  @BindView(R.id.descrip)
  EditText descrip;
  @BindView(R.id.topbar)
  QMUITopBarLayout topbar;
  @BindView(R.id.save)
  TextView save;
  String type = "";
  List<String> options = new ArrayList<>();
  /**
   * -1 means no settlement type is chosen; otherwise this is the index of the chosen entry in
   * options, from 1 to 3. saveData sends this number as settle_method.
   */
  int selectType = -1;
  /**
   * Set from the intent in initTitle. Together with mItem, it decides whether initView prefills
   * the form and whether saveData sends an id.
   */
  boolean isEdit = false;
  SupplierResponse.ListBean mItem;

  @Override
  protected void initTitle() {
    topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        doOnBackPressed();
      }
    });
    Intent intent = getIntent();
    isEdit = intent.getBooleanExtra("K_MATTER_EDIT", false);
    if (isEdit) {
      // Read only in edit mode. It can still be null if the extra is absent, which is why initView
      // and saveData check it.
      mItem = (SupplierResponse.ListBean) intent.getSerializableExtra("K_CURENT_SUPPLY");
      topbar.setTitle(getString(R.string.update_supplier));
    } else {
      topbar.setTitle(getString(R.string.add_supplier));
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_add_supplier;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  protected void initView() {
    super.initView();
    initSelectType();
    // initSelectType must run first, because initData indexes options when it turns the stored
    // settlement method into a label.
    if (isEdit && mItem != null) {
      initData();
    }


  }

  private void initData() {
    supplierCode.setValue(StringUtils.getStringText(mItem.getSupplier_code()));
    supplierSimpleName.setValue(StringUtils.getStringText(mItem.getSupplier_brief_name()));
    supplierAllName.setValue(StringUtils.getStringText(mItem.getSupplier_name()));
    if (StringUtils.isNotEmpty(mItem.getSettle_method())) {
      // The stored value is used directly as a list index. For example, "2" selects
      // options.get(2), the day-account label, and sets selectType to 2.
      selectType = Integer.valueOf(mItem.getSettle_method());
      accountType.setValue(options.get(selectType));
    }
    contactPerson.setValue(StringUtils.getStringText(mItem.getContact()));
    phone.setValue(StringUtils.getStringText(mItem.getPhone()));
    address.setValue(StringUtils.getStringText(mItem.getAddress()));
    descrip.setText(StringUtils.getStringText(mItem.getNote()));
    // Status "0" shows the supplier as in use. Any other value, including an empty one, shows it
    // as stopped; saveData uses the same mapping when it sends the form.
    if (StringUtils.isNotEmpty(mItem.getStatus()) && mItem.getStatus().equals("0")) {
      startUse.setChecked(true);
      stopUse.setChecked(false);
    } else {
      startUse.setChecked(false);
      stopUse.setChecked(true);
    }

  }

  /**
   * Entry 0 is a placeholder, so the three real settlement types sit at indexes 1, 2 and 3, which
   * are the numbers sent as settle_method.
   */
  private void initSelectType() {
    options.clear();
    options.add(getString(R.string.select));
    options.add(getString(R.string.cash_on_delivery));
    options.add(getString(R.string.day_account));
    options.add(getString(R.string.month_account));
    accountType.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String type;
        // The current label is captured when the picker opens so that choosing the same entry
        // again can be recognized.
        type = accountType.getValue();


        PickerUtils.showBotomPicker(mActivity, options, type, new PickerUtils.ItemPickerCallBack() {
          @Override
          public void returnItem(String title, int position) {
            // Choosing the placeholder clears both the stored index and the shown text, so
            // saveData will reject the form.
            if (position == 0) {
              selectType = -1;
              accountType.setValue("");
              return;
            } else {
              // Picking the entry already shown returns without changing anything.
              if (type.equals(title)) {
                return;
              }
              selectType = position;
              accountType.setValue(title);
            }

          }
        });
      }
    });
  }

  @Override
  public void loadListData(SmartRefreshLayout srlLayout, int index, int pagesize) {

  }

  /**
   * The two checkboxes work as a pair: tapping either one turns it on and the other off, so after
   * either tap exactly one of them is checked.
   */
  @OnClick({R.id.start_use, R.id.stop_use, R.id.save})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.start_use:
        startUse.setChecked(true);
        stopUse.setChecked(false);
        break;
      case R.id.stop_use:
        stopUse.setChecked(true);
        startUse.setChecked(false);
        break;
      case R.id.save:
        saveData();
        break;
    }
  }

  private void saveData() {
    String sup_code = supplierCode.getValue();
    String sup_simple_name = supplierSimpleName.getValue();
    String sup_all_name = supplierAllName.getValue();
    String account_type = accountType.getValue();
    String contact_person = contactPerson.getValue();
    String phone_value = phone.getValue();
    String address_value = address.getValue();
    String descrip_value = descrip.getText().toString();

    if (StringUtils.isEmpty(sup_code)) {
      ToastUtils.showTipsWarning(getString(R.string.supplier_code_hint));
      return;
    }
    // Codes longer than six characters are rejected: "AB1234" passes, while "AB12345" shows the
    // length warning.
    if (sup_code.length() > 6) {
      ToastUtils.showTipsWarning(getString(R.string.supplier_code_et_hint));
      return;
    }

    // Only the code, the brief name and the settlement type are required; the other fields may be
    // sent empty.
    if (StringUtils.isEmpty(sup_simple_name)) {
      ToastUtils.showTipsWarning(getString(R.string.please_enter_all_name));
      return;
    }

    // Both checks are needed, since selectType tracks the picker choice and account_type is the
    // text actually shown.
    if (selectType == -1 || StringUtils.isEmpty(account_type)) {
      ToastUtils.showTipsWarning(getString(R.string.please_select_receive_type));
      return;
    }
    Map<String, String> map = new HashMap<>();
    if (isEdit && mItem != null) {
      // The id is added only when editing, so a new supplier is sent without one.
      map.put("id", mItem.getId() + "");
    }
    map.put("supplier_code", sup_code);
    map.put("supplier_brief_name", sup_simple_name);
    map.put("supplier_name", sup_all_name);
    map.put("settle_method", selectType + "");
    map.put("contact", contact_person);
    map.put("phone", phone_value);
    map.put("address", address_value);
    map.put("note", descrip_value);
    // Sends "0" when start-use is checked and "1" otherwise, mirroring how initData reads status.
    map.put("status", startUse.isChecked() ? "0" : "1");
    map.put("dep_id", SPUtil.getCurentDept().getDep_ID() + "");
    map.put("token", SPUtil.getToken());

    // The observer shows a progress HUD when the request starts and hides it in onComplete.
    HttpUtil.sendRequest2(map, "addSupplier", new BaseVpObserver<BaseObj<Object>>() {


      @Override

      protected void onStart() {
        super.onStart();
        showHUD();
      }

      @Override
      public void onNextSuccess(BaseObj<Object> response) {
        L.d("成功返回数据" + response.getData());
        // Any code of 1 or above counts as success. A lower code shows the server's message and
        // keeps the screen open.
        if (response.getCode() >= 1) {
          if (isEdit) {
            ToastUtils.showTipsSuccess(mActivity, getString(R.string.modify_success));
          } else {
            ToastUtils.showTipsSuccess(mActivity, getString(R.string.add_success));
          }
          // The list event is posted before finish, so subscribers on the default bus hear about
          // the saved change.
          EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_SUPPLIER_LIST, ""));
          finish();
        } else {
          ToastUtils.showTipsFail(mActivity, response.getMsg());
        }

      }

      @Override
      public void onError(Throwable t) {
        L.e(TAG, t.toString());
        ToastUtils.showTimeOut(mActivity);
        // onComplete is called directly here so that the HUD is also hidden when the request
        // fails.
        onComplete();
      }

      @Override
      public void onComplete() {
        hideHUD();

      }
    });


  }

  @Override
  protected String getCurentPageName() {
    return null;
  }
}
