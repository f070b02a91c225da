/*
 * Lets the user view the scan-order payment methods for one department, switch them on or off, and
 * save the whole set back to the server. initView attaches the list adapter to mList, fetches the
 * methods with getPayType and builds two bottom sheets. Each onResume calls showOnlie, which
 * prompts for a bank account or for online payment when either is missing, and otherwise fetches
 * the list again. mList is shared by the adapter, by the tap handlers that flip each item's
 * checked flag, and by save, which sends the list as JSON.
 */
package com.alvolio.manage.activity.scanorder;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.PaySettingAdapter;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.TakeawayPay;
import com.alvolio.manage.base.mvc.BaseVcListActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.BottomDialog;
import com.alvolio.manage.widget.WithdrawDialog;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/scan/pay/activity")
public class ScanPayActivity extends BaseVcListActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.item_sure)
    TextView itemSure;
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;
    @BindView(R.id.select_pay_type)
    TextView selectPayType;

    /**
     * Department id from the launch intent, sent as dep_id in both requests; it stays -1 when the
     * extra K_CURENT_DEPT_ID is absent.
     */
    private int mDeptId = -1;
    /**
     * Company id from the stored login info, sent with both requests; it stays 0 when no login
     * info is saved.
     */
    private int company_id = 0;
    /**
     * Backing list handed to the adapter. getPayType clears and refills this same instance, so the
     * adapter never needs a new reference, and save posts all of it, including unchecked and
     * disabled items.
     */
    private List<TakeawayPay> mList = new ArrayList<>();
    private PaySettingAdapter mAdapter = null;
    /**
     * Both sheets are built once in bottomDialog and are null until then, which is why showOnlie
     * and onDestroy check them for null first.
     */
    QMUIBottomSheet addDialog;
    QMUIBottomSheet enableDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_pay;
    }

    @Override
    protected void initView() {

        // Set before super.initView so that anything the call does with rlRefreshLayout sees this
        // bound layout rather than null.
        rlRefreshLayout = mRefreshLayout;
        super.initView();
        // Pull-to-refresh and load-more are both off, so the list is filled only by getPayType and
        // loadListData stays empty.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        initRecyclerView();
        // This fetch runs whatever the bank and online-pay state is; getPayType itself marks every
        // item disabled when online payment is closed.
        getPayType();
        // If this has not run when showOnlie is called, its null checks skip the sheets without
        // showing anything.
        bottomDialog();

    }

    @Override
    protected void initTitle() {
        mDeptId = getIntent().getIntExtra("K_CURENT_DEPT_ID", -1);
        if (SPUtil.getLoginInfo() != null) {
            company_id = SPUtil.getLoginInfo().getCompany_id();
        }
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.pay_setting));
    }

    @Override
    public void loadListData(SmartRefreshLayout refreshLayout, int count, int page) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status is checked again each time the screen returns to the front. For example,
        // after the user comes back from the page a sheet opened, the list is fetched again once
        // both the bank account and online payment are set.
        showOnlie();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }


    @OnClick({R.id.item_sure, R.id.ll_bottom_title_menu, R.id.detail})
    public void onViewClicked(View view) {
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        // Both the confirm text and the bottom title menu call save, so either one submits the
        // current list.
        switch (view.getId()) {
            case R.id.detail:
                showDetail();
                break;

            case R.id.item_sure:
            case R.id.ll_bottom_title_menu:
                save();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Open sheets are dismissed here so they do not outlive the activity.
        if (addDialog != null) {
            if (addDialog.isShowing()) {
                addDialog.dismiss();
            }
        }

        if (enableDialog != null) {
            if (enableDialog.isShowing()) {
                enableDialog.dismiss();
            }
        }
    }

    /**
     * Shows a dialog that cannot be closed by tapping outside it; its cancel and confirm callbacks
     * do nothing beyond what the dialog itself does.
     */
    private void showDetail() {
        final WithdrawDialog mCustomMsgDialog = new WithdrawDialog(mActivity);
        mCustomMsgDialog.setCanceledOnTouchOutside(false);
        mCustomMsgDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickCancel() {

            }

            @Override
            public void onClickSure() {

            }
        });
        mCustomMsgDialog.show();
    }

    /**
     * The add-account sheet routes to the supply page and the enable sheet routes to the
     * enable-payment page; the string passed to each click callback is ignored.
     */
    private void bottomDialog() {
        addDialog = new BottomDialog.BottomSheetBuilder(ScanPayActivity.this)
                .setImg(R.mipmap.icon_add_account).setTitle(R.string.add_account_first).setMsg(R.string.add_account_text)
                .setBtn(R.string.add_bank_now).setOnListener(new BottomDialog.BottomSheetBuilder.OnListener() {
                    @Override
                    public void onItemClick(String s) {
                        ARouter.getInstance().build("/financial/supply/activity").navigation();
                    }
                }).build();

        enableDialog = new BottomDialog.BottomSheetBuilder(ScanPayActivity.this).setTitle(R.string.enable_online_pay_first)
                .setBtn(R.string.start_now).setOnListener(new BottomDialog.BottomSheetBuilder.OnListener() {
                    @Override
                    public void onItemClick(String s) {
                        ARouter.getInstance().build("/enable/pay/activity").navigation();
                    }
                }).build();
    }

    /**
     * The cases run in order: with no stored bank info, the add-account sheet is shown; with bank
     * info but online payment closed, the enable sheet is shown; with both present, the list is
     * fetched again. A sheet that is already showing is not shown a second time, so repeated calls
     * do not stack sheets.
     */
    private void showOnlie() {
        if (SPUtil.getBankInfo() != null) {
            if (!StringUtils.isOnlineOpen()) {
                if (enableDialog != null) {
                    if (!enableDialog.isShowing()) {
                        enableDialog.show();
                    }
                }
            } else {
                getPayType();
            }
        } else {
            if (addDialog != null) {
                if (!addDialog.isShowing()) {
                    addDialog.show();
                }
            }
        }
    }

    private void initRecyclerView() {
        String lange = SPUtil.getLocaleStr();
        // The adapter gets the stored locale string along with the shared list.
        mAdapter = new PaySettingAdapter(lange, mActivity, mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only an item whose enable is "1" flips checkOut, and only that row is redrawn.
                // Any other item calls showOnlie so the user is prompted to finish setup; if setup
                // is already complete, that call fetches the list again instead.
                TakeawayPay payType = mList.get(position);
                if (("1").equals(payType.getEnable())) {
                    payType.setCheckOut(!payType.isCheckOut());
                    mAdapter.notifyItemChanged(position);
                } else {
                    showOnlie();
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child-view tap toggles the checked state only when enable is "1", like a row tap.
                TakeawayPay payType = mList.get(position);
                if (("1").equals(payType.getEnable())) {
                    payType.setCheckOut(!payType.isCheckOut());
                    mAdapter.notifyItemChanged(position);
                } else {
                    showOnlie();
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Sends dep_id, company_id, the token and pay_type, where pay_type is the entire mList
     * serialised into one JSON string.
     */
    private void save() {
        final Map<String, Object> request = new HashMap<>();
        request.put("dep_id", mDeptId);
        request.put("company_id", company_id);
        request.put("pay_type", JSON.toJSONString(mList));
        request.put("token", SPUtil.getToken());
        Observable<BaseObj<Object>> observable = HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.updatescan(request);
            }
        });
        Disposable disposable = observable.subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                // Only a code of exactly 1 counts as success here, while getPayType accepts any
                // code of 1 or more. On success the screen closes; otherwise the server's message
                // is shown.
                if (obj.getCode() == 1) {
                    ToastUtils.showTipsSuccess(getString(R.string.save_success));
                    doOnBackPressed();
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // The observer calls onComplete itself so the HUD is also hidden when the request
                // fails.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
        addDisposable(disposable);
    }

    /**
     * Fetches the payment methods for the department with user_type "1" and replaces the contents
     * of mList.
     */
    private void getPayType() {
        final Map<String, Object> request = new HashMap<>();
        request.put("dep_id", mDeptId);
        request.put("company_id", company_id);
        request.put("user_type", "1");
        request.put("token", SPUtil.getToken());
        Observable<BaseObj<List<TakeawayPay>>> observable = HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<TakeawayPay>>() {
            @Override
            public Observable<BaseObj<List<TakeawayPay>>> selectM(ApiService apiService) {
                return apiService.getscan(request);
            }
        });
        Disposable disposable = observable.subscribeWith(new BaseVpObserver<BaseObj<List<TakeawayPay>>>() {
            @Override
            protected void onStart() {
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<TakeawayPay>> obj) {
                // When online payment is closed, each returned item is forced to enable "0" and
                // checkOut false. For example, an item that arrives as enable "1" and checked is
                // listed as enable "0" and unchecked, so tapping its row calls showOnlie instead
                // of toggling it.
                if (obj.getCode() >= 1) {
                    mList.clear();
                    if (!StringUtils.isOnlineOpen()) {
                        for (TakeawayPay item : obj.getData()) {
                            item.setEnable("0");
                            item.setCheckOut(false);
                            mList.add(item);
                        }
                    } else {
                        mList.addAll(obj.getData());
                    }
                    mAdapter.notifyDataSetChanged();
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
                // Runs on normal completion and, through onError, on failure too, so the HUD is
                // hidden and doFinal is called in both cases.
                hideHUD();
                doFinal();
            }
        });
        addDisposable(disposable);
    }
}
