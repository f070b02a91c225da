/*
 * Shows a department selector and an online-store button, keeps the chosen department in SPUtil
 * and broadcasts each change over EventBus. initView loads the saved department list, builds a
 * popup list and sets the selector's text. A PULISH_QUALITY_REVIEW_PAGE event rebuilds the list
 * and popup. Choosing an entry saves it as the current department and posts one change event plus
 * four refresh events. With no saved list, both buttons open a dialog that leads to the
 * add-department screen instead.
 */
package com.alvolio.manage.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.TestAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvp.BaseVpListFragment;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.interfaces.RoleEnums;
import com.alvolio.manage.mvp.contract.CommentContract;
import com.alvolio.manage.mvp.presenter.CommentPresenter;
import com.alvolio.manage.net.response.DeptInfoResponse;
import com.alvolio.manage.net.response.DeptListResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.widget.CustomTipsDialog;
import com.alvolio.manage.widget.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/open/fragment")
public class OpenFragment extends BaseVpListFragment<CommentContract.View, CommentContract.Presenter> implements CommentContract.View, EasyPermissions.PermissionCallbacks {
    /**
     * Shows the current department's name, or the demo-store text when no list is saved; it also
     * anchors the popup.
     */
    @BindView(R.id.item_selecct_dept)
    TextView itemSelecctDept;
    @BindView(R.id.open_online_dep)
    TextView openOnlineDep;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Captured in initView and used as the context for the adapter, popup inflation, the dialog
     * and saving the current department.
     */
    private Activity mActivity = null;
    private TestAdapter
            mAllDeptListAdapter = null;
    /**
     * Stays null until a non-empty department list has been loaded, so every use checks for null.
     */
    private QMUIPopup mNormalAllPopup;
    /**
     * Entry i here matches name i in deptList because both are filled in one pass, and popup
     * positions are mapped back through this list.
     */
    private List<DeptListResponse> deptListResponseList = new ArrayList<>();
    private List<String> deptList = null;
    private DeptInfoResponse mDeptInfoResponse = null;
    /**
     * Gates both buttons: while false, a click shows the add-department dialog instead.
     */
    private boolean hasDeptList = false;

