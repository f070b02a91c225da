/*
 * Shows the takeaway online-payment methods for one department, lets the user tick or untick them,
 * and posts the whole list back to the server. The department id comes from the launching intent
 * and the company id from the stored login. initView builds the list and fetches the methods.
 * Every onResume checks prerequisites through showOnlie, which either opens one of two bottom
 * sheets or fetches the methods again. mList is shared with the adapter, so what getPayType loads
 * and what the item clicks toggle is exactly what save serializes.
 */
package com.alvolio.manage.activity.takeaway;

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
import com.alvolio.manage.net.api.DlyApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.BottomDialog;
import com.alvolio.manage.widget.WithdrawDialog;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 线上支付
 */
@Route(path = "/pay/setting/activity")
public class PaySettingActivity extends BaseVcListActivity {

    @BindView(R.id.topbar)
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
    @BindView(R.id.see_detail)
    TextView seeDetail;


    /**
     * Stays -1 when the intent carries no K_CURENT_DEPT_ID extra, and is then sent as dep_id
     * unchanged.
     */
    private int mDeptId = -1;
    /**
     * Left at 0 when no login info is stored; getPayType and save both send it as company_id.
     */
    private int company_id = 0;

    /**
     * Backing list shared with the adapter. getPayType clears and refills it in place rather than
     * replacing it, so the adapter keeps seeing the same list.
     */
    private List<TakeawayPay> mList = new ArrayList<>();
    private PaySettingAdapter mAdapter = null;

