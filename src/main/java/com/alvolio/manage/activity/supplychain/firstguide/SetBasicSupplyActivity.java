/*
 * Collects the basic supply-chain setup in one form and submits it in a single request: a
 * storehouse code and name, two measurement units and a category name. onViewClicked guards
 * against repeat taps and calls saveData. saveData stops at the first empty field with a warning
 * toast; otherwise it builds a nested request map and sends it as addFirstSupply. A HUD is shown
 * while the request runs, a positive response code opens the first-material screen, and any other
 * code or a network error shows a toast.
 */
package com.alvolio.manage.activity.supplychain.firstguide;

import android.os.Bundle;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.bean.StartUnit;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/set/supply/basic/activity")
public class SetBasicSupplyActivity extends BaseVcActivity {


    @BindView(R.id.et_add_store_num)
    EditText etAddStoreNum;
    @BindView(R.id.et_add_store_name)
    EditText etAddStoreName;
    @BindView(R.id.et_add_unit)
    EditText etAddUnit;
    @BindView(R.id.et_add_unit1)
    EditText etAddUnit1;
    @BindView(R.id.et_add_group)
    EditText etAddGroup;
    @BindView(R.id.item_save)
    TextView itemSave;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.ll_main)
    LinearLayout llMain;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_basic_supply;
    }

    @Override
    protected void initTitle() {
        mTopBar
                .addLeftBackImageButton()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doOnBackPressed();
                    }
                });

        mTopBar.setTitle(getString(R.string.basic_setting));
        //发送第一次开始进门引导接收界面
        EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_FINNISH_ACTIVITY, StartSupplyActivity.class.getSimpleName()));

    }

    @Override
    protected void initView() {
        regEvent = true;
        // The storehouse code field is limited to ASCII letters and digits by the
        // accepted-character set below.
        etAddStoreNum.setKeyListener(new DigitsKeyListener() {

            /**
             * 输入的内容范围
             */
            @Override
            protected char[] getAcceptedChars() {
                return ("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ").toCharArray();
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_TEXT;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields and the item_save click handler exist only after this returns, so
        // it follows super.onCreate.
        ButterKnife.bind(this);


    }


    @OnClick(R.id.item_save)
    public void onViewClicked(View view) {


        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_save:
                saveData();
                break;
        }
    }

    /**
     * 直接调用生产开始接口
     */
    private void saveData() {
        // Each field is trimmed and checked in form order, and the first empty one ends the save
        // with its own hint. For example, a filled code with only spaces in the name field shows
        // hint_add_store_name and sends nothing.
        String storeNum = etAddStoreNum.getText().toString().trim();
        if (StringUtils.isEmpty(storeNum)) {
            ToastUtils.showTipsWarning(getString(R.string.hint_add_store_num));
            return;
        }
        String storeName = etAddStoreName.getText().toString().trim();
        if (StringUtils.isEmpty(storeName)) {
            ToastUtils.showTipsWarning(getString(R.string.hint_add_store_name));
            return;
        }
        String unit1 = etAddUnit.getText().toString().trim();
        if (StringUtils.isEmpty(unit1)) {
            ToastUtils.showTipsWarning(getString(R.string.hint_add_unit1));
            return;
        }
        String unit2 = etAddUnit1.getText().toString().trim();
        if (StringUtils.isEmpty(unit2)) {
            ToastUtils.showTipsWarning(getString(R.string.hint_add_unit2));
            return;
        }
        String group = etAddGroup.getText().toString().trim();
        if (StringUtils.isEmpty(group)) {
            ToastUtils.showTipsWarning(getString(R.string.hint_add_group));
            return;
        }

        /**
         * 添加仓库数据
         */
        Map<String, Object> storehousecode = new HashMap<>();
        storehousecode.put("storehouse_code", storeNum);
        storehousecode.put("storehouse_name", storeName);
        storehousecode.put("dep_id", SPUtil.getCurentDept().getDep_ID());
        storehousecode.put("company_id", SPUtil.getLoginInfo().getCompany_id());
        storehousecode.put("id", "");
        /**
         * 添加计量单位
         */
        List<StartUnit> unitList = new ArrayList<>();
        unitList.add(new StartUnit(unit1, SPUtil.getCurentDept().getDep_ID(), SPUtil.getLoginInfo().getCompany_id(), ""));
        unitList.add(new StartUnit(unit2, SPUtil.getCurentDept().getDep_ID(), SPUtil.getLoginInfo().getCompany_id(), ""));
        /**
         * 添加类别
         */
        Map<String, Object> typeInfo = new HashMap<>();
        typeInfo.put("type_name", group);
        typeInfo.put("dep_id", SPUtil.getCurentDept().getDep_ID());
        typeInfo.put("company_id", SPUtil.getLoginInfo().getCompany_id());
        typeInfo.put("father_name", "");
        typeInfo.put("father_id", "");
        typeInfo.put("id", "");
        // The category is sent with blank father fields and a fixed type_code of 1.
        typeInfo.put("type_code", "1");

        // The three parts travel in one request along with the company id (here as comp_id), the
        // department id and the session token, all read from SPUtil.
        Map<String, Object> params = new HashMap<>();
        params.put("comp_id", SPUtil.getLoginInfo().getCompany_id());
        params.put("dep_id", SPUtil.getCurentDept().getDep_ID());
        params.put("unitInfo", unitList);
        params.put("typeInfo", typeInfo);
        params.put("storehousecode", storehousecode);
        params.put("token", SPUtil.getToken());

        /**
         * 统一上传计量单位，类别，仓库
         */
        HttpUtil.sendRequest2(params, "addFirstSupply", new BaseVpObserver<BaseObj<Object>>() {

            @Override
            protected void onStart() {
                super.onStart();
                SetBasicSupplyActivity.this.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> objectBaseObj) {
                // A code above zero counts as success and opens the material-adding screen with
                // K_MATTER_FIRST_ADD set to true. Zero or a negative code shows the server's
                // message as an error toast instead and leaves the form as filled.
                L.d("成功返回数据" + objectBaseObj.getData());
                //添加第一个商品
                if (objectBaseObj.getCode() > 0) {
                    /**
                     * 进入第一次添加商品界面
                     */
                    ARouter.getInstance().build("/add/materail/activity").withBoolean("K_MATTER_FIRST_ADD", true).navigation();
                } else {
                    ToastUtils.showTipsError(objectBaseObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(SetBasicSupplyActivity.this.TAG, e.toString());
                ToastUtils.showTimeOut(SetBasicSupplyActivity.this.mActivity);
                // onComplete is called by hand so the HUD shown in onStart is also hidden on
                // failure, after the timeout toast.
                onComplete();
            }

            @Override
            public void onComplete() {
                SetBasicSupplyActivity.this.hideHUD();
            }
        });
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }
}
