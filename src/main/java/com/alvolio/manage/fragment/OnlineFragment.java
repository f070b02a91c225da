/*
 * Shows the online-store page, with a store picker, a single-image banner and a list of operation
 * entries filtered by the user's permissions. initView builds the store popup from the stored
 * store list, wires the entry list, fills it from the permission checks and loads the cached
 * banner. onEvent runs those same steps again when other parts of the app post a store-list
 * change, a permission change or a new banner. Choosing a store saves it through SPUtil, tells
 * MainActivity to switch permissions, and posts several refresh events. Until a store list exists,
 * hasDeptList is false, and both the picker and the entries open an "add store" dialog instead.
 */
package com.alvolio.manage.fragment;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.activity.common.ScaleImageActivity2;
import com.alvolio.manage.adapter.OnlineAdapter;
import com.alvolio.manage.adapter.TestAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.bean.OperateBean;
import com.alvolio.manage.base.bean.ScaleImageBean;
import com.alvolio.manage.base.mvp.BaseVpListFragment;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.interfaces.RoleEnums;
import com.alvolio.manage.mvp.contract.CommentContract;
import com.alvolio.manage.mvp.presenter.CommentPresenter;
import com.alvolio.manage.net.response.BannerResponse;
import com.alvolio.manage.net.response.DepConfigResponse;
import com.alvolio.manage.net.response.DeptInfoResponse;
import com.alvolio.manage.net.response.DeptListResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.GlideImageLoader;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.CustomTipsDialog;
import com.alvolio.manage.widget.MaxHeightRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Registered with ARouter under this path so it can be built by path. The presenter and permission
 * callbacks it implements have empty bodies here.
 */