    /**
     * Both sheets are built once in bottomDialog and reused by showOnlie; onDestroy dismisses
     * whichever is still on screen.
     */
    QMUIBottomSheet addDialog;
    QMUIBottomSheet enableDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_setting;
    }

    @Override
    protected void initTitle() {
        mDeptId = getIntent().getIntExtra("K_CURENT_DEPT_ID", -1);
        if (SPUtil.getLoginInfo() != null) {
            company_id = SPUtil.getLoginInfo().getCompany_id();
        }
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.pay_setting));
    }

    @Override
    protected void initView() {
        // Hands the refresh layout to the base list activity before its initView runs. Refresh and
        // load-more are then switched off, since the list comes from one request rather than from
        // paging.
        rlRefreshLayout = mRefreshLayout;
        super.initView();

        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);

        // The adapter must exist before getPayType, whose success callback calls
        // notifyDataSetChanged on it. The dialogs are built afterwards, which is why showOnlie
        // checks them for null.
        initRecyclerView();
        getPayType();
        bottomDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so after the user comes back from adding a bank
        // account or enabling online pay, the checks repeat; once both pass, the methods are
        // reloaded.
        showOnlie();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The confirm text and the bottom menu both save. The view with numeric id 2131297148 opens
     * the detail dialog. Taps that ClickUtil flags as double clicks are dropped.
     */
    @OnClick({R.id.item_sure, R.id.ll_bottom_title_menu, 2131297148})
    public void onViewClicked(View view) {
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_sure:
            case R.id.ll_bottom_title_menu:
                save();
                break;
            case 2131297148:
                showDetail();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing any sheet still showing keeps it from outliving the activity's window.
        if (addDialog != null && addDialog.isShowing()) {
            addDialog.dismiss();
        }
        if (enableDialog != null && enableDialog.isShowing()) {
            enableDialog.dismiss();
        }
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    /**
     * Builds two sheets: the first routes to the bank-account screen, the second to the
     * enable-online-pay screen. Neither is shown here.
     */
    private void bottomDialog() {
        addDialog = new BottomDialog.BottomSheetBuilder(this)
                .setImg(R.mipmap.icon_add_account)
                .setTitle(R.string.add_account_first)
                .setMsg(R.string.add_account_text)
                .setBtn(R.string.add_bank_now)
                .setOnListener(new BottomDialog.BottomSheetBuilder.OnListener() {
                    @Override
                    public void onItemClick(String tag) {
                        ARouter.getInstance().build("/financial/supply/activity").navigation();
                    }
                })
                .build();

        enableDialog = new BottomDialog.BottomSheetBuilder(this)
                .setTitle(R.string.enable_online_pay_first)
                .setBtn(R.string.start_now)
                .setOnListener(new BottomDialog.BottomSheetBuilder.OnListener() {
                    @Override
                    public void onItemClick(String tag) {
                        ARouter.getInstance().build("/enable/pay/activity").navigation();
                    }
                })
                .build();
    }


    /**
     * Checks in a fixed order. With no stored bank info it shows the add-account sheet. With bank
     * info but online pay off it shows the enable sheet. Only when both hold does it refetch the
     * methods. The isShowing checks stop a second show of a sheet that is already up.
     */
    private void showOnlie() {
        if (SPUtil.getBankInfo() == null) {
            if (addDialog != null && !addDialog.isShowing()) {
                addDialog.show();
            }
        } else if (!StringUtils.isOnlineOpen()) {
            if (enableDialog != null && !enableDialog.isShowing()) {
                enableDialog.show();
            }
        } else {
            getPayType();
        }
    }

    private void initRecyclerView() {
        String language = SPUtil.getLocaleStr();
        mAdapter = new PaySettingAdapter(language, mActivity, mList);

        // A row toggles its check only when its enable value is the string "1". Any other value,
        // including the "0" that getPayType forces while online pay is off, sends the user through
        // showOnlie instead.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TakeawayPay takeawayPay = mList.get(position);
                if ("1".equals(takeawayPay.getEnable())) {
                    takeawayPay.setCheckOut(!takeawayPay.isCheckOut());
                    mAdapter.notifyItemChanged(position);
                } else {
                    showOnlie();
                }
            }
        });

        // Child-view clicks toggle the check without looking at enable.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TakeawayPay takeawayPay = mList.get(position);
                takeawayPay.setCheckOut(!takeawayPay.isCheckOut());
                mAdapter.notifyItemChanged(position);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void loadListData(SmartRefreshLayout refreshLayout, int index, int pageIndex) {

    }

    /**
     * Shows a dialog that cannot be closed by touching outside it; both of its button callbacks do
     * nothing here.
     */
    private void showDetail() {
        WithdrawDialog dialog = new WithdrawDialog(mActivity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickCancel() {

            }

            @Override
            public void onClickSure() {

            }
        });
        dialog.show();
    }

    /**
     * Sends the whole of mList, serialized by fastjson into one JSON string under pay_type, so
     * every row goes up with its current check state, not only the changed ones. Code 1 shows a
     * success tip and leaves the screen; any other code shows the server message.
     */
    private void save() {
        Map<String, Object> request = new HashMap<>();
        request.put("dep_id", mDeptId);
        request.put("company_id", company_id);
        request.put("pay_type", JSON.toJSONString(mList));
        request.put("token", SPUtil.getToken());

        addDisposable(HttpUtil.sendDlyRequest(new HttpUtil.DlyMethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(DlyApiService service) {
                return service.payUpdate(request);
            }
        })
                .subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        showHUD();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<Object> obj) {
                        if (obj.getCode() == 1) {
                            ToastUtils.showTipsSuccess(getString(R.string.save_success));
                            doOnBackPressed();
                        } else {
                            ToastUtils.showTipsFail(mActivity, obj.getMsg());
                        }
                    }

                    // RxJava delivers onError in place of onComplete, so onComplete is called by
                    // hand to hide the HUD before the timeout tip.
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
                }));
    }

    /**
     * Fetches the methods with user_type "1". A code of 1 or more replaces mList. When online pay
     * is not open, each returned row is set to enable "0" and unchecked, so a row tap starts the
     * prerequisite flow rather than selecting. A code below 1 keeps the old list and shows the
     * message.
     */
    private void getPayType() {
        Map<String, Object> request = new HashMap<>();
        request.put("dep_id", mDeptId);
        request.put("company_id", company_id);
        request.put("user_type", "1");
        request.put("token", SPUtil.getToken());

        addDisposable(HttpUtil.sendDlyRequest(new HttpUtil.DlyMethodSelect<List<TakeawayPay>>() {
            @Override
            public Observable<BaseObj<List<TakeawayPay>>> selectM(DlyApiService service) {
                return service.payFind(request);
            }
        })
                .subscribeWith(new BaseVpObserver<BaseObj<List<TakeawayPay>>>() {
                    @Override
                    protected void onStart() {
                        showHUD();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<List<TakeawayPay>> obj) {
                        if (obj.getCode() >= 1) {
                            mList.clear();
                            if (!StringUtils.isOnlineOpen()) {
                                for (TakeawayPay payType : obj.getData()) {
                                    payType.setEnable("0");
                                    payType.setCheckOut(false);
                                    mList.add(payType);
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

                    // Also reached from onError, so the HUD is hidden and doFinal runs on both
                    // success and failure.
                    @Override
                    public void onComplete() {
                        hideHUD();
                        doFinal();
                    }
                }));
    }
}
