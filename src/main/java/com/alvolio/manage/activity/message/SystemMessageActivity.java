package com.alvolio.manage.activity.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.BussinessMessageAdapter;
import com.alvolio.manage.adapter.SystemMessageAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvc.BaseVcListActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.BussinessMessageResponse;
import com.alvolio.manage.net.response.LoginResponse;
import com.alvolio.manage.net.response.MessageCountResponse;
import com.alvolio.manage.net.response.SystemMessageResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class SystemMessageActivity extends BaseVcListActivity {
    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.btn_tab_left)
    CheckBox btnTabLeft;
    @BindView(R.id.btn_tab_right)
    CheckBox btnTabRight;
    @BindView(R.id.recyclerview_left)
    RecyclerView mLeftRecyclerView;
    @BindView(R.id.recyclerview_right)
    RecyclerView mRightRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.btnReadAll)
    CheckBox btnReadAll;
    @BindView(R.id.ll_top_select)
    LinearLayout llTopSelect;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    private LinearLayoutManager mLinearLayoutManagerLeft;
    private BussinessMessageAdapter mBussinessMessageAdapter;
    private List<BussinessMessageResponse.ListBean> mLeftList;

    private LinearLayoutManager mLinearLayoutManagerRight;
    private SystemMessageAdapter mSystemMessageAdapter;
    private List<SystemMessageResponse.ListBean> mRightList;
    private boolean isMainAcoont = false;
    /**
     * Active tab: 0 = business/left, 1 = system/right. It picks the endpoint in loadListData,
     * which unread count initIvMsg reads, and the "type" sent by updateReadAll.
     */
    private int type = 0;
    /**
     * -1 means no department id came with the intent; every list load then ends at once without a
     * request.
     */
    private int mDeptId = -1;

    public SystemMessageActivity() {
        mLinearLayoutManagerLeft = null;
        mBussinessMessageAdapter = null;
        mLeftList = null;
        mLinearLayoutManagerRight = null;
        mSystemMessageAdapter = null;
        mRightList = null;
        isMainAcoont = false;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message;
    }

    @Override
    protected void initTitle() {
        // A missing extra leaves -1, which turns loadListData into a no-op.
        mDeptId = getIntent().getIntExtra("K_CURENT_DEPT_ID", -1);
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.system_message));

        ImageView mToptRightImg = (ImageView) View.inflate(mActivity, R.layout.layout_top_right_img, null);
        RelativeLayout.LayoutParams mRelativeLayoutParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mRelativeLayoutParams.rightMargin = DensityUtils.dip2px(mActivity, 15f);
        mTopBar.addRightView(mToptRightImg, R.id.right_btn, mRelativeLayoutParams);

        mToptRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.getInstance().isDoubleClick(v)) {
                    return;
                }
                //跳转设置界面
                ARouter.getInstance().build("/msg/setting/activity").navigation();
            }
        });
    }

    @Override
    protected void initView() {
        // Both base-class fields are set ahead of super.initView() so that call already sees them.
        super.rlRefreshLayout = mRefreshLayout;
        super.regEvent = true;
        super.initView();
        // Order matters: initRecyclerView creates mLeftList and mRightList, and setSelectType
        // triggers the first onRefresh, whose result calls clear() on those lists. Swapping these
        // calls would hit a null list.
        initAccountType();
        initRecyclerView();
        setSelectType();
        setRefreshLayout(mRefreshLayout, R.color.white, R.color.colorFF666666);
    }

    private void initAccountType() {
        LoginResponse loginResponse = SPUtil.getLoginInfo();
        // Only a non-empty user type equal to "0" counts as a main account. Null login info or any
        // other value hides the tab row, so type stays 0 and only the business list is shown.
        if (loginResponse != null && StringUtils.isNotEmpty(loginResponse.getUserType()) && loginResponse.getUserType().equals("0")) {
            isMainAcoont = true;
        } else {
            isMainAcoont = false;
        }
        llTopSelect.setVisibility(isMainAcoont ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onEvent(BaseEventbusBean result) {
        super.onEvent(result);
        // Event 10037 is posted by updateReadAll after a successful mark-all-read, and it reloads
        // the current tab. getObj() is dereferenced for the log, so events reaching here need a
        // non-null payload; the 10037 post carries an empty string.
        int eventType = result.getType();
        L.d(TAG, eventType + "=====" + result.getObj().toString());
        if (EventBusBean.PULISH_UNREAD_MSG_COUNT == eventType) {
            //刷新数据
            if (mRefreshLayout != null) {
                onRefresh(mRefreshLayout);
            }
        }
    }

    @Override
    public void loadListData(SmartRefreshLayout refreshLayout, int curPageNumber, int pageSize) {
        // doFinal() still runs so the refresh or load-more state is closed even though nothing is
        // requested.
        if (mDeptId == -1) {
            doFinal();
            return;
        }
        // Unread counts are fetched only on a refresh, not when loading further pages.
        if (isRefresh) {
            loadMessageCount(mDeptId);
        }
        // curPageNumber is 1-based while the server's pageNum is 0-based: page 1 is sent as
        // pageNum 0. The business list always asks for 20 items per page.
        if (type == 0) {
            loadBussinessMessage(curPageNumber - 1, 20);
        } else {
            loadSystemMessage(curPageNumber - 1, pageSize);
        }
    }

    /**
     * Fetches the department's unread totals to set the read-all box. It shows no HUD and never
     * calls doFinal, so it runs beside the list request without touching refresh state.
     */
    private void loadMessageCount(int deptId) {

        final Map<String, Object> request = new HashMap<>();
        request.put("dep_id", deptId);
        request.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<MessageCountResponse>() {
            @Override
            public Observable<BaseObj<MessageCountResponse>> selectM(ApiService apiService) {
                return apiService.getMessageCount(request);
            }
        })
                .subscribeWith(new BaseVpObserver<BaseObj<MessageCountResponse>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<MessageCountResponse> messageCountResponseBaseObj) {
                        L.d("成功返回数据" + String.valueOf(messageCountResponseBaseObj.getData()));

                        // Only code 1 counts as success; any other code shows the server's
                        // message.
                        if (messageCountResponseBaseObj.getCode() == 1) {
                            MessageCountResponse mData = messageCountResponseBaseObj.getData();
                            if (mData != null) {
                                initIvMsg(mData);
                            }
                        } else {
                            ToastUtils.showTipsFail(mActivity, messageCountResponseBaseObj.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(TAG, e.toString());
                        ToastUtils.showTimeOut(mActivity);
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * A checked box means the active tab has unread messages (count > 0). The null check covers a
     * response arriving after unbind() has cleared the view fields.
     */
    private void initIvMsg(MessageCountResponse mData) {
        if (btnReadAll == null) {
            return;
        }
        if (type == 0) {
            btnReadAll.setChecked(mData.getBusinessNum() > 0 ? true : false);
        } else {
            btnReadAll.setChecked(mData.getPushNum() > 0 ? true : false);
        }
    }

    /**
     * mPageIndex is already 0-based, as converted in loadListData.
     */
    private void loadSystemMessage(final int mPageIndex, int pageSize) {
        final Map<String, Object> request = new HashMap<>();
        request.put("dep_id", mDeptId);
        request.put("pageNum", mPageIndex);
        request.put("pageSize", pageSize);
        request.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<SystemMessageResponse>() {
            @Override
            public Observable<BaseObj<SystemMessageResponse>> selectM(ApiService apiService) {
                return apiService.getSystemMessage(request);
            }
        })
                .subscribeWith(new BaseVpObserver<BaseObj<SystemMessageResponse>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        showHUD();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<SystemMessageResponse> systemMessageResponseBaseObj) {
                        L.d("成功返回数据" + String.valueOf(systemMessageResponseBaseObj.getData()));

                        if (systemMessageResponseBaseObj.getCode() == 1) {
                            SystemMessageResponse mData = systemMessageResponseBaseObj.getData();
                            if (mData != null) {
                                freshSystemData(mData);
                            }
                        } else {
                            ToastUtils.showTipsFail(mActivity, systemMessageResponseBaseObj.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(TAG, e.toString());
                        ToastUtils.showTimeOut(mActivity);
                        // RxJava does not call onComplete after onError, so it is called here by
                        // hand. That hides the HUD and runs doFinal on failure too; without it the
                        // refresh spinner would keep running.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        hideHUD();
                        doFinal();
                    }
                });
    }

    private void loadBussinessMessage(final int mPageIndex, int pageSize) {
        final Map<String, Object> request = new HashMap<>();
        request.put("dep_id", mDeptId);
        request.put("pageNum", mPageIndex);
        request.put("pageSize", pageSize);
        request.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<BussinessMessageResponse>() {
            @Override
            public Observable<BaseObj<BussinessMessageResponse>> selectM(ApiService apiService) {
                return apiService.getBussinessMessage(request);
            }
        })
                .subscribeWith(new BaseVpObserver<BaseObj<BussinessMessageResponse>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        showHUD();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<BussinessMessageResponse> bussinessMessageResponseBaseObj) {
                        L.d("成功返回数据" + String.valueOf(bussinessMessageResponseBaseObj.getData()));
                        if (bussinessMessageResponseBaseObj.getCode() == 1) {
                            BussinessMessageResponse mBussinessMessageResponse = bussinessMessageResponseBaseObj.getData();
                            if (mBussinessMessageResponse != null) {
                                freshBussinessData(mBussinessMessageResponse);
                            }
                        } else {
                            ToastUtils.showTipsFail(mActivity, bussinessMessageResponseBaseObj.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(TAG, e.toString());
                        ToastUtils.showTimeOut(mActivity);
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        hideHUD();
                        doFinal();
                    }
                });
    }

    /**
     * On refresh the list is replaced and load-more is re-enabled. A null or empty page marks no
     * more data, so a refresh that returns 0 items leaves an empty list with loading disabled.
     */
    private void freshBussinessData(BussinessMessageResponse mData) {
        List<BussinessMessageResponse.ListBean> mSubList = mData.getList();

        if (isRefresh) {
            mLeftList.clear();
            if (mRefreshLayout != null) {
                mRefreshLayout.setNoMoreData(false);
            }
        }
        if (mSubList != null && mSubList.size() > 0) {
            mLeftList.addAll(mSubList);
        } else {
            if (mRefreshLayout != null) {
                mRefreshLayout.setNoMoreData(true);
            }
        }
        if (mBussinessMessageAdapter != null) {
            mBussinessMessageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same rules as freshBussinessData, applied to the system list.
     */
    private void freshSystemData(SystemMessageResponse mData) {
        List<SystemMessageResponse.ListBean> mSubList = mData.getList();
        if (isRefresh) {
            mRightList.clear();
            if (mRefreshLayout != null) {
                mRefreshLayout.setNoMoreData(false);
            }
        }
        if (mSubList != null && mSubList.size() > 0) {
            mRightList.addAll(mSubList);
        } else {
            if (mRefreshLayout != null) {
                mRefreshLayout.setNoMoreData(true);
            }
        }

        if (mSystemMessageAdapter != null) {
            mSystemMessageAdapter.notifyDataSetChanged();
        }
    }

    private void initRecyclerView() {
        ////////////L/////////////
        mLeftList = new ArrayList<BussinessMessageResponse.ListBean>();
        mLinearLayoutManagerLeft = new LinearLayoutManager(mActivity);
        mBussinessMessageAdapter = new BussinessMessageAdapter(mActivity, mLeftList);
        mBussinessMessageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                // Ignores a position past the end, for example when a refresh cleared the list
                // before the click was handled.
                if (position >= mLeftList.size()) {
                    return;
                }
                BussinessMessageResponse.ListBean curMsg = mLeftList.get(position);
                if (curMsg == null) {
                    return;
                }
                //跳转报警中心列表
                ARouter.getInstance().build("/warning/dish/list/activity")
                        .withInt("K_CURENT_DEPT_ID", mDeptId)
                        .withInt("K_CURENT_MESSAGE_TYPE", Integer.valueOf(curMsg.getBusiness_type()))
                        .withInt("K_CURENT_PUSH_ID", curMsg.getId())
                        .navigation();
                // Reloads right after launching the alarm list so the item's read state is fetched
                // again. This runs at once, not when the user comes back.
                if (mRefreshLayout != null) {
                    onRefresh(mRefreshLayout);
                }
            }
        });

        mLeftRecyclerView.setNestedScrollingEnabled(false);
        mLeftRecyclerView.setLayoutManager(mLinearLayoutManagerLeft);
        mLeftRecyclerView.setAdapter(mBussinessMessageAdapter);

        ////////////R/////////////
        mRightList = new ArrayList<SystemMessageResponse.ListBean>();
        mLinearLayoutManagerRight = new LinearLayoutManager(mActivity);
        mSystemMessageAdapter = new SystemMessageAdapter(mActivity, mRightList);
        mSystemMessageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                if (position >= mRightList.size()) {
                    return;
                }
                SystemMessageResponse.ListBean curMsg = mRightList.get(position);
                if (curMsg == null) {
                    return;
                }
                //跳转详情界面
                ARouter.getInstance().build("/message/detail/activity")
                        .withInt("K_CURENT_DEPT_ID", mDeptId)
                        .withInt("K_CURENT_MESSAGE_TYPE", type)
                        .withString("K_SETEDITEXT_TOP_TITLE", getString(R.string.message_system))
                        .withString("K_SETEDITEXT_TITLE", curMsg.getPush_title())
                        .withString("K_SETEDITEXT_CONTENT", curMsg.getPush_content())
                        .withInt("K_CURENT_PUSH_ID", curMsg.getId())
                        .navigation();
                mRightList.set(position, curMsg);
                if (mSystemMessageAdapter != null) {
                    mSystemMessageAdapter.notifyDataSetChanged();
                }
            }
        });

        mRightRecyclerView.setNestedScrollingEnabled(false);
        mRightRecyclerView.setLayoutManager(mLinearLayoutManagerRight);
        mRightRecyclerView.setAdapter(mSystemMessageAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btnReadAll, R.id.btn_tab_left, R.id.btn_tab_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnReadAll:
                // The click has already toggled the box; restore it and only mark all read when unread messages existed
                if (btnReadAll.isChecked()) {
                    btnReadAll.setChecked(false);
                    break;
                }
                btnReadAll.setChecked(true);
                // The double-click check comes after the box is restored, so a rapid second tap
                // still leaves it checked but sends no second request.
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                updateReadAll();
                break;
            case R.id.btn_tab_left:
                type = 0;
                setSelectType();
                break;
            case R.id.btn_tab_right:
                type = 1;
                setSelectType();
                break;
        }
    }

    private void setSelectType() {
        // Every tab switch refreshes the chosen list from page 1. Since initView calls this
        // method, it also performs the first load. Any other type value changes nothing.
        switch (type) {
            case 0:
                btnTabLeft.setChecked(true);
                btnTabRight.setChecked(false);
                mLeftRecyclerView.setVisibility(View.VISIBLE);
                mRightRecyclerView.setVisibility(View.GONE);
                onRefresh(mRefreshLayout);
                break;
            case 1:
                btnTabLeft.setChecked(false);
                btnTabRight.setChecked(true);
                mLeftRecyclerView.setVisibility(View.GONE);
                mRightRecyclerView.setVisibility(View.VISIBLE);
                onRefresh(mRefreshLayout);
                break;
        }
    }

    /**
     * Marks all messages of the active tab read for the department. Success here is any code >= 1,
     * unlike the loaders, which need exactly 1. The screen is then reloaded through event 10037.
     * There is no doFinal because the refresh state is not involved.
     */
    private void updateReadAll() {
        final Map<String, Object> request = new HashMap<>();
        request.put("dep_id", mDeptId);
        request.put("type", type);
        request.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(request, "updateReadAll", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> objectBaseObj) {
                L.d("成功返回数据" + objectBaseObj.getData());
                if (objectBaseObj.getCode() >= 1) {
                    //设置全部已读
                    EventBus.getDefault().post(new BaseEventbusBean<String>(EventBusBean.PULISH_UNREAD_MSG_COUNT, ""));
                } else {
                    ToastUtils.showTipsFail(mActivity, objectBaseObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }
}