@Route(path = "/online/fragment")
public class OnlineFragment extends BaseVpListFragment<CommentContract.View, CommentContract.Presenter> implements CommentContract.View, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.item_selecct_dept)
    TextView itemSelecctDept;
    @BindView(R.id.item_banner)
    Banner banner;
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;
    private MainActivity mActivity = null;
    private TestAdapter mAllDeptListAdapter = null;
    private QMUIPopup mNormalAllPopup;
    /**
     * Replaced by SPUtil.getDeptList() on every call to initNormalPopupIfNeed and may become null.
     * Its indices line up with deptList.
     */
    private List<DeptListResponse> deptListResponseList = new ArrayList<>();
    /**
     * Store names in the same order as deptListResponseList, so a popup position picks the same
     * store from both lists.
     */
    private List<String> deptList = null;
    private DeptInfoResponse mDeptInfoResponse = null;
    /**
     * Gates every entry click and the picker click. It is false when the stored store list is null
     * or empty.
     */
    private boolean hasDeptList = false;
    OnlineAdapter mAdapter;
    /**
     * The same list object is handed to mAdapter. initAuthPage clears and refills it in place so
     * the adapter keeps seeing it.
     */
    private List<OperateBean> mList = new ArrayList<>();
    /**
     * 外卖详情
     */
    DepConfigResponse depConfig;
    /**
     * 外卖开关
     */
    private boolean enable = false;

    /**
     * Holds at most one image, because getHomeBanner clears it and adds the single banner string.
     */
    private ArrayList<String> imageDeptPicList = new ArrayList<>();

    @Override
    protected void onEvent(BaseEventbusBean baseEventbusBean) {
        super.onEvent(baseEventbusBean);
        int type = baseEventbusBean.getType();
        L.d(TAG, type + "=====" + baseEventbusBean.getObj().toString());
        // PULISH_DEPT_ONLINE rebuilds the picker from the store list now saved. PULISH_CHANGE_AUTH
        // refreshes the permission-based entries. PULISH_ONLINE_BANNER expects a BannerResponse in
        // obj.
        if (EventBusBean.PULISH_DEPT_ONLINE == type) {
            initNormalPopupIfNeed();
        } else if (EventBusBean.PULISH_CHANGE_AUTH == type) {
            initAuthPage();
        } else if (EventBusBean.PULISH_ONLINE_BANNER == type) {
            getHomeBanner((BannerResponse) baseEventbusBean.getObj());
        }
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_online;
    }

    @Override
    protected void initView() {
        super.initView();
        regEvent = true;

        // This fragment must be hosted by MainActivity, otherwise the cast throws. publishDeptInfo
        // depends on mActivity through chooseDeptAuth.
        mActivity = (MainActivity) getActivity();
        initNormalPopupIfNeed();
        // initData creates mAdapter before initAuthPage runs, so the refill on the next line
        // reaches a live adapter.
        initData();
        initAuthPage();
        getHomeBanner(SPUtil.getBanner());
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    private void getHomeBanner(BannerResponse bannerResponse) {
        // The banner null check also covers events that arrive after onDestroyView, because
        // unbinding nulls the bound fields.
        if (bannerResponse == null || banner == null) {
            return;
        }
        imageDeptPicList.clear();
        // A new banner replaces the old image rather than being added to it.
        imageDeptPicList.add(StringUtils.getStringText(bannerResponse.getBanner()));
        initBanner();
    }

    private void initAuthPage() {
        mList.clear();
        mList.addAll(getItemData());
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void initBanner() {
        // Rounded corners and shadow are applied on every call, before the visibility is decided.
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);

        if (banner == null) {
            return;
        }
        // With no images, the whole card container is hidden and the banner is left unconfigured.
        if (imageDeptPicList.size() <= 0) {
            if (itemLayout != null) {
                itemLayout.setVisibility(View.GONE);
            }

            return;
        }
        if (itemLayout != null) {
            itemLayout.setVisibility(View.VISIBLE);
        }
        try {
            //设置banner样式
            banner.setBannerStyle(1);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(7);
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            //设置图片集合
            banner.setImages(imageDeptPicList);
            //设置是否自动轮播
            banner.isAutoPlay(true);
            //设置轮播时间
            banner.setDelayTime(2000);
            // Tapping an image opens the full-screen viewer at the tapped position, with the same
            // image list.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    share(banner, new ScaleImageBean(position, imageDeptPicList));
                }
            });

            if (imageDeptPicList.size() > 0) {
                banner.setVisibility(View.VISIBLE);
                banner.start();
            } else {
                banner.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.d(e);
            banner.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the whole picker from the saved store list each time it is called, including a
     * fresh adapter and popup. With no stores it only shows the demo-store label, and hasDeptList
     * then blocks the popup from being shown.
     */
    private void initNormalPopupIfNeed() {
        deptList = new ArrayList<>();
        deptListResponseList = SPUtil.getDeptList();
        if (deptListResponseList == null || deptListResponseList.size() <= 0) {
            hasDeptList = false;
            itemSelecctDept.setText(getString(R.string.demo_store));
            return;
        }
        for (DeptListResponse deptListResponse : deptListResponseList) {
            deptList.add(deptListResponse.getDep_comp_name());
        }
        hasDeptList = true;
        mAllDeptListAdapter = new TestAdapter("1", mActivity, deptList);
        // If no store was saved yet, the first one is selected through setSelectDept, which saves
        // it and posts all refresh events. A saved store is only re-published; it is not saved
        // again and the four refresh events are not posted.
        DeptListResponse deptListResponse = SPUtil.getCurentDept();
        if (null == deptListResponse) {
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
                // Double taps are ignored so the selection and the events run once per tap.
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                // Example: tapping row 2 shows deptList.get(2) as the label and calls
                // setSelectDept(2), which saves deptListResponseList.get(2).
                String text = deptList.get(position);
                itemSelecctDept.setText(text);
                mAllDeptListAdapter.setSelectText(text);
                mAllDeptListAdapter.notifyDataSetChanged();
                setSelectDept(position);
                if (mNormalAllPopup != null) {
                    mNormalAllPopup.dismiss();
                }
            }
        });

        // The popup opens below its anchor. The 5dp top margin and the -15dp vertical offset set
        // how close it sits to the store label.
        mNormalAllPopup = new QMUIPopup(getContext(), QMUIPopup.DIRECTION_BOTTOM);
        View listPopupView = View.inflate(mActivity, R.layout.layout_item_popuview_select, null);
        MaxHeightRecyclerView recyclerview = listPopupView.findViewById(R.id.item_select_recyclerView);
        recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview.setAdapter(mAllDeptListAdapter);
        TextView addDept = listPopupView.findViewById(R.id.item_add_dept);
        addDept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.getInstance().isDoubleClick(v)) {
                    return;
                }
                // Goes to the business screen where a store can be added, then closes the popup.
                ARouter.getInstance().build("/main/business/activity").navigation();
                if (mNormalAllPopup != null) {
                    mNormalAllPopup.dismiss();
                }
            }
        });
        LinearLayout.LayoutParams configParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        configParams.topMargin = DensityUtils.dip2px(mActivity, 5);
        listPopupView.setLayoutParams(configParams);
        mNormalAllPopup.setContentView(listPopupView);
        mNormalAllPopup.setPositionOffsetYWhenBottom(DensityUtils.dip2px(mActivity, -15));
        mNormalAllPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
        mNormalAllPopup.setPreferredDirection(QMUIPopup.DIRECTION_BOTTOM);
        mNormalAllPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    private void setSelectDept(int position) {
        // Ignores a position outside the current store list, for example after the list shrinks
        // between building the popup and the tap.
        if (deptListResponseList == null || deptListResponseList.size() == 0 || position >= deptListResponseList.size()) {
            return;
        }
        DeptListResponse deptListResponse = deptListResponseList.get(position);
        if (null == deptListResponse) {
            return;
        }
        // The store is saved before the events are posted, so anything that reads the saved store
        // in response already sees the new one.
        SPUtil.setCurentDept(mActivity, deptListResponse);
        publishDeptInfo(deptListResponse);
        EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_DEPT_LIST_FRAGMENT4, ""));
        EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_DEPT_OPERATE, ""));
        EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_ONLINE_PAGE, ""));
        EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_DEPT_LIST_FRAGMENT5, ""));
    }

    private void publishDeptInfo(DeptListResponse deptListResponse) {
        // MainActivity switches permissions to the chosen store's ID before the change event goes
        // out with the whole store object.
        mActivity.chooseDeptAuth(deptListResponse.getDep_ID());
        EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_DEPT_CHANGE, deptListResponse));
    }

    /**
     * Shown instead of any action while no store list exists. Confirm goes to the business screen
     * to add one, and tapping outside does not close the dialog.
     */
    private void showAddDeptDialog() {
        final CustomTipsDialog dialog = new CustomTipsDialog(mActivity);
        dialog.setSureText(getString(R.string.confirm));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setMsg(getString(R.string.add_dept_now));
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

    private void initData() {
        mAdapter = new OnlineAdapter(mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                // position indexes mList, the same list the adapter displays.
                OperateBean admin = mList.get(position);
                if (admin == null) {
                    return;
                }
                if (!hasDeptList) {
                    showAddDeptDialog();
                    return;
                }

                String url = "";
                // The route is chosen by the entry's icon resource, which getItemData pairs with
                // each permission.
                switch (admin.getRes()) {
                    case R.mipmap.online_store:
                        url = "/comment/activity";
                        break;
                    case R.mipmap.review_manage:
                        url = "/all/comment/activity";
                        break;
                    case R.mipmap.takeaway_manage:
                        // The delivery config is read fresh on each tap. Example: delivery_sts "1"
                        // opens the takeaway management screen; a missing config, an empty value
                        // or any other value opens the takeaway start screen.
                        depConfig = SPUtil.getDepConfig();
                        enable = depConfig != null && StringUtils.isNotEmpty(depConfig.getDelivery_sts()) && depConfig.getDelivery_sts().equals("1");
                        if (enable) {
                            url = "/takeaway/manage/activity";
                        } else {
                            url = "/start/takeaway/activity";
                        }
                        break;
                    case R.mipmap.book_order:
                        url = null;
                        break;
                }
                // The pre-order entry sets url to null on purpose, which shows a "Coming soon"
                // warning instead of navigating.
                if (null == url) {
                    ToastUtils.showTipsWarning("Coming soon!");
                    return;
                }
                // Every route here is opened with K_CODE set to 0.
                ARouter.getInstance().build(url).withInt("K_CODE", 0).navigation();
            }
        });
    }

    /**
     * Builds up to four entries in a fixed order: store info, reviews, takeaway, pre-order. Each
     * entry is added only when its permission key is granted.
     */
    private List<OperateBean> getItemData() {
        List<OperateBean> list = new ArrayList<>();
        if (SPUtil.getPermissions(RoleEnums.ROLE_ONLINE_STORE_MGT.getKey())) {
            list.add(new OperateBean(R.mipmap.online_store, getString(R.string.dept_info)));
        }
        if (SPUtil.getPermissions(RoleEnums.ROLE_ONLINE_STORE_REVIEW_MGT.getKey())) {
            list.add(new OperateBean(R.mipmap.review_manage, getString(R.string.review_manage)));
        }
        if (SPUtil.getPermissions(RoleEnums.ROLE_ONLINE_STORE_DELIVERY_MGT.getKey())) {
            list.add(new OperateBean(R.mipmap.takeaway_manage, getString(R.string.takeaway_manage)));
        }
        if (SPUtil.getPermissions(RoleEnums.ROLE_ONLINE_STORE_PRE_ORDERING_MGT.getKey())) {
            list.add(new OperateBean(R.mipmap.book_order, getString(R.string.book_order)));
        }
        return list;
    }

    /**
     * On Lollipop and later, the tapped view animates into the viewer as a shared element named
     * "share". Older versions start the viewer with no transition.
     */
    public void share(View view, ScaleImageBean scaleImageBean) {
        Intent intent = new Intent(mActivity, ScaleImageActivity2.class);
        intent.putExtra("K_SCALE_IMAGE_LIST", scaleImageBean);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptions options =
                    ActivityOptions.makeSceneTransitionAnimation(getActivity(), view, "share");
            startActivity(intent, options.toBundle());
        } else {
            startActivity(intent);
        }
    }

    @Override
    public CommentContract.Presenter createPresenter() {
        // The presenter is built with two null arguments.
        return new CommentPresenter(null, null);
    }

    @Override
    public CommentContract.View createView() {
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class has inflated the view, so the @BindView fields exist
        // before initView uses them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, and later code relies on that through its null checks
        // on banner.
        unbinder.unbind();
    }

    @OnClick({R.id.item_selecct_dept})
    public void onViewClicked(View view) {
        // Repeated taps are dropped so the popup or dialog opens only once.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        if (!hasDeptList) {
            showAddDeptDialog();
            return;
        }
        switch (view.getId()) {
            case R.id.item_selecct_dept:
                if (mNormalAllPopup != null) {
                    // The popup is anchored to the store label it updates.
                    mNormalAllPopup.show(itemSelecctDept);
                }
                break;
        }
    }

    @Override
    public void loadListData(boolean b, SmartRefreshLayout smartRefreshLayout, int page, int callId) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

}
