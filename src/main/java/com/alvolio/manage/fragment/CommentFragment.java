/*
 * Hosts a two-page tab pager and a store picker popup built from the store list that SPUtil holds.
 * initView sets up the pager and then the picker, and the picker is rebuilt whenever a
 * PULISH_DEPT_LIST_FRAGMENT event arrives. Choosing a store saves it through SPUtil as the current
 * store and posts a PULISH_DEPT_CHANGE event carrying it, followed by two more events with empty
 * payloads. When the stored list is null or empty, the picker shows the demo store text, and a tap
 * opens a confirm dialog that routes to the add-store screen instead of the popup.
 */
package com.alvolio.manage.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.TestAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvp.BaseVpListFragment;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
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

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Registered with ARouter under this path, so other code can build this fragment by path rather
 * than by class.
 */
@Route(path = "/comment/fragment")
public class CommentFragment extends BaseVpListFragment<CommentContract.View,CommentContract.Presenter> implements CommentContract.View, EasyPermissions.PermissionCallbacks {

    /**
     * Shows the selected store's name and is the anchor the popup opens under.
     */
    @BindView(R.id.item_selecct_dept)
    TextView itemSelecctDept;
    @BindView(R.id.layout_home)
    RelativeLayout layoutHome;
    @BindView(R.id.middle_tab)
    SmartTabLayout middleTab;
    @BindView(R.id.top_viewpager)
    ViewPager topViewpager;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    private Activity mActivity = null;

    private FragmentPagerItems mFragmentPagerItems = null;
    private FragmentPagerItemAdapter mFragmentPagerItemAdapter = null;

    /**
     * Stays null until a build finds a non-empty store list; each such build replaces it with a
     * new popup.
     */
    private QMUIPopup mNormalAllPopup;

    private TestAdapter mAllDeptListAdapter = null;

    /**
     * Replaced by SPUtil.getDeptList() on every build, and kept index-aligned with deptList.
     */
    private List<DeptListResponse> deptListResponseList = new ArrayList<>();


    /**
     * Names taken from deptListResponseList in the same order, so a popup row position indexes
     * both lists.
     */
    private List<String> deptList = null;

    private DeptInfoResponse mDeptInfoResponse = null;

    @Override
    protected void initView() {
        regEvent = true;
        mActivity = getActivity();
        // The tabs are set up before the picker; the picker build may post events as soon as it
        // runs.
        initTopTabs();
        initNormalPopupIfNeed();
    }

    @Override
    protected void onEvent(BaseEventbusBean eventbusBean) {
        super.onEvent(eventbusBean);

        int type = eventbusBean.getType();
        L.d(TAG,type+"====="+eventbusBean.getObj().toString());
        // Rebuilds the store list, popup and current selection from what SPUtil now holds.
        if (EventBusBean.PULISH_DEPT_LIST_FRAGMENT == type){
            initNormalPopupIfNeed();
        }
    }

    /**
     * Read by onViewClicked to choose between showing the popup and offering to add a store.
     */
    private boolean hasDeptList = false;

    private void initNormalPopupIfNeed() {
        // A fresh list on each call keeps names from piling up across rebuilds.
        deptList = new ArrayList<>();
        deptListResponseList = SPUtil.getDeptList();
        if (null != deptListResponseList && deptListResponseList.size() > 0) {
            for (DeptListResponse deptListResponse : deptListResponseList) {
                deptList.add(deptListResponse.getDep_comp_name());
            }
            hasDeptList = true;
            mAllDeptListAdapter = new TestAdapter("1", mActivity, deptList);

            DeptListResponse deptListResponse1 = SPUtil.getCurentDept();
            // With no saved current store, the first entry is chosen and saved. For example, for a
            // list [A, B], "A" is shown and setSelectDept(0) saves A and posts all three events.
            if (null == deptListResponse1){
                mAllDeptListAdapter.setSelectText(deptList.get(0));
                itemSelecctDept.setText(deptList.get(0));
                setSelectDept(0);
            }else {
                // With a saved store, its name is shown and only the change event is posted. It is
                // not saved again, and its name is not checked against the list.
                mAllDeptListAdapter.setSelectText(deptListResponse1.getDep_comp_name());
                itemSelecctDept.setText(deptListResponse1.getDep_comp_name());
                publishDeptInfo(deptListResponse1);
            }

            // The popup row position picks the name from deptList, and setSelectDept reads the
            // same index from deptListResponseList.
            mAllDeptListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (ClickUtil.getInstance().isDoubleClick(view))
                    return;

                String shopName = deptList.get(position);
                itemSelecctDept.setText(shopName);
                mAllDeptListAdapter.setSelectText(shopName);
                // Redraws every row so the highlight moves from the old selection to the new one.
                mAllDeptListAdapter.notifyDataSetChanged();

                setSelectDept(position);

                if (mNormalAllPopup != null) {
                    mNormalAllPopup.dismiss();
                }
            });
            // The popup content has a scrolling store list plus an add-store button that routes to
            // the same screen as the add dialog.
            mNormalAllPopup = new QMUIPopup(getContext(), QMUIPopup.DIRECTION_BOTTOM);
            View contentView = View.inflate(mActivity, R.layout.layout_item_popuview_select, null);
            MaxHeightRecyclerView recyclerView = (MaxHeightRecyclerView) contentView.findViewById(R.id.item_select_recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            recyclerView.setAdapter(mAllDeptListAdapter);

            TextView tvAdd = (TextView) contentView.findViewById(R.id.item_add_dept);
            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.getInstance().isDoubleClick(v))
                        return;

