/*
 * Edits a department's receipt print settings and lets the user browse receipt styles. Two
 * checkbox tabs switch between a settings panel, which has the save button, and a style panel. The
 * settings are read from the cached DepConfigResponse in configData; initData and saveConfig do
 * nothing while it is null. getTipData loads the style groups into mList and calls initUI, which
 * builds an expandable group list and an image list. pIndex and cIndex hold the selected group and
 * child, and changeTip reads them to fill tipList and picList. saveConfig posts the edited fields
 * and, on success, stores the updated config locally and closes the screen.
 */
package com.alvolio.manage.activity.depstore.setting;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.TipAdapter;
import com.alvolio.manage.adapter.TipStyleAdapter;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.ScaleImageBean;
import com.alvolio.manage.base.bean.TipStyleBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.DepConfigResponse;
import com.alvolio.manage.util.InputUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.ItemSettingTitleView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/tip/manage/activity")
public class TipManageActivity extends BaseVcActivity {
    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.btn_left)
    CheckBox btnLeft;
    @BindView(R.id.btn_right)
    CheckBox btnRight;
    @BindView(R.id.item_setting_title_operate_tips)
    ItemSettingTitleView itemSettingTitleOperateTips;
    @BindView(R.id.select_start_num)
    EditText selectStartNum;
    @BindView(R.id.et_extral_info)
    EditText etExtralInfo;
    @BindView(R.id.item_layout_1)
    NestedScrollView itemLayout1;
    @BindView(R.id.item_layout_2)
    LinearLayout itemLayout2;
    @BindView(R.id.btn_save)
    TextView btnSave;
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    @BindView(com.luck.picture.lib.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.item_text)
    LinearLayout itemText;
    @BindView(R.id.check_print_logo)
    CheckBox checkPrintLogo;
    @BindView(R.id.check_service_code)
    CheckBox checkServiceCode;
    @BindView(R.id.check_one_price)
    CheckBox checkOnePrice;
    /**
     * Cached department config, read in initTitle; saveConfig changes it in place and writes it
     * back to SPUtil only after the server accepts the save.
     */
    private DepConfigResponse configData = null;
    private TipAdapter tipAdapter;
    private TipStyleAdapter mAdapter;
    /**
     * Style groups from the server. Each successful load replaces the contents of this same list
     * object, which backs TipStyleAdapter.
     */
    private List<TipStyleBean> mList = new ArrayList<>();
    /**
     * Selected group in mList; both expand/click listeners set it together with cIndex, and
     * changeTip reads the pair.
     */
    private int pIndex = 0;
    private int cIndex = 0;
    /**
     * Backing list of tipAdapter; changeTip clears and refills this same instance so the adapter
     * sees the change after notifyDataSetChanged.
     */
    private List<TipStyleBean.ParentListBean.ChildListBean> tipList = new ArrayList<>();
    /**
     * Tip_url of each entry in tipList, in the same order, so an adapter position also indexes the
     * matching image here.
     */
    private List<String> picList = new ArrayList<>();
    @BindView(R.id.check_tip_ordinary)
    CheckBox checkTipOrdinary;
    @BindView(R.id.check_tip_simplicity)
    CheckBox checkTipSimplicity;
    /**
     * Tokens stored comma-joined in invoice_info; initData tests each with contains and saveConfig
     * rebuilds the string from the three checkboxes.
     */
    private final String key1 = "PRINT_LOGO";
    private final String key2 = "SERVICE_NUMBER";
    private final String key3 = "PRICE";

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_tip_manage;
    }

    @Override
    protected void initTitle() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.tip_style));
        configData = SPUtil.getDepConfig();
    }

    @Override
    protected void initView() {
        // Starts on the settings panel, fills it from configData, then starts the asynchronous
        // style request.
        switchSet(true);
        initData();
        getTipData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_left, R.id.btn_right, R.id.btn_save, R.id.check_tip_ordinary, R.id.check_tip_simplicity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                switchSet(true);
                break;
            case R.id.btn_right:
                switchSet(false);
                break;
            case R.id.btn_save:
                saveConfig();
                break;
            case R.id.check_tip_ordinary:
                // "1" marks ordinary and "2" simple, the same values saveConfig sends as
                // settle_order_version. Because checkTipType sets both boxes explicitly, clicking
                // the box that is already checked leaves it checked.
                checkTipType("1");
                break;
            case R.id.check_tip_simplicity:
                checkTipType("2");
                break;
        }
    }

    /**
     * The two CheckBoxes act as tabs: exactly one is checked, and the save button shows only with
     * the settings panel (isCash true).
     */
    private void switchSet(boolean isCash) {
        btnLeft.setChecked(isCash);
        btnRight.setChecked(!isCash);
        if (isCash) {
            itemLayout1.setVisibility(View.VISIBLE);
            itemLayout2.setVisibility(View.GONE);
            btnSave.setVisibility(View.VISIBLE);
        } else {
            itemLayout1.setVisibility(View.GONE);
            itemLayout2.setVisibility(View.VISIBLE);
            btnSave.setVisibility(View.GONE);
        }
    }

    private void initData() {
        if (configData == null) return;
        // Any value other than "2", including an empty one, selects the ordinary type.
        checkTipType(StringUtils.getStringText(configData.getSettle_order_version()));
        String str = StringUtils.getStringText(configData.getInvoice_info());
        // Substring match on the stored list, e.g. "PRINT_LOGO,PRICE" checks logo and price and
        // leaves service number unchecked.
        checkPrintLogo.setChecked(str.contains(key1));
        checkServiceCode.setChecked(str.contains(key2));
        checkOnePrice.setChecked(str.contains(key3));
        etExtralInfo.setText(StringUtils.getStringText(configData.getPrint_info()));
        // A stored 0 shows as an empty field; saveConfig maps an empty field back to 0.
        selectStartNum.setText(configData.getBilling_number() == 0 ? "" : configData.getBilling_number() + "");
        InputUtils.Companion.maxLen(etExtralInfo, 50);
    }

    private void checkTipType(String s) {
        if ("2".equals(s)) {
            checkTipSimplicity.setChecked(true);
            checkTipOrdinary.setChecked(false);
        } else {
            checkTipOrdinary.setChecked(true);
            checkTipSimplicity.setChecked(false);
        }
    }

    /**
     * Runs after every successful load and creates both adapters anew over the shared lists. A
     * child-view click in the image list passes its position and picList to share.
     */
    private void initUI() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        tipAdapter = new TipAdapter(this, tipList);
        recyclerView.setAdapter(tipAdapter);
        tipAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                share(view, new ScaleImageBean(position, picList));
            }
        });


        mAdapter = new TipStyleAdapter(this, mList);
        //为ExpandableListView设置适配器
        expandableListView.setAdapter(mAdapter);

        //设置分组展开监听事件
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Keeps a single group open; expanding a group always resets the selection to its
                // first child.
                for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                    if (groupPosition != i)
                        expandableListView.collapseGroup(i);
                }
                mAdapter.setParent(groupPosition);
                mAdapter.setChild(0);
                mAdapter.notifyDataSetChanged();
                pIndex = groupPosition;
                cIndex = 0;
                changeTip();
            }
        });


        //设置子项点击事件
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int i1, long l) {
                mAdapter.setParent(groupPosition);
                mAdapter.setChild(i1);
                mAdapter.notifyDataSetChanged();
                pIndex = groupPosition;
                cIndex = i1;
                changeTip();
                // Returning true marks the click as handled.
                return true;
            }
        });
        // 取消Indicator，即小三角
        expandableListView.setGroupIndicator(null);
        // 默认第一个展开
        if (!mList.isEmpty())
            expandableListView.expandGroup(0);
    }

    /**
     * Rebuilds tipList from the child_list of entry cIndex in group pIndex's parent_list; if any
     * level is null or empty, the list stays empty. itemText is shown only when the group id is
     * "2" and that entry's left_id is "1" or "2". For example, group id "2" with left_id "1" makes
     * it visible, while group id "1" hides it.
     */
    private void changeTip() {
        tipList.clear();
        int vis = View.GONE;
        if (mList.get(pIndex).getParent_list() != null && !mList.get(pIndex).getParent_list().isEmpty()) {
            if (mList.get(pIndex).getParent_list().get(cIndex) != null) {
                if (mList.get(pIndex).getParent_list().get(cIndex).getChild_list() != null) {
                    tipList.addAll(mList.get(pIndex).getParent_list().get(cIndex).getChild_list());
                    //判断是否显示itemText
                    if (StringUtils.getStringText(mList.get(pIndex).getId()).equals("2")) {
                        String left_id = mList.get(pIndex).getParent_list().get(cIndex).getLeft_id();
                        if (left_id.equals("1") || left_id.equals("2"))
                            vis = View.VISIBLE;
                    }
                }
            }
        }

        itemText.setVisibility(vis);
        tipAdapter.notifyDataSetChanged();
        // Rebuilt after tipList so every index matches the adapter position used in the click
        // handler.
        picList.clear();
        for (TipStyleBean.ParentListBean.ChildListBean i : tipList) {
            picList.add(i.getTip_url());
        }
    }

    /**
     * Sends the token; on code 1 with non-null data, replaces mList and rebuilds the UI. Another
     * code shows the server message. Non-null-code-1 with null data keeps the previous list.
     */
    private void getTipData() {
        Map<String, Object> request = new HashMap<>();
        request.put("token", SPUtil.getToken());
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<TipStyleBean>>() {
            @Override
            public Observable<BaseObj<List<TipStyleBean>>> selectM(ApiService apiService) {
                return apiService.receiptsStyle(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<List<TipStyleBean>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<TipStyleBean>> obj) {
                L.d("成功返回数据" + String.valueOf(obj.getData()));
                if (obj.getCode() == 1) {
                    if (obj.getData() != null) {
                        mList.clear();
                        mList.addAll(obj.getData());
                        initUI();
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // RxJava does not deliver onComplete after onError, so it is called here to hide
                // the HUD.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        }));
    }

    /**
     * Nothing is sent when configData is null.
     */
    private void saveConfig() {
        if (configData == null) return;
        Map<String, Object> request = new HashMap<>();
        request.put("dep_id", SPUtil.getCurentDept().getDep_ID());
        request.put("token", SPUtil.getToken());
        StringBuilder builder = new StringBuilder();
        if (checkPrintLogo.isChecked())
            builder.append(key1);
        if (checkServiceCode.isChecked()) {
            // A comma goes only between tokens, e.g. service number plus price gives
            // "SERVICE_NUMBER,PRICE", and nothing checked gives "".
            if (!builder.toString().isEmpty())
                builder.append(",");
            builder.append(key2);
        }
        if (checkOnePrice.isChecked()) {
            if (!builder.toString().isEmpty())
                builder.append(",");
            builder.append(key3);
        }
        String startNum = selectStartNum.getText().toString();
        if (StringUtils.isNotEmpty(startNum)) {
            // Integer.valueOf throws on text that is not a decimal int, including values above
            // 2147483647; such text is not saved and the field takes the focus again.
            int i;
            try {
                i = Integer.valueOf(startNum);
            } catch (NumberFormatException e) {
                selectStartNum.requestFocus();
                return;
            }
            // An invalid number returns before configData is changed, so a failed parse leaves the
            // cached config untouched.
            request.put("billing_number", i);
            configData.setBilling_number(i);
        } else {
            request.put("billing_number", 0);
            configData.setBilling_number(0);
        }
        request.put("invoice_info", builder.toString());
        // The ordinary box decides the value: checked gives "1", otherwise "2".
        request.put("settle_order_version", checkTipOrdinary.isChecked() ? "1" : "2");
        request.put("print_info", StringUtils.getStringText(etExtralInfo.getText().toString()));
        // configData is updated before the request. If the save fails, these edits stay only in
        // memory and are not written to SPUtil.
        configData.setInvoice_info(builder.toString());
        configData.setSettle_order_version(checkTipOrdinary.isChecked() ? "1" : "2");
        configData.setPrint_info(StringUtils.getStringText(etExtralInfo.getText().toString()));
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.updateInvoiceInfo(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                if (obj.getCode() == 1) {
                    ToastUtils.showTipsSuccess(getString(R.string.save_success));
                    // Persists the edited config as its toString text, then leaves the screen; a
                    // failed save keeps the user here.
                    SPUtil.setDepConfig(mActivity, configData.toString());
                    doOnBackPressed();
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                mActivity.hideHUD();
            }
        }));
    }
}
