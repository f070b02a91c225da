/*
 * Lets the user work with the add-on items ("matter") of one department. In edit mode it picks
 * which items are checked and returns them. In the other mode it manages the list and toggles the
 * department's add-on switch. initTitle reads the intent extras into isEdit, mDeptId and
 * mDishList, and initView then builds the adapter over mDishList, so initTitle has to run first.
 * Rows come from the caller or from requestMatter, are changed in the add/edit screen whose result
 * comes back through onActivityResult, and leave through the save button as the "jialiaoList"
 * extra. Check state is kept both on each MatterResponse and as ids in mIdList.
 */
package com.alvolio.manage.activity.dish.matter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvolio.manage.base.interfaces.ActivityRequestCode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.AddMatterAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.DeptRequest;
import com.alvolio.manage.net.response.DepConfigResponse;
import com.alvolio.manage.net.response.MatterResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.IosSwitch;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Opened through ARouter by this path; callers pass K_CURENT_DEPT_ID, K_MATTER_EDIT and, when
 * editing, K_MATTER_LIST.
 */
@Route(path = "/dish/matter/activity")
public class SelectMatterActivity extends BaseVcActivity {
    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;

    /**
     * True means picking mode: the list comes from the intent, the save button shows and no
     * placeholder row is added.
     */
    private boolean isEdit = false;
    private TextView mRightBtn = null;
    /**
     * -1 means no department was passed, and requestMatter then returns without a request.
     */
    private int mDeptId = -1;

    @BindView(R.id.recyclerview_add_matter)
    RecyclerView recyclerviewAddMatter;

    @BindView(R.id.btn_save)
    TextView btnSave;

    @BindView(R.id.item_layout)
    LinearLayout itemLayout;

    @BindView(R.id.textview_name)
    TextView textviewName;

    @BindView(R.id.textview_price)
    TextView textviewPrice;

    @BindView(R.id.ll_main)
    LinearLayout llMain;

    @BindView(R.id.check_check)
    CheckBox checkCheck;

    @BindView(R.id.item_edit)
    ImageView itemEdit;

    @BindView(R.id.item_tips)
    ImageView itemTips;

    private AddMatterAdapter mAdapter = null;
    /**
     * Rows shown by the adapter; outside edit mode index 0 holds the MatterResponse(true)
     * placeholder, so server items start at index 1.
     */
    private List<MatterResponse> mDishList = new ArrayList<>();
    /**
     * Ids of checked rows, filled by initSelectids and dealIds and used by requestMatter to
     * re-mark rows after a reload.
     */
    private List<Integer> mIdList = new ArrayList<>();

    @BindView(R.id.add_switch)
    IosSwitch addSwitch;

    //加料方式
    private boolean  showAddMore = false;

    /**
     * Department config as last read from SPUtil; saveConfig compares the switch against its
     * additional_switch value.
     */
    private DepConfigResponse mDepConfigResponse = null;


