/*
 * Shows the tables of the current department, grouped as the server returns them. The user checks
 * tables, singly or all at once, and then either moves on to choosing a code style or, after
 * confirming, resets the codes of the checked tables. mList is the one list the adapter draws
 * from. selectList is rebuilt from the check flags in mList after every select-all click or
 * adapter check change, and doNext and resetCode read table ids from it. The reset button is
 * clickable and dark only while a checked table has an auto-generate flag of "1". Each successful
 * list fetch clears the selection and writes the list to a local cache.
 */
package com.alvolio.manage.activity.depstore.table;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.GenerateCodeAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvc.BaseVcListActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.interfaces.GenerateCodeListener;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.DeptIdRequest;
import com.alvolio.manage.net.response.DeptListResponse;
import com.alvolio.manage.net.response.QRCodeListResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.CustomBottomSheet;
import com.alvolio.manage.widget.CustomTipsDialog;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 生成普通桌码
 */
@Route(path = "/generate/code/activity")
public class GenerateCodeActivity extends BaseVcListActivity {

    /**
     * The annotated fields and the onViewClicked handler are wired by ButterKnife.bind in
     * onCreate.
     */
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.reset)
    TextView reset;

    @BindView(R.id.next)
    TextView next;

    @BindView(R.id.selcect_all)
    CheckBox selectAll;


    /**
     * The same instance is handed to the adapter in initRecyclerView, so later updates must clear
     * and refill it in place; reassigning it would leave the adapter showing the old list.
     */
    List<QRCodeListResponse> mList = new ArrayList<>();
    /**
     * Holds the checked table items across all groups; it is always rebuilt from scratch rather
     * than patched, so it can't collect duplicates.
     */
    List<QRCodeListResponse.ListInfoBean> selectList = new ArrayList<>();
    /**
     * Read from SPUtil in initView; while it is null, requestList does nothing and the add-table
     * menu opens no screen.
     */
    DeptListResponse currentDept;
    GenerateCodeAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_generate_code;
    }


    /**
     * Adds a back button, the title, and a right-hand text button with a 15 dp right margin that
     * opens the add-table menu.
     */
    @Override
    protected void initTitle() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.generate_code));
        TextView addTable = (TextView) View.inflate(mActivity, R.layout.layout_item_right_btn_add_matter, null);
        addTable.setText(getString(R.string.add_table));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.rightMargin = DensityUtils.dip2px(mActivity, 15);
        mTopBar.addRightView(addTable, R.id.right_btn, layoutParams);
        addTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A repeat tap caught by ClickUtil is ignored, so the bottom sheet is not opened
                // twice.
                if (ClickUtil.getInstance().isDoubleClick(v)) {
                    return;
                }
                showAddTableDialog();

            }
        });
    }

    /**
     * Loading more is turned off because requestList fetches the whole table list in one call.
     */
    @Override
    protected void initView() {
        regEvent = true;
        mRefreshLayout.setEnableLoadMore(false);
        rlRefreshLayout = mRefreshLayout;
        super.initView();
        // The department is read before the list is loaded, since requestList needs its id.
        currentDept = SPUtil.getCurentDept();
        initNativeList();
        initRecyclerView();
        onRefresh(mRefreshLayout);
    }

    /**
     * When another screen posts PULISH_GENERATE_CODE_LIST, the list is reloaded; the null check
     * skips the reload if the refresh layout is not bound.
     */
    @Override
    protected void onEvent(BaseEventbusBean eventbusBean) {
        super.onEvent(eventbusBean);
        if (eventbusBean.getType() == EventBusBean.PULISH_GENERATE_CODE_LIST) {
            if (mRefreshLayout != null) {
                onRefresh(mRefreshLayout);
            }
        }
    }

    /**
     * The page index and reason are ignored; every load, first or refresh, fetches the full list.
     */
    @Override
    public void loadListData(SmartRefreshLayout refreshL, int pageIndex, int Reason) {
        requestList();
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

    /**
     * One handler serves the select-all box, the next button and the reset button; it branches on
     * the view's id after a shared double-click guard.
     */
    @OnClick({R.id.selcect_all, R.id.next, R.id.reset})
    public void onViewClicked(View view) {
        if (ClickUtil.getInstance().isDoubleClick(view)) return;
        switch (view.getId()) {
            case R.id.selcect_all:
                // isChecked already holds the box's new state when the click arrives. For example,
                // checking it with two groups of 3 and 2 tables sets every check_all and check
                // flag to 1 and fills selectList with 5 items; unchecking sets them all to 0 and
                // leaves selectList empty.
                boolean b = selectAll.isChecked();
                selectList.clear();
                int checked = b ? 1 : 0;
                boolean isExitAutoCode = false;
                for (QRCodeListResponse goodsList : mList) {
                    goodsList.setCheck_all(checked);
                    for (QRCodeListResponse.ListInfoBean detailsBean : goodsList.getList_info()) {
                        detailsBean.setCheck(checked);
                        if (checked == 1) {
                            selectList.add(detailsBean);
                            if (StringUtils.getStringText(detailsBean.getAuto_generate_code_flag()).equals("1")) {
                                isExitAutoCode = true;
                            }
                        }
                    }
                }
                // The adapter is refreshed because the check flags were changed directly on the
                // beans it displays.
                mAdapter.notifyDataSetChanged();
                // When nothing is checked, isExitAutoCode stays false, so reset is made
                // unclickable and greyed.
                reset.setClickable(isExitAutoCode);
                reset.setTextColor(getResources().getColor(isExitAutoCode?R.color.color505050:R.color.color979797));
                break;
            case R.id.next:
                doNext();

                break;
            case R.id.reset:
                reset();
                break;

        }
    }

    private void initRecyclerView() {
        mList.clear();
        mAdapter = new GenerateCodeAdapter(mActivity, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        // The adapter reports each check change with the full group list. This callback recomputes
        // selectList, the select-all state and the reset button from the flags, so it does not
        // depend on which box changed.
        mAdapter.setAttentionTableListener(new GenerateCodeListener() {
            @Override
            public void onCheckChangeParent(List<QRCodeListResponse> list) {
                selectList.clear();
                boolean allAllCheck = true;
                boolean isExitAutoCode = false;
                for (QRCodeListResponse goodsList : list) {
                    Log.d("vip bean ", goodsList.toString());
                    // Select-all stays checked only if every group's check_all is nonzero. With
                    // groups A (check_all 1) and B (check_all 0, one table checked), the box is
                    // unchecked and selectList holds all of A's checked tables plus B's one.
                    if (goodsList.getCheck_all() == 0) {
                        allAllCheck = false;
                    }
                    for (QRCodeListResponse.ListInfoBean detailsBean : goodsList.getList_info()) {
                        if (detailsBean.getCheck() == 1) {
                            selectList.add(detailsBean);
                            if (StringUtils.getStringText(detailsBean.getAuto_generate_code_flag()).equals("1")) {
                                isExitAutoCode = true;
                            }
                        }
                    }

                }
                // setChecked from code fires no click listener, so this does not re-enter the
                // select-all branch of onViewClicked.
                selectAll.setChecked(allAllCheck);
                reset.setClickable(isExitAutoCode);
                reset.setTextColor(getResources().getColor(isExitAutoCode?R.color.color505050:R.color.color979797));
            }

            @Override
            public void onCheckChange(List<QRCodeListResponse.ListInfoBean> list) {

            }
        });
    }

    /**
     * Offers a two-item menu: single add (tag 0) or batch add (tag 1).
     */
    private void showAddTableDialog() {
        CustomBottomSheet.BottomSheetBuilder builder = new CustomBottomSheet.BottomSheetBuilder(mActivity);

        builder.addItem(getString(R.string.add_table_normal), 0);
        builder.addItem(getString(R.string.add_table_batch), 1);
        builder.setOnSheetItemClickListener(new CustomBottomSheet.BottomSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView) {
                // The sheet is dismissed before the guards, so it closes even when a repeat tap or
                // a missing department stops navigation.
                dialog.dismiss();
                if (ClickUtil.getInstance().isDoubleClick(itemView)) return;
                if (currentDept == null) {
                    return;
                }
                // The switch relies on the item view's tag holding the int passed to addItem; any
                // other tag value falls to default and does nothing.
                int type = (int) itemView.getTag();
                switch (type) {
                    case 0:
                        // A table id of -1 with edit mode false opens the table screen for a new
                        // table in the current department.
                        ARouter
                                .getInstance()
                                .build("/add/table/activity")
                                .withInt("K_CURENT_DEPT_ID", currentDept.getDep_ID())
                                .withInt("K_CURENT_TABLE_ID", -1)
                                .withBoolean("K_MATTER_EDIT", false)
                                .withString("K_SETEDITEXT_TITLE", getString(R.string.add_table))
                                .navigation();
                        break;
                    case 1:
                        ARouter
                                .getInstance()
                                .build("/add/batch/table/activity")
                                .withInt("K_CURENT_DEPT_ID", currentDept.getDep_ID())
                                .withString("K_SETEDITEXT_TITLE", getString(R.string.add_table_batch_title))
                                .navigation();
                        break;
                    default:
                        break;
                }
            }
        }).build().show();

    }

    /**
     * 下一步
     */
    private void doNext() {
        // With nothing checked, the user gets a warning and no navigation happens.
        if (selectList.isEmpty()) {
            ToastUtils.showTipsWarning(getString(R.string.select_table_first));
            return;
        }
        ArrayList<Integer> code = new ArrayList<>();
        boolean isExitAutoCode = false;
        for (QRCodeListResponse.ListInfoBean list : selectList) {
            code.add(list.getId());
            if (StringUtils.getStringText(list.getAuto_generate_code_flag()).equals("1")) {
                isExitAutoCode = true;
            }
        }
        // A static field on StringUtils is set to "1" before opening the style screen, so state
        // shared through it changes for the whole app.
        StringUtils.orderModelId = "1";
        ARouter
                .getInstance()
                .build("/code/style/activity")
                .withIntegerArrayList("K_CODE", code)
                .withBoolean("K_NAME", isExitAutoCode)
                .navigation();
    }

    /**
     * 重置桌码
     */
    private void reset() {
        // Reset needs at least one checked table; the actual request runs only if the user
        // confirms the dialog.
        if (selectList.isEmpty()) {
            ToastUtils.showTipsWarning(getString(R.string.select_table_first));
            return;
        }
        CustomTipsDialog customTipsDialog = new CustomTipsDialog(mActivity);
        customTipsDialog.setSureText(getString(R.string.confirm));
        customTipsDialog.setCancelText(getString(R.string.cancel));
        customTipsDialog.setMsg(getString(R.string.reset_dep_code));
        // Touching outside does not close the dialog, so the user must pick confirm or cancel.
        customTipsDialog.setCanceledOnTouchOutside(false);
        customTipsDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {

            @Override
            public void onClickSure() {
                resetCode();
            }

            @Override
            public void onClickCancel() {

            }
        });
        customTipsDialog.show();
    }

    /**
     * Loads the list cached under the same key that saveNativeList writes; a missing cache leaves
     * mList unchanged.
     */
    private void initNativeList() {
        Object lodeNativeCache = mActivity.lodeNativeCache("generateCodeList");
        if (lodeNativeCache == null) {
            return;
        }
        try {
            // A cached object that is not a List makes this cast throw; the exception is swallowed
            // and mList keeps its current value.
            mList = (List<QRCodeListResponse>) lodeNativeCache;
        } catch (Exception e) {

        }
    }

    /**
     * The cast needs mList's runtime class to be Serializable, which holds for the ArrayList this
     * activity creates.
     */
    private void saveNativeList() {
        if (mList != null) {
            mActivity.saveNativeCache("generateCodeList", (Serializable) mList);
        }
    }

    /**
     * Sends the checked table ids with the session token to unbindgencode. A result code of 1
     * reloads the list, which also clears the selection; any other code shows the server message.
     */
    private void resetCode() {
        Map<String, Object> resetCodeNetMap = new HashMap<>();
        ArrayList<Integer> code = new ArrayList<>();
        for (QRCodeListResponse.ListInfoBean list : selectList) {
            code.add(list.getId());
        }
        resetCodeNetMap.put("table_ids", code);
        resetCodeNetMap.put("token", SPUtil.getToken());
        addDisposable(HttpUtil
                .sendRequest(
                        new HttpUtil.MethodSelect<Object>() {

                            @Override
                            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                                return apiService.unbindgencode(resetCodeNetMap);
                            }
                        }
                )
                .subscribeWith(
                        new BaseVpObserver<BaseObj<Object>>() {
                            @Override
                            protected void onStart() {
                                super.onStart();
                                GenerateCodeActivity.this.showHUD();
                            }

                            @Override
                            public void onNextSuccess(BaseObj<Object> response) {
                                L.d("成功返回数据" + response.getData());
                                if (response.getCode() == 1) {
                                    onRefresh(mRefreshLayout);
                                } else {
                                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                                }
                            }

                            // The observer does not run onComplete after onError on its own, so it
                            // is called here to hide the HUD and finish the refresh.
                            @Override
                            public void onError(Throwable e) {
                                L.e(TAG, e.toString());
                                ToastUtils.showTimeOut(mActivity);
                                onComplete();
                            }

                            @Override
                            public void onComplete() {
                                GenerateCodeActivity.this.doFinal();
                                GenerateCodeActivity.this.hideHUD();
                            }
                        }
                ));
    }


    /**
     * Fetches every table group of the current department. On result code 1 with non-null data, it
     * replaces mList's contents, clears the selection and select-all box, disables reset and
     * caches the new list; null data leaves the screen as it was.
     */
    private void requestList() {
        if (currentDept == null) {
            return;
        }
        DeptIdRequest request = new DeptIdRequest(currentDept.getDep_ID());
        addDisposable(HttpUtil
                .sendRequest(new HttpUtil.MethodSelect<List<QRCodeListResponse>>() {
                    @Override
                    public Observable<BaseObj<List<QRCodeListResponse>>> selectM(ApiService apiService) {
                        return apiService.gentablelist(request);
                    }
                })
                .subscribeWith(new BaseVpObserver<BaseObj<List<QRCodeListResponse>>>() {
                    // The HUD is shown when the subscription starts and hidden in onComplete,
                    // which onError also calls, so it goes away on success and on failure.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        showHUD();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<List<QRCodeListResponse>> response) {
                        L.d("成功返回数据" + response.getData());
                        if (response.getCode() == 1) {
                            List<QRCodeListResponse> list = response.getData();
                            if (list != null) {
                                mList.clear();
                                mList.addAll(list);
                                mAdapter.notifyDataSetChanged();
                                selectList.clear();
                                selectAll.setChecked(false);
                                reset.setClickable(false);
                                reset.setTextColor(getResources().getColor(R.color.color979797));
                                saveNativeList();
                            }
                        } else {
                            ToastUtils.showTipsFail(mActivity, response.getMsg());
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
                        doFinal();
                        hideHUD();
                    }
                }));
    }


}
