/*
 * Shows the store-info screen as a tab strip over a ViewPager whose pages are a basic-info
 * fragment and a business-info fragment, each added only when its permission check passes, and
 * each given the current store id as the "mDeptId" argument. The intent supplies the store id, the
 * edit flag and whether to open the order-mode dialog. Event-bus messages drive the flow: a
 * store-added event carries the new id, rebuilds the tabs and moves to the second tab, while a
 * business-update event either returns (edit mode) or opens the store-list route. Choices from the
 * order-mode dialog are kept in fields and exposed through public getters.
 */
package com.alvolio.manage.activity.depstore.depinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.fragment.BaseBussinessInfoFragment;
import com.alvolio.manage.fragment.BaseDeptInfoFragment;
import com.alvolio.manage.interfaces.CustomOrderModeDialogListener;
import com.alvolio.manage.interfaces.RoleEnums;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.widget.CustomOrderModeDialog;

/**
 * 新建门店-门店信息：tab+ViewPager
 */

@Route(path = "/info/dept/add/activity")
public class AddDeptInfoActivity extends BaseVcActivity {


    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.middle_tab)
    SmartTabLayout middleTab;
    @BindView(R.id.top_viewpager)
    ViewPager topViewpager;

    /**
     * Copied from the "K_SHOW_ORDER_MODE" extra; when true, initView opens the order-mode dialog
     * once.
     */
    private boolean showOrderMode = false;
    /**
     * Stays -1 when the extra is absent, so the pages are built with -1 until a store-added event
     * supplies the real id.
     */
    private int mDeptId = -1;//当前门店id
    /**
     * Keeps its default unless the dialog's confirm button is pressed.
     */
    private int order_mode = 2;//接单模式
    /**
     * Keeps its default unless the dialog's confirm button is pressed.
     */
    private int qingtai = 1;//清台方式
    private boolean isEdit = false;//是否是编辑，默认为false
    private FragmentPagerItems mFragmentPagerItems=null;
    private FragmentStatePagerItemAdapter mFragmentPagerItemAdapter=null;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_dept_info;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initTitle() {
        Intent intent=getIntent();
        mDeptId=intent.getIntExtra("K_CURENT_DEPT_ID",-1);
        isEdit=intent.getBooleanExtra("K_MATTER_EDIT",false);
        showOrderMode=intent.getBooleanExtra("K_SHOW_ORDER_MODE",false);
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(isEdit?R.string.dep_info1:R.string.new_dept));
    }

    @Override
    protected void initView() {
        regEvent=true;
        initTopTabs();
        if (showOrderMode){
            showOrderModeDialog();
        }
    }

    //handle eventbus
    @Override
    protected void onEvent(BaseEventbusBean messageEvent) {
        super.onEvent(messageEvent);
        int code = messageEvent.getType();
        L.d(TAG,code+"====="+messageEvent.getObj().toString());
        if (code== EventBusBean.PULISH_ADD_DEPT_SUCCESS){//切换到第2页
            // The unboxing cast requires the event object to be an Integer; the id replaces the
            // old value before the tabs are rebuilt.
            mDeptId=(int) messageEvent.getObj();
            // Rebuilding is needed because each fragment's arguments are fixed when its page item
            // is created, so the old pages would still hold the previous id.
            initTopTabs();
            if (middleTab!=null){
                // Index 1 is the second tab, which exists only when both permission checks passed.
                middleTab.getTabAt(1).performClick();
            }
        }else if (code== EventBusBean.PULISH_UPDATE_DEPT_BUSSINESS_SUCCESS){//完成新建
            // When editing, the screen just closes; when creating, the store-list route is opened
            // instead.
            if (isEdit){
                doOnBackPressed();
            }else{
                ARouter.getInstance().build("/list/dept/activity").navigation();
            }
        }
    }



    /**
     * 初始化top_tabs
     */
    private void initTopTabs() {
        // A new list on every call keeps repeated rebuilds from piling up duplicate pages.
        mFragmentPagerItems = new FragmentPagerItems(mActivity);
        // Add order sets tab order: basic info at index 0, business info after it.
        if (SPUtil.getPermissions(RoleEnums.ROLE_STORE_MGT_EDIT_STORE.getKey())){
            mFragmentPagerItems.add(FragmentPagerItem.of(getString(R.string.basic_info), BaseDeptInfoFragment.class,new Bundler().putInt("mDeptId",mDeptId).get()));
        }
        if (SPUtil.getPermissions(RoleEnums.ROLE_STORE_MGT_BUSINESS_SETTING.getKey())){
            mFragmentPagerItems.add(FragmentPagerItem.of(getString(R.string.bussiness_info), BaseBussinessInfoFragment.class,new Bundler().putInt("mDeptId",mDeptId).get()));
        }
        //初始化顶部切换的tab和viewpager
        mFragmentPagerItemAdapter = new FragmentStatePagerItemAdapter(getSupportFragmentManager(), mFragmentPagerItems);
        topViewpager.setAdapter(mFragmentPagerItemAdapter);
        // Each tab is inflated from a custom layout, and its text is the title of the page item at
        // the same position.
        middleTab.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                View view = LayoutInflater.from(AddDeptInfoActivity.this).inflate(R.layout.layout_indicator_content, container, false);
                TextView tv = (TextView) view.findViewById(R.id.indicator_text);
                tv.setText(mFragmentPagerItems.get(position).getTitle());
                return view;
            }
        });
        // Attached after the adapter is set, so the strip creates one tab per page the adapter
        // holds.
        middleTab.setViewPager(topViewpager);

    }

    /**
     * 选择接单模式
     */
    private void showOrderModeDialog() {
        CustomOrderModeDialog mCustomDialog = new CustomOrderModeDialog(mActivity);
        // Touching outside cannot dismiss the dialog; the user has to press one of its buttons.
        mCustomDialog.setCanceledOnTouchOutside(false);
        mCustomDialog.setCustomOrderModeDialogListener(new CustomOrderModeDialogListener() {
            // The parameter qingtai shadows the field, which is why both assignments use the
            // qualified AddDeptInfoActivity.this.
            @Override
            public void onClickSure(int model, int qingtai) {
                //接单模式
                AddDeptInfoActivity.this.order_mode = model;
                //清台方式
                AddDeptInfoActivity.this.qingtai = qingtai;
            }

            // Cancelling leaves order_mode at 2 and qingtai at 1, or at the last confirmed values.
            @Override
            public void onClickCancel() {

            }

        });
        mCustomDialog.show();
    }

    /**
     * Returns the order mode from the last dialog confirmation, or 2 if none.
     */
    public int getOrder_mode(){
        return order_mode;
    }

    public int getQingtai(){
        return qingtai;
    }

    public boolean getShowOrderMode(){
        return showOrderMode;
    }


}