    @Override
    protected void initTitle() {
        Intent intent = getIntent();

        mDeptId = intent.getIntExtra("K_CURENT_DEPT_ID", -1);

        //是否可编辑
        isEdit = intent.getBooleanExtra("K_MATTER_EDIT", false);

        if (isEdit) {
            // Unchecked cast of the caller's list; the checked flags it carries are turned into
            // ids by initSelectids.
            mDishList = (List<MatterResponse>) intent.getSerializableExtra("K_MATTER_LIST");
        } else {
            mDishList = new ArrayList<>();
        }

        mTopBar.addLeftBackImageButton()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doOnBackPressed();
                    }
                });

        if (isEdit) {
            mTopBar.setTitle(getString(R.string.select_matter));
            //编辑模式 隐藏右设置
            itemLayout.setVisibility(View.GONE);
            checkCheck.setVisibility(View.INVISIBLE);
            itemEdit.setVisibility(View.GONE);
        } else {
            mTopBar.setTitle(getString(R.string.matter_MGT));
            //非编辑模式 显示右设置
            itemLayout.setVisibility(View.VISIBLE);
            checkCheck.setVisibility(View.GONE);
            itemEdit.setVisibility(View.INVISIBLE);
        }


        //显示保存按钮
        btnSave.setVisibility(isEdit ? View.VISIBLE : View.GONE);


        // The add button opens the add/edit screen with position -1 and an empty MatterResponse,
        // which onActivityResult treats as a new item.
        mRightBtn = (TextView) View.inflate(mActivity, R.layout.layout_item_right_btn_add_matter, null);
        mRightBtn.setText(getString(R.string.add_matter));

        // Wraps its content in width and fills the bar's height, with a 15dp right margin.
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        buttonParams.rightMargin = DensityUtils.dip2px(mActivity, 15);
        mTopBar.addRightView(mRightBtn, R.id.right_btn, buttonParams);

        mRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ARouter.getInstance().build("/dish/add/matter/activity")
                        .withInt("K_CURENT_DEPT_ID", mDeptId)
                        .withInt("K_CURENT_POSITION", -1)
                        .withSerializable("K_MATTER_LIST", (Serializable) mDishList)
                        .withSerializable("K_CURENT_MATTER", new MatterResponse())
                        .navigation(mActivity, ActivityRequestCode.ACTIVITY_REQUEST_CODE_EDIT_MATTER);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //添加或编辑加料
        if (requestCode == ActivityRequestCode.ACTIVITY_REQUEST_CODE_EDIT_MATTER) {

            if (data != null) {
                MatterResponse matter = (MatterResponse) data.getSerializableExtra("matter");

                // -1 comes back for a newly added item, so the whole list is fetched again; any
                // other value is the row to change in place.
                int position = data.getIntExtra("position", -1);

                if (position == -1) {
                    requestMatter();
                } else {
                    if (data.getBooleanExtra("isDelete", false)) {
                        // Removes by index; for example position 2 with isDelete true drops the
                        // third row, which outside edit mode is the second server item.
                        mDishList.remove(position);
                    } else {
                        mDishList.set(position, matter);
                    }

                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

        }
    }


    @Override
    protected void initView() {
        regEvent = true;

        // Must run before the switch is set at the end of this method, since it fills showAddMore.
        initConfig();

        initAddMatterRecyclerView();

        // Outside edit mode the rows come from the server; in edit mode the passed list is already
        // loaded, so only its checked ids are collected.
        if (!isEdit) {
            requestMatter();
        } else {
            //把已选的菜品筛选出来
            initSelectids();
            //刷新列表
            if (mDishList != null) {
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
        // Every change of the switch stores the new state and hands it to saveConfig, which sends
        // it only if it differs from the stored value.
        addSwitch.setOnToggleListener(new IosSwitch.OnToggleListener() {
            @Override
            public void onSwitchChangeListener(boolean checked) {
                showAddMore = checked;
                saveConfig();
            }
        });
        addSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning the switch off asks for confirmation first, while turning it on toggles
                // at once.
                if (addSwitch.getSwitchState()) {
                    showChangeTips();
                } else {
                    addSwitch.onClickToggle();
                }
            }
        });
        // Even if this fires the toggle listener, saveConfig sends nothing, because the value
        // equals the one initConfig just read.
        addSwitch.setChecked(showAddMore);
    }


    /**
     * 把已选的菜品筛选出来
     */
    private void initSelectids() {
        if (mDishList != null) {
            for (MatterResponse matter : mDishList) {
                if (matter.getChecked()) {
                    //添加到id
                    mIdList.add(matter.getId());
                }
            }
        }
    }


    private void initConfig() {
        mDepConfigResponse = SPUtil.getDepConfig();

        // On only when additional_switch is "1"; any other value, or no saved config, leaves it
        // off.
        showAddMore = mDepConfigResponse != null && StringUtils.getStringText(mDepConfigResponse.getAdditional_switch()).equals("1");
    }


    /**
     * 修改加料开关
     */
    private void saveConfig(){
        // curBol is the stored state; returning early when it matches skips a request the server
        // already reflects.
        boolean curBol=mDepConfigResponse!=null&& StringUtils.getStringText(mDepConfigResponse.getAdditional_switch()).equals("1");
        if(showAddMore==curBol){
            return;
        }
        Map map = new HashMap<>();
        // The new state is sent as "1" or "0" with the current department id and token.
        map.put("additional_switch", showAddMore ? "1" : "0");
        map.put("dep_id", SPUtil.getCurentDept().getDep_ID());
        map.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(map, "updateDepSettingSingle", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> responseObj) {
                L.d("成功返回数据" + responseObj.getData());
                int code = responseObj.getCode();
                if (code == 1) {
                    //刷新本地值
                    mDepConfigResponse=SPUtil.getDepConfig();
                    if(mDepConfigResponse!=null){
                        mDepConfigResponse.setAdditional_switch(showAddMore?"1":"0");
                        SPUtil.setDepConfig(mActivity,mDepConfigResponse.toString());
                    }

                } else {
                    // A non-1 code puts both the field and the switch back to the stored state and
                    // shows the server's message.
                    showAddMore = curBol;
                    addSwitch.setChecked(curBol);
                    ToastUtils.showTipsFail(mActivity, responseObj.getMsg());
                }


            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                showAddMore = curBol;
                addSwitch.setChecked(curBol);
                // Called by hand so the HUD shown in onStart is also hidden on this path.
                onComplete();
            }

            @Override
            public void onComplete() {
                mActivity.hideHUD();
            }
        });
    }

    /**
     * Cancel does nothing, so the switch stays on.
     */
    private void showChangeTips() {
        showSureMsgDialog(getString(R.string.change_add_matter_tips), new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                addSwitch.onClickToggle();
            }

            @Override
            public void onClickCancel() {

            }
        });
    }


    @Override
    protected void onEvent(BaseEventbusBean busBean) {
        super.onEvent(busBean);
        int eventType = busBean.getType();

        // Only logs the event type and object; no event changes the screen.
        L.d(TAG, eventType + "=====" + busBean.getObj().toString());
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // SelectMatterActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_matter;
    }

    /**
     * 初始化 list
     */
    private void initAddMatterRecyclerView() {
        // The adapter is built over mDishList and isEdit as set in initTitle.
        mCategoryLayoutManager = new LinearLayoutManager(mActivity);
        //设置适配器
        mAdapter = new AddMatterAdapter(mActivity, mDishList, isEdit);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Skips the click when ClickUtil reports a repeat on the same view.
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }

                // check_check copies the box state onto the row and syncs mIdList; iv_delete opens
                // the add/edit screen for this row.
                switch (view.getId()) {
                    //选择
                    case R.id.check_check: {
                        //改变选中状态
                        mDishList.get(position).setChecked(((CheckBox) view).isChecked());
                        //存储id
                        dealIds(position);
                    }
                    break;

                    //编辑
                    case R.id.iv_delete: {

                        // The row's position is passed so that the result replaces or removes this
                        // row instead of reloading.
                        ARouter.getInstance().build("/dish/add/matter/activity")
                                .withInt("K_CURENT_DEPT_ID", mDeptId)
                                .withInt("K_CURENT_POSITION", position)
                                .withSerializable("K_MATTER_LIST", (Serializable) mDishList)
                                .withSerializable("K_CURENT_MATTER", mDishList.get(position))
                                .navigation(mActivity, ActivityRequestCode.ACTIVITY_REQUEST_CODE_EDIT_MATTER);
                    }
                    break;
                    default: {

                    }
                    break;

                }
            }
        });

        //设置管理器
        recyclerviewAddMatter.setLayoutManager(mCategoryLayoutManager);
        //设置适配器
        recyclerviewAddMatter.setAdapter(mAdapter);
    }

    private LinearLayoutManager mCategoryLayoutManager;

    /**
     * Adds the row's id when it is checked; otherwise removes the first equal id by value through
     * the Integer overload of remove, and the break ends the loop right after that removal.
     */
    private void dealIds(int position) {
        //当前matter
        MatterResponse matter = mDishList.get(position);
        if (matter.getChecked()) {
            //添加到id
            mIdList.add(matter.getId());
        } else {
            //删除id
            for (Integer id : mIdList) {
                if (id == matter.getId()) {
                    mIdList.remove(id);
                    break;
                }
            }
        }
    }


    /**
     * 获取加料列表
     */
    private void requestMatter() {
        // No department, no request.
        if (mDeptId == -1) {
            return;
        }
        DeptRequest request = new DeptRequest(mDeptId);

        // Wraps the adtlist call for this department in the form HttpUtil.sendRequest expects.
        HttpUtil.MethodSelect<List<MatterResponse>> selectMethod = new HttpUtil.MethodSelect<List<MatterResponse>>() {
            @Override
            public Observable<BaseObj<List<MatterResponse>>> selectM(ApiService apiService) {
                return apiService.adtlist(request);
            }
        };

        Observable<BaseObj<List<MatterResponse>>> observable = HttpUtil.sendRequest(selectMethod);

        // The subscription is registered through addDisposable.
        addDisposable(observable.subscribeWith(new BaseVpObserver<BaseObj<List<MatterResponse>>>() {

            @Override
            public void onNextSuccess(BaseObj<List<MatterResponse>> responseObj) {
                int code = responseObj.getCode();
                // Code 1 is success; any other code shows the server's message and leaves the list
                // as it was.
                if (code == 1) {
                    List<MatterResponse> data = responseObj.getData();

                    // Null data leaves the current rows untouched; otherwise the same list object
                    // is cleared and refilled.
                    if (data != null) {
                        //清除数据
                        mDishList.clear();
                        //添加添加按钮
                        if (!isEdit) {
                            mDishList.add(new MatterResponse(true));
                        }

                        // Example: mIdList {5} and server ids 3 and 5 give, outside edit mode,
                        // [placeholder, 3, 5 checked]; with mIdList empty the items are added as
                        // they came.
                        if (mIdList.isEmpty()) {
                            //添加所有
                            mDishList.addAll(data);
                        } else {
                            //不为空 标记已选的
                            for (MatterResponse matter : data) {
                                for (Integer id : mIdList) {
                                    // At most one match is needed per item, so the inner loop
                                    // stops at the first equal id.
                                    if (id == matter.getId()) {
                                        matter.setChecked(true);
                                        break;
                                    }
                                }

                                mDishList.add(matter);
                            }


                        }

                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                } else {
                    ToastUtils.showTipsFail(mActivity, responseObj.getMsg());
                }
            }


            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // onComplete is empty here, so the call only keeps the same end step as the
                // success path.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Handles the save button and the tips icon, bound through SelectMatterActivity_ViewBinding.
     */
    @OnClick({R.id.btn_save, R.id.item_tips})
    public void onViewClicked(View view) {

        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_tips:
                // Shows the add-more tip in a popup anchored to the tapped icon.
                showTipsPopuWindow(getString(R.string.add_more_matter_tips), view);
                break;
            case R.id.btn_save:
                if (mDishList == null) {
                    return;
                }

                Intent intent = new Intent();

                // Returns every row with its checked flag, not only the checked ones; in edit mode
                // the list has no placeholder row.
                intent.putExtra("jialiaoList", (Serializable) mDishList);

                setResult(Activity.RESULT_OK, intent);
                finish();

                break;

        }
    }
}
