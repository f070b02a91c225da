/*
 * Creates, edits or deletes one staff job level for a department, driven by intent extras that
 * initTitle reads. initView loads the cached department config and account type, then initAddData
 * works out whether the level may be edited, sets the store-range checkboxes and requests the
 * level detail. When the detail arrives, initData fills the name, the department grid and two
 * tabbed fragments. All of these share mStaffLevelResponse as their data. Saving writes the form
 * into that same object and posts it, while deleting posts the level code. Each successful save or
 * delete broadcasts an EventBus event so a level list can refresh.
 */
package com.alvolio.manage.activity.employ.level;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.LevelDeptCheckAdapter;
import com.alvolio.manage.application.MainApplication;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.fragment.BaseLevelCasherFragment;
import com.alvolio.manage.fragment.BaseLevelManageFragment;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.CrosDepList;
import com.alvolio.manage.net.response.DepConfigResponse;
import com.alvolio.manage.net.response.LoginResponse;
import com.alvolio.manage.net.response.StaffLevelResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.CustomTipsDialog;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

import dev.utils.app.BarUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/add/staff/level/activity")
public class AddStaffLevelActivity extends BaseVcActivity {
    @BindView(R.id.top_bar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.item_level_name)
    ItemSelectedAndEditView itemLevelName;
    @BindView(R.id.item_store_range_title)
    TextView itemStoreRangeTitle;
    @BindView(R.id.item_check_single_store)
    CheckBox itemCheckSingleStore;
    @BindView(R.id.item_check_other_store)
    CheckBox itemCheckOtherStore;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_range_store)
    LinearLayout llRangeStore;
    @BindView(R.id.ll_level_head)
    LinearLayout llLevelHead;
    @BindView(R.id.top_viewpager)
    ViewPager topViewpager;
    @BindView(R.id.middle_tab)
    SmartTabLayout middleTab;
    @BindView(R.id.item_save)
    TextView itemSave;
    @BindView(R.id.item_save_and_add)
    TextView itemSaveAndAdd;
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;

    private LevelDeptCheckAdapter mAdapter = null;

    /**
     * Overwritten in initTitle by the K_MATTER_EDIT extra, which defaults to false. A "save and
     * add" also sets it to false, so the screen then acts as an add form.
     */
    private boolean isEdit = true;
    private Button mRightBtn = null;
    /**
     * -1 marks a missing department; getClassDetail makes no request while it holds this value.
     */
    private int mDeptId = -1;
    /**
     * An empty code means the screen is adding a new level: initAddData resets the form, and the
     * delete handler does nothing.
     */
    private String jobLevelCode = "";
    private String title = "";

    private StaffLevelResponse mStaffLevelResponse = null;

    private int isSingleStore = 0;//是否是本店或跨店 0代表本店 1代表跨店

    private FragmentPagerItems mFragmentPagerItems = null;

    private FragmentStatePagerItemAdapter mFragmentPagerItemAdapter = null;

    private List<CrosDepList> deptList = new ArrayList<>();

    /**
     * Snapshot of isSingleStore taken in initAddData while editing. checkStore compares it with
     * the current value to decide whether to ask for confirmation.
     */
    private int oldSingleStore = 0;//保存以前的是否跨店状态

    private boolean isMainReceipt = false;//是否是小票来的

    private boolean isMainAcoont = false;//是否主账号
    /**
     * Despite the name, this is the single "form is editable" switch: setCanEdit uses it to toggle
     * the inputs, the bottom save menu and the delete button. It is also passed on to the adapter
     * and both fragments.
     */
    private boolean canMainEdit = false;//主账号是否可以编辑跨店的
    /**
     * Set from the detail's getHasEmploy() count. It stays false until the detail has loaded, so
     * delete is only blocked after that.
     */
    private boolean hasEmploy = false;//是否有员工，如果有员工，不能删除此职级

    private DepConfigResponse curentDepConfig = null;

    /**
     * True only when the cached department config has a non-empty shift_duty equal to "1".
     */
    boolean shiftDuty = false;

    /**
     * A default level never gets the delete button.
     */
    private boolean isDefault = false;

    @Override
    protected void initTitle() {
        Intent intent = getIntent();
        mDeptId = intent.getIntExtra("K_CURENT_DEPT_ID", -1);
        isDefault = intent.getBooleanExtra("isDefault", false);
        jobLevelCode = intent.getStringExtra("K_CURENT_STAFF_LEVEL");
        isSingleStore = intent.getIntExtra("K_CURENT_STAFF_LEVEL_ISCROSS",0);
        isEdit = intent.getBooleanExtra("K_MATTER_EDIT", false);
        isMainReceipt = intent.getBooleanExtra("K_IS_MAIN_RECEIPT", false);
        title = intent.getStringExtra("K_SETEDITEXT_TITLE");

        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });

        mTopBar.setTitle(title);

        // The delete button exists only when editing a level that did not come from a receipt and
        // is not a default level. In every other case mRightBtn stays null, and later code checks
        // for that.
        if (isEdit && !isMainReceipt && !isDefault) {
            //添加 自定义右边删除按钮
            mRightBtn = (Button) View.inflate(mActivity, R.layout.layout_item_right_btn_delete, null);
            // The button is sized at 50x25 dp with 15 dp right and top margins, converted to
            // pixels for the current screen density.
            RelativeLayout.LayoutParams laParams = new RelativeLayout.LayoutParams(DensityUtils.dip2px(mActivity,50),DensityUtils.dip2px(mActivity,25));
            laParams.rightMargin = DensityUtils.dip2px(mActivity,15);
            laParams.topMargin = DensityUtils.dip2px(mActivity,15);
            mTopBar.addRightView(mRightBtn,R.id.right_btn,laParams);
            mRightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isEdit can become false after "save and add", but setCanEdit and saveData
                    // hide the button then, so this branch only runs if the button is still
                    // showing.
                    if (!isEdit)
                        doOnBackPressed();
                    else {
                        if (!StringUtils.isNotEmpty(jobLevelCode)) {
                            return;
                        }

                        // Levels that still have staff assigned cannot be deleted; the user only
                        // sees a tip.
                        if (hasEmploy) {
                            showTipsDialog(getString(R.string.cannot_delete_employ_level));
                            return;
                        }

                        showDeleteSureDialog();
                    }
                }
            });
        }
    }

    private void showDeleteSureDialog() {
        CustomTipsDialog tipsDialog = new CustomTipsDialog(mActivity);
        tipsDialog.setSureText(getString(R.string.confirm));
        tipsDialog.setCancelText(getString(R.string.cancel));
        tipsDialog.setMsg(getString(R.string.delete_employ_level));
        tipsDialog.setCanceledOnTouchOutside(false);
        tipsDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                deleteStaffLevel();
            }

            @Override
            public void onClickCancel() {

            }
        });
        tipsDialog.show();
    }

    /**
     * Sends the level code, department and token, plus the cross_store flag when the detail has
     * already loaded, so the server can tell which level to remove.
     */
    private void deleteStaffLevel() {
        Map<String, Object> data = new HashMap<>();
        data.put("job_level_code", jobLevelCode);
        data.put("dep_id", mDeptId);
        if (mStaffLevelResponse != null) {
            data.put("cross_store", mStaffLevelResponse.getCross_store());
        }
        data.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService service) {
                return service.delLevel(data);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> stringBaseObj) {
                // A code of 1 is the only success value. Any other code shows the server's
                // message, and the screen stays open.
                if (stringBaseObj.getCode() == 1) {
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.delete_success));
                    EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_STAFF_LEVEL_LIST, ""));
                    doOnBackPressed();
                } else {
                    ToastUtils.showTipsFail(mActivity, stringBaseObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // onComplete is called by hand so the HUD also closes on a network error, before
                // the timeout toast shows.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }

    @Override
    protected void initView() {
        regEvent = true;
        // The config and account type must be read before initAddData: canMainEdit depends on
        // isMainAcoont, and the tabs receive shiftDuty. initAddData also reads the fields that
        // initTitle filled from the intent.
        initCurentDepetData();
        initAccountType();
        initAddData();
    }

    private void initCurentDepetData() {
        curentDepConfig = SPUtil.getDepConfig();
        if (curentDepConfig != null && StringUtils.isNotEmpty(curentDepConfig.getShift_duty())) {
            shiftDuty = curentDepConfig.getShift_duty().equals("1");
        }
    }

    private void initAccountType() {
        LoginResponse accountInfo = SPUtil.getLoginInfo();
        // Only a userType of "0" counts as a main account. A missing login, an empty type or any
        // other value is treated as a staff account.
        if (accountInfo != null && StringUtils.isNotEmpty(accountInfo.getUserType())) {
            if (accountInfo.getUserType().equals("0")) {
                //主账号
                isMainAcoont = true;
            } else {
                isMainAcoont = false;
            }
        } else {
            isMainAcoont = false;
        }
    }

    /**
     * Gives the ViewPager whatever height is left below the fixed parts. For example, a 1920 px
     * screen minus a 60 px status bar, a 144 px top bar, a 600 px header and a 150 px bottom menu
     * (50 dp at density 3) gives 966 px.
     */
    private void setViewPagerHeight() {
        //设置viewpager 高度
        llLevelHead.measure(0, 0);
        int top = DensityUtils.getScreenHeight(MainApplication.getInstance()) - BarUtils.getStatusBarHeight() -
                QMUIResHelper.getAttrDimen(mActivity, R.attr.qmui_topbar_height) - llLevelHead.getMeasuredHeight() -
                (llBottomTitleMenu.getVisibility() == View.VISIBLE ? DensityUtils.dip2px(mActivity,50) : 0);

        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) topViewpager.getLayoutParams();
        linearLayoutParams.height = top;
        topViewpager.setLayoutParams(linearLayoutParams);
    }

    /**
     * 初始化顶部tab 内容
     */
    private void initTopTabs() {
        // Both tabs get identical arguments, including the current mStaffLevelResponse. This runs
        // on every detail load, so a "save and add" builds a fresh adapter in place of the old
        // one.
        mFragmentPagerItems = new FragmentPagerItems(mActivity);
        mFragmentPagerItems.add(FragmentPagerItem.of(getString(R.string.level_title1), BaseLevelManageFragment.class, new Bundler()
                .putBoolean("shiftDuty",shiftDuty)
                .putBoolean("isMainReceipt", isMainReceipt)
                .putBoolean("canMainEdit", canMainEdit)
                .putInt("mDeptId", mDeptId)
                .putSerializable("mStaffLevelResponse", mStaffLevelResponse)
                .get()));
        mFragmentPagerItems.add(FragmentPagerItem.of(getString(R.string.level_title2), BaseLevelCasherFragment.class, new Bundler()
                .putBoolean("shiftDuty",shiftDuty)
                .putBoolean("isMainReceipt", isMainReceipt)
                .putBoolean("canMainEdit", canMainEdit)
                .putInt("mDeptId", mDeptId)
                .putSerializable("mStaffLevelResponse", mStaffLevelResponse)
                .get()));

        mFragmentPagerItemAdapter =
                new FragmentStatePagerItemAdapter(getSupportFragmentManager(), mFragmentPagerItems);

        // The null check skips attaching the adapter if the view was never bound.
        if (topViewpager != null) {
            topViewpager.setAdapter(mFragmentPagerItemAdapter);
            middleTab.setViewPager(topViewpager);
        }
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_staff_level;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Also runs in add mode with an empty jobLevelCode. The server's answer then becomes the
     * object that saveData fills in, so if this request fails, later saves return without doing
     * anything.
     */
    private void getClassDetail(){
        if (mDeptId == -1)
            return;
        Map<String, Object> params = new HashMap<>();
        params.put("dep_id", mDeptId);
        params.put("job_level_code", jobLevelCode);
        params.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(params, "getLevelDetail",
                new BaseVpObserver<BaseObj<StaffLevelResponse>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        showHUD();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<StaffLevelResponse> staffLevelResponseBaseObj) {
                        if (staffLevelResponseBaseObj.getCode() == 1) {
                            mStaffLevelResponse = staffLevelResponseBaseObj.getData();
                            // A success code with null data leaves the form as it was and does not
                            // build the tabs.
                            if (mStaffLevelResponse != null) {
                                initData();
                            }
                        } else {
                            ToastUtils.showTipsFail(mActivity, staffLevelResponseBaseObj.getMsg());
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
                        hideHUD();
                    }
                });
    }

    /**
     * The order matters: deptList must be filled before the grid reads it, and the grid decides
     * the range section's visibility before setViewPagerHeight and the tabs use it.
     */
    private void initData() {
        if (itemLevelName != null) {
            itemLevelName.setValue(StringUtils.getStringText(mStaffLevelResponse.getClass_name()));
        }

        if (mStaffLevelResponse.getHasEmploy() > 0) {
            hasEmploy = true;
        } else {
            hasEmploy = false;
        }

        setStoreList();

        initRecycleview();

        initTopTabs();
    }

    private void setStoreList(){
        // Clearing first stops repeated loads, such as after "save and add", from appending the
        // same departments twice.
        deptList.clear();

        if (mStaffLevelResponse.getDep_list() != null)
            deptList.addAll(mStaffLevelResponse.getDep_list());
    }

    private void initRecycleview() {
        if (llRangeStore == null) {
            return;
        }
        // With no departments, or only one, there is no other store to pick. The range section is
        // hidden, and the pager is resized to fill the freed space.
        if (deptList == null || deptList.size() <= 1) {
            llRangeStore.setVisibility(View.GONE);
            setViewPagerHeight();

            return;
        }

        // A main account always sees the range section. A staff account sees it only when editing
        // a level that is already cross-store. In any other case its visibility is left unchanged.
        if (isMainAcoont) {
            llRangeStore.setVisibility(View.VISIBLE);
        } else if (isEdit && isSingleStore == 1) {
            //跨店状态下，主账号可以设置，员工账号不能设置
            llRangeStore.setVisibility(View.VISIBLE);
        }

        setViewPagerHeight();
        mAdapter = new LevelDeptCheckAdapter(mActivity, deptList);
        mAdapter.setCanMainEdit(canMainEdit);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the chosen flag on the shared list entry that saveData later reads: "1"
                // becomes "0", and anything else, including null or empty, becomes "1".
                CrosDepList crosDepList =  deptList.get(position);
                if (crosDepList == null) {
                    return;
                }

                crosDepList.setChosen(StringUtils.isNotEmpty(crosDepList.getChosen()) && crosDepList.getChosen().equals("1") ?
                        "0" : "1");
            }
        });
        // Nested scrolling is turned off so the grid scrolls along with the page rather than on
        // its own. It shows two departments per row.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Keeps the two checkboxes mutually exclusive, like radio buttons. The department grid appears
     * only in cross-store mode.
     */
    private void setStoreRange(){
        itemCheckSingleStore.setChecked(isSingleStore == 0);
        itemCheckOtherStore.setChecked(isSingleStore == 1);
        // Runs after setCanEdit in initAddData, so for a receipt level the cross-store box stays
        // disabled even when the form is editable.
        itemCheckOtherStore.setEnabled(!isMainReceipt);
        mRecyclerView.setVisibility(isSingleStore == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * type 0 saves and closes the screen. Any other value saves and then resets the screen to add
     * a new level.
     */
    private void saveData(final int type) {
        if (mStaffLevelResponse == null) {
            return;
        }

        String levelName = itemLevelName.getValue();
        if (StringUtils.isEmpty(levelName)) {
            ToastUtils.showTipsWarning(getString(R.string.enter_level_name));
            return;
        }

        List<CrosDepList> dateList = new ArrayList<>();
        // In single-store mode each department is sent as a copy with chosen set to "0", so no
        // store is selected and the shared deptList is left untouched.
        if (isSingleStore == 0) {
            //重置状态
            for (CrosDepList deptData : deptList) {
                CrosDepList newData = new CrosDepList(deptData.getDep_id(), deptData.getCompany_id(),
                        "0", deptData.getDep_comp_name());
                dateList.add(newData);
            }
        } else {
            boolean checkState = false;
            for (CrosDepList deptData : deptList) {
                if ("1".equals(deptData.getChosen())) {
                    checkState = true;
                    break;
                }
            }

            // In cross-store mode at least one department must be chosen. For example, with two
            // stores both at "0", the save stops with a warning.
            if (!checkState) {
                ToastUtils.showTipsWarning(getString(R.string.must_one_dept));
                return;
            }
            dateList.addAll(deptList);
        }

        // The shared response object is changed before the request is sent, so these values remain
        // on it even if the save fails. cross_store is sent as the string "0" or "1".
        mStaffLevelResponse.setClass_name(levelName);
        mStaffLevelResponse.setToken(SPUtil.getToken());
        mStaffLevelResponse.setCross_store(isSingleStore + "");
        mStaffLevelResponse.setDep_list(dateList);

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService service) {
                return service.addLevel(mStaffLevelResponse);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> stringBaseObj) {
                if (stringBaseObj.getCode() == 1) {
                    if (isEdit) {
                        ToastUtils.showTipsSuccess(mActivity, getString(R.string.modify_success));
                    } else {
                        ToastUtils.showTipsSuccess(mActivity, getString(R.string.add_success));
                    }

                    if (type == 0) {
                        doOnBackPressed();
                    } else {
                        // Switching to add mode: clearing the code makes initAddData blank the
                        // name, set the range back to single store, restore full editing and fetch
                        // a fresh detail.
                        isEdit = false;
                        jobLevelCode = "";
                        initAddData();
                        if (mRightBtn != null) {
                            mRightBtn.setVisibility(View.GONE);
                        }
                    }

                    // Posted after either success path. When type is 0, this happens after
                    // doOnBackPressed has already been called.
                    EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_STAFF_LEVEL_LIST, ""));
                } else {
                    ToastUtils.showTipsFail(mActivity, stringBaseObj.getMsg());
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
                hideHUD();
            }
        });
    }

    private void initAddData() {
        // Add mode always starts as a single-store level with a blank name, whatever extras were
        // passed in.
        if (StringUtils.isEmpty(jobLevelCode)) {
            mTopBar.setTitle(getString(R.string.add_level));//新增
            isSingleStore = 0;
            itemLevelName.setValue("");
        }
        if (isEdit) {
            oldSingleStore = isSingleStore;
            // Editing is locked only for a staff account editing a cross-store level. For example,
            // isSingleStore 1 with isMainAcoont false gives canMainEdit false, and every other
            // combination gives true.
            if (isSingleStore == 1 && !isMainAcoont) {
                canMainEdit = false;
            } else {
                canMainEdit = true;
            }
        } else {
            canMainEdit = true;
        }

        // Editability must be set before setStoreRange so the receipt rule there can override the
        // cross-store box. The detail request comes last because its callback rebuilds the grid
        // and tabs using canMainEdit.
        setCanEdit();
        setStoreRange();
        getClassDetail();//获取职级具体信息
    }

    private void setCanEdit() {
        llBottomTitleMenu.setVisibility(canMainEdit ? View.VISIBLE : View.GONE);
        // Receipt levels never had the delete button, so they are left out here.
        if (mRightBtn != null && !isMainReceipt) {
            mRightBtn.setVisibility(canMainEdit ? View.VISIBLE : View.GONE);
        }

        itemLevelName.setEnabled(canMainEdit);
        itemStoreRangeTitle.setEnabled(canMainEdit);
        itemCheckSingleStore.setEnabled(canMainEdit);
        itemCheckOtherStore.setEnabled(canMainEdit);
    }


    @OnClick({R.id.item_check_single_store, R.id.item_check_other_store, R.id.item_save, R.id.item_save_and_add})
    public void onViewClicked(View view) {
        // Repeated taps on the same view within ClickUtil's window are ignored, which also stops a
        // double tap from submitting two saves.
        if (ClickUtil.getInstance().isDoubleClick(view)){
            return;
        }
        switch (view.getId()) {
            case R.id.item_check_single_store:
                // Pressing a checkbox toggles it by itself; calling setStoreRange afterwards
                // rewrites both boxes, so pressing the box that is already checked leaves it
                // checked.
                isSingleStore = 0;
                setStoreRange();
                break;
            case R.id.item_check_other_store:
                isSingleStore = 1;
                setStoreRange();
                break;
            case R.id.item_save:
                checkStore(0);
                break;
            case R.id.item_save_and_add:
                checkStore(1);
                break;
        }
    }

    private void checkStore(final int type) {
        // Asks for confirmation only when editing and the range differs from its value when the
        // screen loaded. For example, oldSingleStore 0 and isSingleStore 1 show the dialog, while
        // an unchanged range saves directly.
        if (isEdit && oldSingleStore != isSingleStore) {
            CustomTipsDialog tipsDialog = new CustomTipsDialog(mActivity);
            tipsDialog.setSureText(getString(R.string.confirm));
            tipsDialog.setCancelText(getString(R.string.cancel));
            tipsDialog.setMsg(getString(R.string.sure_update_cross_level));
            tipsDialog.setShowCancel(true);
            tipsDialog.setCanceledOnTouchOutside(false);
            tipsDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
                @Override
                public void onClickSure() {
                    saveData(type);
                }

                @Override
                public void onClickCancel() {

                }
            });
            tipsDialog.show();
        } else {
            saveData(type);
        }
    }
}
