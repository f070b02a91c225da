/*
 * Shows the dishes recognised by OCR, lets the user delete or edit them, and saves them for a
 * department. The list and department id arrive in the intent. Right after the adapter is set up,
 * the whole list goes to findexistdishes, and a non-empty reply replaces it. Each edit is sent the
 * same way for that single entry. Saving normalises the prices, posts the list to scanmenu and, on
 * success, posts EventBus events and leaves the screen. mList is shared by the adapter and all
 * server replies, so it is changed in place and then followed by notifyDataSetChanged.
 */
package com.alvolio.manage.activity.dish.dishinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.OcrMenuListAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.helper.scanmenu.MenuInfo;
import com.alvolio.manage.interfaces.CustomMenuItemDialogListener;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.OcrMenuListRequest;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.CustomMenuItemDialog;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * ocr识别菜式列表
 */
@Route(path = "/ocr/dishlist/activity")
public class OcrDishListActivity extends BaseVcActivity {

    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    /**
     * This id comes from the picture library's R class, so the layout must use that id for the
     * list.
     */
    @BindView(com.luck.picture.lib.R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.item_menu_num)
    TextView itemMenuNum;
    @BindView(R.id.itemLayout)
    QMUILinearLayout itemLayout;

    /**
     * Replaced in initTitle by the intent's list. After the adapter is built on it, later changes
     * use clear, addAll and set on the same instance instead of assigning a new list.
     */
    private List<MenuInfo> mList = new ArrayList<>();
    private OcrMenuListAdapter mAdapter;
    /**
     * Stays -1 when the intent has no K_CURENT_DEPT_ID; it is sent as-is in every
     * OcrMenuListRequest.
     */
    private int mDeptId = -1;