                    ARouter.getInstance().build("/main/business/activity")
                            .navigation();
                    if (mNormalAllPopup != null) {
                        mNormalAllPopup.dismiss();
                    }
                }
            });

            LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // dip2px turns 5 dp into pixels for the top margin of the content.
            parms.topMargin = DensityUtils.dip2px(mActivity, 5);
            contentView.setLayoutParams(parms);
            mNormalAllPopup.setContentView(contentView);
            // Shifts the popup 15 dp upward when it opens below the anchor.
            mNormalAllPopup.setPositionOffsetYWhenBottom(DensityUtils.dip2px(mActivity, -15));
            mNormalAllPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
            mNormalAllPopup.setPreferredDirection(QMUIPopup.DIRECTION_BOTTOM);
            mNormalAllPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }else {
            // Clearing the flag makes the next picker tap show the add-store dialog.
            hasDeptList = false;
            itemSelecctDept.setText(getString(R.string.demo_store));
        }
    }

    /**
     * Only positions below the list size are used, and a null entry is skipped. Otherwise the
     * store is saved as current, and then the change event and the FRAGMENT4 and FRAGMENT5 events
     * are posted in that order.
     */
    private void setSelectDept(int position){
        if (null != deptListResponseList && 0 != deptListResponseList.size() && position < deptListResponseList.size()){
            DeptListResponse itemDept = deptListResponseList.get(position);
            if (null != itemDept){
                SPUtil.setCurentDept(mActivity,itemDept);
                publishDeptInfo(itemDept);

                EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_DEPT_LIST_FRAGMENT4,""));
                EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_DEPT_LIST_FRAGMENT5,""));
            }
        }
    }

    /**
     * Subscribers receive the chosen DeptListResponse as the event object.
     */
    private void publishDeptInfo(DeptListResponse itemDept){
        EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_DEPT_CHANGE,itemDept));
    }

    /**
     * Builds two pages whose titles come from string resources. The pager gets its adapter before
     * SmartTabLayout is attached, because the tab strip reads its tabs from that adapter.
     */
    private void initTopTabs(){
        String[] str = {getString(R.string.store_manage), getString(R.string.comment_manage)};

        mFragmentPagerItems = new FragmentPagerItems(mActivity);
        mFragmentPagerItems.add(FragmentPagerItem.of(str[0], BaseDeptManageFragment.class));
        mFragmentPagerItems.add(FragmentPagerItem.of(str[1], BaseCommentManageFragment.class));

        // The child fragment manager nests the two page fragments inside this fragment.
        mFragmentPagerItemAdapter = new FragmentPagerItemAdapter(getChildFragmentManager(),mFragmentPagerItems);
        topViewpager.setAdapter(mFragmentPagerItemAdapter);
        middleTab.setViewPager(topViewpager);
    }

    @Override
    public CommentContract.View createView() {
        return this;
    }

    @Override
    public CommentContract.Presenter createPresenter() {
        return new CommentPresenter(this,null);
    }

    @Override
    public void loadListData(boolean refresh, SmartRefreshLayout layout, int page, int pageSize) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout comes from the base class, and the @BindView fields are filled only after it
        // returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and removes the picker click listener.
        unbinder.unbind();
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_comment;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * Acts only when EasyPermissions reports that a permission was permanently denied; it then
     * offers the app settings screen. A plain denial does nothing here.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // If any permission was permanently denied, direct the user to the app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置屏幕以修改应用权限")
                    .setTitle("必需权限")
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // Hands the system result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 立即新增门店
     */
    private void showAddDeptDialog(){
        // A tap outside does not close the dialog. Confirm routes to the add-store screen, and
        // cancel only closes the dialog.
        CustomTipsDialog tipsDialog = new CustomTipsDialog(mActivity);
        tipsDialog.setSureText(getString(R.string.confirm));
        tipsDialog.setCancelText(getString(R.string.cancel));
        tipsDialog.setMsg(getString(R.string.add_dept_now));
        tipsDialog.setCanceledOnTouchOutside(false);
        tipsDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                ARouter.getInstance().build("/main/business/activity")
                        .navigation();
            }

            @Override
            public void onClickCancel() {

            }
        });
        tipsDialog.show();
    }

    @OnClick(R.id.item_selecct_dept)
    public void onViewClicked(View v) {
        // Drops a tap that ClickUtil judges to be a repeat of a recent one.
        if (ClickUtil.getInstance().isDoubleClick(v))
            return;

        // Without a stored list there is nothing to pick, so the user is offered the add-store
        // dialog instead.
        if (!hasDeptList){
            showAddDeptDialog();
            return;
        }
        switch (v.getId()) {
            case R.id.item_selecct_dept:
                if (mNormalAllPopup != null) {
                    mNormalAllPopup.show(itemSelecctDept);
                }
                break;
        }
    }
}