    @Override
    protected int getLayout() {
        return R.layout.fragment_open;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {
        // The button is enabled only when the stored permissions include the online-store
        // management key.
        if (SPUtil.getPermissions(RoleEnums.ROLE_ONLINE_STORE_MGT.getKey())) {
            openOnlineDep.setEnabled(true);
        } else {
            openOnlineDep.setEnabled(false);
        }
    }

    /**
     * Left empty: this fragment loads no paged list.
     */
    @Override
    public void loadListData(boolean isRefresh, SmartRefreshLayout refreshLayout, int page, int size) {

    }

    @Override
    public CommentContract.Presenter createPresenter() {
        return new CommentPresenter(null, null);
    }

    @Override
    public CommentContract.View createView() {
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding uses the view the base class returns, and the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the view is destroyed; a second unbind would throw.
        unbinder.unbind();
    }

    @OnClick({R.id.item_selecct_dept, R.id.open_online_dep})
    public void onViewClicked(View view) {
        // A tap that ClickUtil reports as a repeat is dropped before any branch runs.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_selecct_dept:
                if (!hasDeptList) {
                    //未添加过部门 设置按钮引导添加部门
                    showAddDeptDialog();
                    return;
                }
                // The popup opens anchored under the selector text.
                if (mNormalAllPopup != null) {
                    mNormalAllPopup.show(itemSelecctDept);
                }

                break;
            case R.id.open_online_dep:
                if (!hasDeptList) {
                    //未添加过部门 设置按钮引导添加部门
                    showAddDeptDialog();
                    return;
                }
                // Posts PULISH_ONLINE_TAB with the value 1 for any listener to act on.
                BaseEventbusBean baseEventbusBean = new BaseEventbusBean<Integer>(EventBusBean.PULISH_ONLINE_TAB, 1);
                EventBus.getDefault().post(baseEventbusBean);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onEvent(BaseEventbusBean event) {
        super.onEvent(event);
        int type = event.getType();
        L.d(TAG, type + "=====" + event.getObj().toString());
        switch (type) {
            // Rebuilds the list and popup so that a changed saved list shows up.
            case EventBusBean.PULISH_QUALITY_REVIEW_PAGE:
                initNormalPopupIfNeed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        regEvent = true;
        mActivity = getActivity();
        initNormalPopupIfNeed();
    }

    /**
     * 更换门店
     */
    private void initNormalPopupIfNeed() {
        // Each call starts from a new list and builds a new adapter and popup, so repeated calls
        // replace rather than append.
        deptList = new ArrayList<>();
        deptListResponseList = SPUtil.getDeptList();
        if (deptListResponseList != null && deptListResponseList.size() > 0) {
            for (DeptListResponse info : deptListResponseList) {
                deptList.add(info.getDep_comp_name());
            }
            hasDeptList = true;
            mAllDeptListAdapter = new TestAdapter("1", mActivity, deptList);
            DeptListResponse deptListResponse = SPUtil.getCurentDept();
            // With no saved current department, the first entry is shown and saved through
            // setSelectDept, which posts five events. With a saved one, its name is shown and only
            // the change event is posted. For example, with list [A, B]: no saved entry shows A
            // and stores it, while a saved B shows B and stores nothing.
            if (deptListResponse == null) {
                mAllDeptListAdapter.setSelectText(deptList.get(0));
                itemSelecctDept.setText(deptList.get(0));
                setSelectDept(0);
            } else {
                mAllDeptListAdapter.setSelectText(deptListResponse.getDep_comp_name());
                itemSelecctDept.setText(deptListResponse.getDep_comp_name());
                publishDeptInfo(deptListResponse);
            }
            mAllDeptListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (ClickUtil.getInstance().isDoubleClick(view)) {
                        return;
                    }
                    // position indexes deptList and, in setSelectDept, deptListResponseList in the
                    // same order.
                    String deptListBeanEntity = deptList.get(position);
                    itemSelecctDept.setText(deptListBeanEntity);
                    mAllDeptListAdapter.setSelectText(deptListBeanEntity);
                    // Redraws the rows so the highlight moves to the new selection.
                    mAllDeptListAdapter.notifyDataSetChanged();
                    setSelectDept(position);
                    if (mNormalAllPopup != null) {
                        mNormalAllPopup.dismiss();
                    }
                }
            });

            // The popup is set to open below its anchor.
            mNormalAllPopup = new QMUIPopup(getContext(), QMUIPopup.DIRECTION_BOTTOM);
            View popupView = View.inflate(mActivity, R.layout.layout_item_popuview_select, null);
            MaxHeightRecyclerView popupRecyclerView = (MaxHeightRecyclerView) popupView.findViewById(R.id.item_select_recyclerView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
            popupRecyclerView.setLayoutManager(layoutManager);
            popupRecyclerView.setAdapter(mAllDeptListAdapter);
            TextView itemAddDept = (TextView) popupView.findViewById(R.id.item_add_dept);
            itemAddDept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickUtil.getInstance().isDoubleClick(view)) {
                        return;
                    }
                    // Same add-department route as the dialog; the popup is then closed.
                    ARouter.getInstance().build("/main/business/activity").navigation();
                    if (mNormalAllPopup != null) {
                        mNormalAllPopup.dismiss();
                    }
                }
            });
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // dip2px turns density-independent sizes into pixels: a 5 top margin, and a -15 offset
            // that raises the popup when it opens below the anchor.
            linearParams.topMargin = DensityUtils.dip2px(mActivity, 5);
            popupView.setLayoutParams(linearParams);
            mNormalAllPopup.setContentView(popupView);
            mNormalAllPopup.setPositionOffsetYWhenBottom(DensityUtils.dip2px(mActivity, -15));

            mNormalAllPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
            mNormalAllPopup.setPreferredDirection(QMUIPopup.DIRECTION_BOTTOM);
            mNormalAllPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        } else {
            hasDeptList = false;
            // The selector then shows the demo-store text and the popup stays as it was.
            itemSelecctDept.setText(getString(R.string.demo_store));
        }

    }


    /**
     * Returns without saving or posting when the list is empty, the position is past its end, or
     * the entry is null.
     */
    private void setSelectDept(int postion) {
        if (deptListResponseList == null || deptListResponseList.size() == 0) {
            return;
        }
        if (postion >= deptListResponseList.size()) {
            return;
        }
        DeptListResponse deptListResponse = deptListResponseList.get(postion);
        if (deptListResponse != null) {
            // Saved before any event is posted, so a receiver that reads the stored current
            // department sees the new one.
            SPUtil.setCurentDept(mActivity, deptListResponse);
            publishDeptInfo(deptListResponse);

            // Four refresh events follow, each with an empty-string payload.
            BaseEventbusBean deptEventbusBean3 = new BaseEventbusBean<String>(EventBusBean.PULISH_DEPT_LIST_FRAGMENT4, "");
            EventBus.getDefault().post(deptEventbusBean3);
            BaseEventbusBean deptEventbusBean6 = new BaseEventbusBean<String>(EventBusBean.PULISH_DEPT_OPERATE, "");
            EventBus.getDefault().post(deptEventbusBean6);
            BaseEventbusBean deptEventbusBean7 = new BaseEventbusBean<String>(EventBusBean.PULISH_ONLINE_PAGE, "");
            EventBus.getDefault().post(deptEventbusBean7);
            BaseEventbusBean deptEventbusBean8 = new BaseEventbusBean<String>(EventBusBean.PULISH_DEPT_LIST_FRAGMENT5, "");
            EventBus.getDefault().post(deptEventbusBean8);
        }
    }

    private void publishDeptInfo(DeptListResponse deptListResponse) {
        // The payload is the department object itself.
        BaseEventbusBean deptEventbusBean2 = new BaseEventbusBean<DeptListResponse>(EventBusBean.PULISH_DEPT_CHANGE, deptListResponse);
        EventBus.getDefault().post(deptEventbusBean2);
    }

    /**
     * Permission callbacks are empty; this fragment requests no permissions here.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    private void showAddDeptDialog() {
        CustomTipsDialog dialog = new CustomTipsDialog(mActivity);
        dialog.setSureText(getString(R.string.confirm));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setMsg(getString(R.string.add_dept_now));
        // Only the buttons close the dialog. Confirm opens the add-department screen and cancel
        // does nothing.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                ARouter.getInstance().build("/main/business/activity").navigation();
            }

            @Override
            public void onClickCancel() {

            }
        });
        dialog.show();
    }

}