    @Override
    protected void initTitle() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.title_ocr_dish_list));

        // The save button gets the btnSure id and calls saveMenuList directly, with no
        // double-click guard.
        mTopBar.addRightTextButton(getString(R.string.save), R.id.btnSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveMenuList();
            }
        });

        Intent intent = getIntent();
        mDeptId = intent.getIntExtra("K_CURENT_DEPT_ID",-1);
        // The keys must match the ones set by AddOcrDishGuideActivity.
        mList = (List<MenuInfo>) intent.getSerializableExtra("K_OCR_MENU_LIST");
    }


    /**
     * 保存菜单列表
     */
    private void saveMenuList() {
        // With nothing to save, the method returns without a request or any feedback.
        if(mList == null || mList.size() == 0){
            return;
        }
        // Prices are reformatted in place, so the entries the adapter shows change as well, even
        // if the save then fails.
        for (MenuInfo menuInfo:mList) {
            menuInfo.setPrice1(StringUtils.formatMoneyNoPre(menuInfo.getPrice1()));
            menuInfo.setPrice2(StringUtils.formatMoneyNoPre(menuInfo.getPrice2()));
        }

        //调用接口保存菜单列表
        OcrMenuListRequest request = new OcrMenuListRequest(mList,mDeptId);


        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService service) {
                return service.scanmenu(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> response) {
                L.d("成功返回数据" + response.getData());
                // Only code 1 counts as success; any other code shows the server's message and
                // stays on the screen.
                if (response.getCode() == 1) {
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.save_sucess));
                    // The simple class names tell the receivers which screens should finish. The
                    // third event carries an empty payload and only reports that an OCR list was
                    // saved.
                    EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_FINNISH_ACTIVITY, AddDishTypeActivity.class.getSimpleName()));
                    EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_FINNISH_ACTIVITY, AddOcrDishGuideActivity.class.getSimpleName()));
                    EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_OCR_DISH_LIST, ""));
                    doOnBackPressed();
                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // Calling onComplete here hides the HUD, because RxJava does not call it after an
                // error.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });

    }

    @Override
    protected void initView() {
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        // The count label must be set before the first lookup, since changeList does not refresh
        // it.
        notifyMenuNum();
        initRecyclerView();
    }

    private void notifyMenuNum(){
        // The ocr_tips format string gets the current size; for example, 12 entries fill its
        // placeholder with 12.
        itemMenuNum.setText(String.format(getString(R.string.ocr_tips),mList.size()));
    }


    /**
     * 列表设置
     */
    private void initRecyclerView() {
        mAdapter = new OcrMenuListAdapter(mActivity,mList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Repeated taps on the same view are ignored by ClickUtil.
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                // The adapter position is used as an index into mList, which relies on the adapter
                // showing that same list in the same order.
                MenuInfo menuInfo = mList.get(i);
                if(menuInfo == null){
                    return;
                }

                switch (view.getId()) {
                    case R.id.iv_jian:
                        // The entry is removed through the adapter, and the count label is then
                        // refreshed from mList.size().
                        mAdapter.remove(i);
                        notifyMenuNum();
                        break;
                    case R.id.item_name:
                    case R.id.item_price:
                    // A tap on the name, the price or the whole row opens the same edit dialog.
                    case R.id.menu_item:
                        //编辑菜式
                        editMenuItem(menuInfo,i);
                        break;
                }
            }

        });
        mRecyclerView.setNestedScrollingEnabled(false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        // Once the adapter is attached, the whole recognised list is sent off to be matched
        // against existing dishes.
        mRecyclerView.setAdapter(mAdapter);
        //更换列表
        changeList(mList);

    }


    /**
     * 更换菜式列表
     * @param list
     */
    private void changeList(List<MenuInfo> list){
        // A null or empty list sends no request.
        if(list == null || list.size()==0){
            return;
        }

        OcrMenuListRequest request = new OcrMenuListRequest(list,mDeptId);


        HttpUtil.sendRequest(new HttpUtil.MethodSelect<OcrMenuListRequest>() {
            @Override
            public Observable<BaseObj<OcrMenuListRequest>> selectM(ApiService service) {
                return service.findexistdishes(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<OcrMenuListRequest>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<OcrMenuListRequest> response) {
                L.d("成功返回数据" + String.valueOf(response.getData()));
                if (response.getCode() == 1) {
                    OcrMenuListRequest changeRequest = response.getData();
                    // Only a non-empty reply list replaces the entries. A null or empty reply
                    // keeps the OCR results unchanged.
                    if(changeRequest!= null && changeRequest.getList() !=null){
                        if(changeRequest.getList() != null && changeRequest.getList().size() > 0){

                            // Clearing and refilling keeps mList the same instance the adapter
                            // holds.
                            mList.clear();
                            mList.addAll(changeRequest.getList());
                            if(mAdapter!=null){
                                mAdapter.notifyDataSetChanged();
                            }
                        }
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
                hideHUD();
            }
        });
    }

    /**
     * 更换单个菜式
     * @param pos
     * @param menuInfo
     */
    private void changeOne(int pos,MenuInfo menuInfo){
        if(menuInfo == null){
            return;
        }
        // A single-item list is wrapped in the same request type, so one edited entry uses the
        // same lookup as the whole list.
        List<MenuInfo> list = new ArrayList<>();
        list.add(menuInfo);
        OcrMenuListRequest request = new OcrMenuListRequest(list,mDeptId);


        HttpUtil.sendRequest(new HttpUtil.MethodSelect<OcrMenuListRequest>() {
            @Override
            public Observable<BaseObj<OcrMenuListRequest>> selectM(ApiService service) {
                return service.findexistdishes(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<OcrMenuListRequest>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<OcrMenuListRequest> response) {
                L.d("成功返回数据" + String.valueOf(response.getData()));
                if (response.getCode() == 1) {
                    OcrMenuListRequest changeRequest = response.getData();
                    if(changeRequest!= null && changeRequest.getList() !=null){
                        if(changeRequest.getList() != null && changeRequest.getList().size() > 0){
                            // The first returned item replaces the entry at the position captured
                            // when the edit was confirmed.
                            mList.set(pos,changeRequest.getList().get(0));
                            if(mAdapter!=null){
                                mAdapter.notifyDataSetChanged();
                            }
                        }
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
                hideHUD();
            }
        });
    }

    /**
     * The dialog can be closed only by its own buttons, and cancelling changes nothing.
     */
    private void editMenuItem(MenuInfo menuInfo,int pos){
        CustomMenuItemDialog dialog = new CustomMenuItemDialog(mActivity,menuInfo);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCustomMenuItemDialogListener(new CustomMenuItemDialogListener() {
            @Override
            public void onClickSure(MenuInfo data) {
                if(data!=null){
                    // The edit is applied locally first so it shows at once; changeOne may later
                    // replace it with the server's match.
                    mList.set(pos,data);
                    mAdapter.notifyDataSetChanged();
                    changeOne(pos,data);
                    notifyMenuNum();
                }
            }

            @Override
            public void onClickCancel() {

            }
        });
        dialog.show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields through OcrDishListActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ocr_dish_list;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

}
