/*
 * Shows and edits one store's profile: store photos, recommended dishes with their names, the
 * electronic-menu dish selection and show-price switch, and the type, phone and status text.
 * initView builds two three-column image grids and picks the current store from the list saved in
 * SPUtil, then asks the server for store detail, electronic menu and quality info. The two local
 * image lists are what saves send: an upload or a dish rename rebuilds the full image strings from
 * them in saveDeptInfo. EventBus events re-run these loads when the store changes, a dish is
 * renamed or dishes are picked. Picking an image goes through a permission check, the gallery with
 * crop, an upload and a routing step keyed by the request code kept in now.
 */
package com.alvolio.manage.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.common.ScaleImageActivity2;
import com.alvolio.manage.adapter.AddDeptDishAdapter;
import com.alvolio.manage.adapter.AddDeptImageAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.CustomDishBean;
import com.alvolio.manage.base.bean.ElecMenuBean;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.bean.ImageBean;
import com.alvolio.manage.base.bean.RecommentDishBean;
import com.alvolio.manage.base.bean.ScaleImageBean;
import com.alvolio.manage.base.mvc.BaseVcListFragment;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.AddDIshAdapterListener;
import com.alvolio.manage.interfaces.AddImageAdapterListener;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.interfaces.PermisitionRequest;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.interfaces.RoleEnums;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.DeptRequest;
import com.alvolio.manage.net.response.DeptInfoResponse;
import com.alvolio.manage.net.response.DeptListResponse;
import com.alvolio.manage.net.response.ElecMenuResponse;
import com.alvolio.manage.net.response.QualityBean;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.CustomTipsDialog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 店铺页面
 */
@Route(path = "/base/dept/manage/fragment")
public class BaseDeptManageFragment extends BaseVcListFragment implements EasyPermissions.PermissionCallbacks {

    /**
     * Request codes for the two image grids; one is stored in now, passed to the gallery, and
     * compared again in onActivityResult and uploadImage to decide which list gets the uploaded
     * image.
     */
    private static final int REQUEST_DEPT_PIC = 110;

    private static final int REQUEST_DEPT_DISH = 111;

    @BindView(R.id.recyclerView_dept_pic)
    RecyclerView recyclerViewDeptPic;
    @BindView(R.id.recyclerView_dept_dish)
    RecyclerView recyclerViewDeptDish;
    @BindView(R.id.item_tel)
    TextView itemTel;

    @BindView(R.id.item_dept_info)
    TextView itemDeptInfo;
    @BindView(R.id.item_edit_dept_service)
    TextView itemEditDeptService;
    @BindView(R.id.item_edit_dept_info)
    TextView itemEditDeptInfo;
    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;
    @BindView(R.id.item_status)
    TextView itemStatus;

    @BindView(R.id.item_layout_dept_pic)
    QMUILinearLayout itemLayoutDeptPic;
    @BindView(R.id.item_layout_dept_info)
    QMUILinearLayout itemLayoutDeptInfo;
    @BindView(R.id.item_layout_dept_dish)
    QMUILinearLayout itemLayoutDeptDish;
    @BindView(R.id.item_layout_dept_service)
    QMUILinearLayout itemLayoutDeptService;
    @BindView(R.id.item_type)
    TextView itemType;

    @BindView(R.id.item_add_dishes)
    TextView itemAddDishes;
    @BindView(R.id.item_has_select)
    TextView itemHasSelect;
    @BindView(R.id.checked_show_dish_price)
    CheckBox checkedShowDishPrice;
    @BindView(R.id.item_time)
    TextView itemTime;
    /**
     * Handed to the base list fragment as rlRefreshLayout in initView; load-more is turned off
     * there, and doFinal ends both refresh and load-more on it.
     */
    @BindView(2131298202)
    SmartRefreshLayout mRefreshLayout;

    private Activity mActivity = null;

    /**
     * True only when initCurentDept found a non-empty saved store list; while false the grid
     * handlers, the save button and the edit-info link open the add-store dialog instead of
     * acting.
     */
    private boolean hasDeptList = false;

    /**
     * Both image lists are created once in initRecyclerView and afterwards only cleared, added to
     * or removed from, so the reference given to each adapter stays the same; each change is
     * followed by notifyDataSetChanged.
     */
    private List<String> imageDeptPicList = null;
    private AddDeptImageAdapter mAddDeptPicAdapter = null;
    private List<CustomDishBean> imageDeptDishList = null;
    private AddDeptDishAdapter mAddDeptDishAdapter = null;

    /**
     * Replaced by SPUtil.getDeptList() in initCurentDept and may become null there; setSelectDept
     * indexes into it.
     */
    private List<DeptListResponse> deptListResponseList = new ArrayList<>();
    /**
     * Display names of the saved stores, in the same order as deptListResponseList.
     */
    private List<String> deptList = null;

    /**
     * Last store detail from getDeptInfo; saveDeptInfo does nothing while it is null and writes
     * the rebuilt image strings back into it before sending.
     */
    private DeptInfoResponse mDeptInfoResponse = null;

    /**
     * Store id sent by the menu and quality requests and given to the dish picker; publishDeptInfo
     * updates it when a store is chosen.
     */
    private int mDeptId = -1;

    Unbinder unbinder;

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_base_dept_manage;
    }

    @Override
    protected void initTitle() {
        // mDeptId stays -1 when no store is available, and the menu and quality requests then
        // send dep_id -1.
        if(SPUtil.getCurentDept() != null)
            mDeptId = SPUtil.getCurentDept().getDep_ID() ;
    }

    /**
     * Selected menu entries as strings of the form "dishId" or "dishId_specIndex", the shape
     * saveElecMenu parses; filled from the menu response in setSelectDish or from the dish picker
     * event.
     */
    private List<String> selectPositionIds = new ArrayList<>();

    /**
     * Dispatches on the event type; each branch reads a different payload type from
     * event.getObj().
     */
    @Override
    protected void onEvent(BaseEventbusBean event) {
        super.onEvent(event);
        int eventType = event.getType();
        L.d(TAG,eventType +"====="+String.valueOf(event.getObj()));
        // Dish rename: the Intent must carry a non-empty content and a position other than -1, and
        // that position must index an entry in imageDeptDishList; the new name is stored and the
        // store is saved with a success toast.
        if (EventBusBean.PULISH_CURENT_DISH_NAME == eventType && event.getObj() != null) {
            Intent intent = (Intent) event.getObj();
            CustomDishBean item = null;
            String content = intent.getStringExtra("content");
            int position = intent.getIntExtra("position", -1);

            if (StringUtils.isNotEmpty(content) && -1!= position) {
                item = new CustomDishBean();
                item.setPosition(position);
                item.setTitle(content);
            }
            if (null != item) {
                CustomDishBean customDishBean = imageDeptDishList.get(item.getPosition());
                customDishBean.setTitle(item.getTitle());
                imageDeptDishList.set(item.getPosition(), customDishBean);
                mAddDeptDishAdapter.notifyDataSetChanged();
                saveDeptInfo(1);
            }
        } else if(EventBusBean.PULISH_DEPT_CHANGE == eventType){
            DeptListResponse deptListResponse = (DeptListResponse) event.getObj();
            if(null != deptListResponse){
                publishDeptInfo(deptListResponse);
                getElecMenu();
                getQualityInfo();
            }

        }else if(EventBusBean.PULISH_MENU_DISH == eventType){
            Intent intent = (Intent) event.getObj();
            List<String> data = (List<String>) intent.getSerializableExtra("selectPositionIds");
            selectPositionIds.clear();
            selectPositionIds.addAll(data);
            setHasSelectDish();
        }else if(EventBusBean.PULISH_DEP_BASE_INFO == eventType){
            getQualityInfo();
        }
    }

    @Override
    protected void initView() {
        // Both fields are assigned before super.initView() runs.
        regEvent = true;
        rlRefreshLayout = mRefreshLayout;
        super.initView();

        mRefreshLayout.setEnableLoadMore(false);
        mActivity = getActivity();

        itemLayoutDeptPic.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        itemLayoutDeptInfo.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        itemLayoutDeptDish.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        itemLayoutDeptService.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);

        // Must run before initCurentDept, because the detail response handled by initData clears
        // and refills the lists and adapters created here.
        initRecyclerView();

        // The store is resolved before the menu and quality requests, so those two use the store
        // chosen here.
        initCurentDept();
        getElecMenu();
        getQualityInfo();

        // Only the edit-info link and the save button depend on the edit permission; grid edits
        // and the show-price switch are not checked here.
        initAuth();
    }

    /**
     * The same permission key both hides the edit-info link and disables the save button, so the
     * two always match.
     */
    private void initAuth() {
        itemEditDeptInfo.setVisibility(SPUtil.getPermissions(RoleEnums.ROLE_STORE_MGT_EDIT_STORE.getKey()) ? View.VISIBLE : View.GONE);
        btnSure.setEnabled(SPUtil.getPermissions(RoleEnums.ROLE_STORE_MGT_EDIT_STORE.getKey()));
    }

    /**
     * No saved stores leaves hasDeptList false and fetches no detail. With stores but no current
     * one, index 0 is saved as current and loaded; for example, three saved stores and no current
     * store select the first. Otherwise the saved current store is loaded.
     */
    private void initCurentDept() {
        deptList = new ArrayList<>();
        deptListResponseList = SPUtil.getDeptList();
        if(null == deptListResponseList || deptListResponseList.size()<=0){
            hasDeptList = false;
        }else {
            for (DeptListResponse d : deptListResponseList) {
                deptList.add(d.getDep_comp_name());
            }
            hasDeptList = true;
            DeptListResponse responseList = SPUtil.getCurentDept();
            if (null == responseList)
                setSelectDept(0);
            else
                publishDeptInfo(responseList);
        }
    }

    /**
     * Only sets the id and starts the detail request; callers that also need menu and quality info
     * call those loads themselves.
     */
    private void publishDeptInfo(DeptListResponse responseList) {
        mDeptId = responseList.getDep_ID();
        getDeptInfo(responseList);
    }

    /**
     * Returns without change for a null or empty list or an index at or past the end; otherwise
     * saves the store as current before loading it.
     */
    private void setSelectDept(int which) {
        if(null == deptListResponseList || deptListResponseList.size() ==0 || which>= deptListResponseList.size()) return;
        DeptListResponse deptListResponse = deptListResponseList.get(which);
        if (null != deptListResponse) {
            SPUtil.setCurentDept(mActivity,deptListResponse);
            publishDeptInfo(deptListResponse);
        }
    }

    /**
     * The null check on bound views skips the update when the response arrives after onDestroyView
     * has unbound them. dep_images is parsed as a JSON array of ImageBean and only image_url is
     * kept; an empty string leaves the list empty.
     */
    private void initData(DeptInfoResponse item) {
        if (null != itemType && null != itemTel) {
            String dep_images = item.getDep_images();
            imageDeptPicList.clear();
            if (StringUtils.isNotEmpty(dep_images)) {
                List<ImageBean> list = JSON.parseArray(dep_images, ImageBean.class);
                if (null != list && list.size() > 0) {
                    for (ImageBean image : list) imageDeptPicList.add(image.getImage_url());
                }
            }
            mAddDeptPicAdapter.notifyDataSetChanged();

            String recommend_images = item.getRecommend_images();
            imageDeptDishList.clear();
            if (StringUtils.isNotEmpty(recommend_images)) {
                List<RecommentDishBean> list = JSON.parseArray(recommend_images, RecommentDishBean.class);
                if (null != list && list.size() > 0) {
                    // Each dish gets its list index as position, the index the rename flow sends
                    // back in the dish-name event.
                    for (int i = 0; i < list.size(); i++) {
                        RecommentDishBean dd = list.get(i);
                        CustomDishBean item1 = new CustomDishBean(i, dd.getImage_url(), dd.getTitle());
                        imageDeptDishList.add(item1);
                    }
                }
            }
            mAddDeptDishAdapter.notifyDataSetChanged();

            // Checked only when show_dish_price is exactly "1"; null, empty or any other value
            // unchecks it.
            checkedShowDishPrice.setChecked(StringUtils.isNotEmpty(item.getShow_dish_price()) && item.getShow_dish_price().equals("1") ? true : false);
        }
    }

    /**
     * Builds both three-column grids and their click handlers; every handler first checks
     * hasDeptList.
     */
    private void initRecyclerView() {
        imageDeptPicList = new ArrayList<>();
        mAddDeptPicAdapter = new AddDeptImageAdapter(mActivity, imageDeptPicList);
        mAddDeptPicAdapter.setAddImageAdapterListener(new AddImageAdapterListener() {
            @Override
            public void onClickItem(View view, String path, int position) {
                // Opens the viewer on the full photo list starting at the tapped position.
                if(!hasDeptList)
                    showAddDeptDialog();
                else
                    share(view,new ScaleImageBean(position,imageDeptPicList));
            }

            @Override
            public void onClickDel(View view, String path, int position) {
                if(!hasDeptList)
                    showAddDeptDialog();
                else{
                    // Removal is local only; the server sees it on the next saveDeptInfo call
                    // (save button, rename or upload).
                    imageDeptPicList.remove(position);
                    mAddDeptPicAdapter.notifyDataSetChanged();;
                }
            }

            @Override
            public void onClickAdd(View view) {
                if(!hasDeptList)
                    showAddDeptDialog();
                else{
                    // now must be set before the permission check, because the method annotated
                    // for after-grant reads it when it is re-run.
                    now = REQUEST_DEPT_PIC;
                    requestCodePhotoLibraryPermissions();;
                }
            }
        });
        recyclerViewDeptPic.setNestedScrollingEnabled(false);
        recyclerViewDeptPic.setLayoutManager(new GridLayoutManager(mActivity, 3));
        recyclerViewDeptPic.setAdapter(mAddDeptPicAdapter);

        imageDeptDishList = new ArrayList<>();

        mAddDeptDishAdapter = new AddDeptDishAdapter(mActivity, imageDeptDishList);
        mAddDeptDishAdapter.setAddDIshAdapterListener(new AddDIshAdapterListener() {
            @Override
            public void onClickItem(View view, String path, int position) {
                if(!hasDeptList)
                    showAddDeptDialog();
                else
                if (imageDeptDishList.size()>0) {
                    List<String> list = new ArrayList<>();
                    for (CustomDishBean bean : imageDeptDishList) {
                        list.add(bean.getImage_url());
                    }
                    share(view,new ScaleImageBean(position,list));
                }
            }

            @Override
            public void onClickDel(View view, String path, int position) {
                if(!hasDeptList)
                    showAddDeptDialog();
                else{
                    imageDeptDishList.remove(position);
                    mAddDeptDishAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onClickAddName(View view, String path, int position) {
                if(!hasDeptList)
                    showAddDeptDialog();
                else{
                    // An empty list, or a position equal to the list size (past the last dish),
                    // shows a warning asking for an image first instead of opening the name
                    // editor.
                    if(imageDeptDishList.size()==0 || position == imageDeptDishList.size())ToastUtils.showTipsWarning("请添加图片");
                    else{
                        // Opens the text editor with a 10-character limit, the dish index as
                        // K_SETEDITEXT_POSITION and the adapter-supplied path string as initial
                        // content.
                        ARouter.getInstance().
                                build("/set/editext/activity").
                                withString("K_SETEDITEXT_RIGHT_BTN", getString(R.string.save)).
                                withString("K_SETEDITEXT_TITLE", getString(R.string.enter_the_dish_name)).
                                withString("K_SETEDITEXT_HINT", getString(R.string.enter_the_dish_name)).
                                withInt("K_SETEDITEXT_MAX_SIZE", 10).
                                withInt("K_SETEDITEXT_POSITION", position).
                                withInt("K_SETEDITEXT_INPUTTYPE", 0).
                                withInt("K_CODE", 1).
                                withString("K_SETEDITEXT_CONTENT", path).
                                navigation();
                    }
                }
            }

            @Override
            public void onClickAdd(View view) {
                if(!hasDeptList)
                    showAddDeptDialog();
                else {
                    // Same flow as the photo grid but with the dish request code, so the upload is
                    // added as a dish.
                    now = REQUEST_DEPT_DISH;
                    requestCodePhotoLibraryPermissions();
                }
            }
        });

        recyclerViewDeptDish.setNestedScrollingEnabled(false);
        recyclerViewDeptDish.setLayoutManager(new GridLayoutManager(mActivity, 3));
        recyclerViewDeptDish.setAdapter(mAddDeptDishAdapter);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && (requestCode == REQUEST_DEPT_PIC || requestCode == REQUEST_DEPT_DISH)) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            if (null != images && images.size()>0){
                uploadImage(requestCode, images.get(0).getCompressPath());
            }
        }
    }

    /**
     * On API 21 and up the tapped view is the shared element named "share" in the transition;
     * older versions start the viewer plainly.
     */
    public void share(View v, ScaleImageBean scaleImageBean) {
        Intent intent = new Intent(mActivity, ScaleImageActivity2.class);
        intent.putExtra("K_SCALE_IMAGE_LIST", scaleImageBean);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity(), v, "share").toBundle());
        } else {
            startActivity(intent);
        }
    }

    @Override
    public void loadListData(SmartRefreshLayout ref, int pageNum, int pageSize) {
        DeptListResponse deptListResponse = SPUtil.getCurentDept();
        if (null != deptListResponse) {
            publishDeptInfo(deptListResponse);
        }
        doFinal();
    }

    private void doFinal() {
        if(null != mRefreshLayout){
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds to the view returned by the base class; the unbinder is released in
        // onDestroyView.
        getArguments();
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.item_add_dishes, R.id.btn_sure, R.id.item_edit_dept_info, R.id.checked_show_dish_price, R.id.item_layout_dept_service})
    public void onViewClicked(View view) {
        if (ClickUtil.getInstance().isDoubleClick(view))
            return;
        switch (view.getId()) {
            case R.id.btn_sure:
                if(!hasDeptList)
                    showAddDeptDialog();
                else
                    saveDeptInfo(1);
                break;
            case R.id.checked_show_dish_price:
                saveElecMenu(0);
                break;
            case R.id.item_edit_dept_info:
                if(!hasDeptList)
                    showAddDeptDialog();
                else{
                    ARouter.getInstance().build("/info/dept/activity").navigation();
                }
                break;
            case R.id.item_add_dishes:
                // This empty local list shadows the field, so the field is reached through
                // this.selectPositionIds and sent as the preselected ids.
                List<String> selectPositionIds = new ArrayList<>();
                ARouter.getInstance().
                        build("/select/dish/list/activity").
                        withInt("K_CURENT_DEPT_ID", mDeptId).
                        withBoolean("K_IS_SHOW_MEAL", false).
                        withString("K_SETEDITEXT_TITLE", getString(R.string.add_show_dishes)).
                        withString("K_IS_ONLY_MEAL", "0").
                        withSerializable("K_SELECT_DISH_LIST", (Serializable) selectPositionIds).
                        withSerializable("K_SELECT_DISH_IDS_LIST", (Serializable) this.selectPositionIds).
                        navigation();
                break;
            case R.id.item_layout_dept_service:
                ARouter.getInstance().
                        build("/service/facility/activity").
                        navigation();
                break;
            default:
                break;
        }
    }

    /**
     * Returns early on a null bean or unbound views. Locale "zh" uses the Chinese food type; "en"
     * and any other locale use the English one.
     */
    private void depBaseInfo(QualityBean bean) {
        if(null == bean || null == itemType || null == itemTel) return;
        String key = SPUtil.getLocaleStr();
        String food_type;
        if (key.equals("en")) {
            food_type = StringUtils.getStringText(bean.getFood_type_en());
        } else if (key.equals("zh")) {
            food_type = StringUtils.getStringText(bean.getFood_type_cn());
        } else {
            food_type = StringUtils.getStringText(bean.getFood_type_en());
        }
        itemType.setText(food_type);
        itemTel.setText(StringUtils.getStringText(bean.getDep_phone()));
        itemStatus.setText(StringUtils.getDeptStatus(bean.getDep_sts()));
    }

    /**
     * Sends the current selection with type 1, so a successful save also reloads the menu text.
     */
    private void setHasSelectDish() {
        saveElecMenu(1);
    }

    /**
     * Confirm opens the business screen; cancel does nothing, and a tap outside does not close the
     * dialog.
     */
    private void showAddDeptDialog() {
        CustomTipsDialog dialog = new CustomTipsDialog(mActivity);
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

    /**
     * Joins the menu names with "、", colours them orange and appends the dish count; for names A
     * and B with two dishes the text is the selected label, then "A、B", then the count string
     * filled with 2. The selection is replaced by the response dishes so the picker opens with
     * them preselected.
     */
    private void setSelectDish(ElecMenuResponse response) {
        if(null == response|| response.getList().equals("[]") || null == itemHasSelect) return;
        StringBuilder sb = new StringBuilder();
        for (String s : response.getList()) {
            if (!sb.toString().isEmpty()) {
                sb.append("、");
            }
            sb.append(s);
        }

        SpannableString ss = new SpannableString(sb.toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FE813C"));
        ss.setSpan(colorSpan, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        itemHasSelect.setText(getString(R.string.has_select_dishes));
        itemHasSelect.append(" ");
        itemHasSelect.append(ss);
        itemHasSelect.append(" " + String.format(getString(R.string.has_select_num), response.getDishes().size()));

        selectPositionIds.clear();
        selectPositionIds.addAll(response.getDishes());
    }



    /**
     * 上传图片接口
     */
    @SuppressLint("CheckResult")
    private void uploadImage(final int requestCode, String path) {
        // A HUD is shown at start and hidden on error or completion. On code 1 the message field
        // holds the uploaded image URL. A store photo is appended and saved with a success toast;
        // a dish is appended with position equal to the old size and an empty title, the user is
        // asked for a name, and the save runs without a toast. For example, two dishes make the
        // new one position 2.
        HttpUtil.uploadImageFile(mActivity, new File(path)).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                if (obj.getCode() == 1) {
                    String obj1 = obj.getMsg();
                    if (requestCode == REQUEST_DEPT_PIC) {
                        if (null != imageDeptPicList && null != mAddDeptPicAdapter) {
                            imageDeptPicList.add(obj1);
                            mAddDeptPicAdapter.notifyDataSetChanged();
                            saveDeptInfo(1);
                        }
                    } else if (requestCode == REQUEST_DEPT_DISH) {
                        if (null != imageDeptDishList && null != mAddDeptDishAdapter) {
                            imageDeptDishList.add(new CustomDishBean(imageDeptDishList.size(), obj1, ""));
                            mAddDeptDishAdapter.notifyDataSetChanged();
                        }
                        ToastUtils.showTipsWarning(getString(R.string.enter_the_dish_name));
                        saveDeptInfo(0);
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                hideHUD();
            }

            @Override
            public void onComplete() {
                L.d("===上传完成====");
                hideHUD();
            }
        });
    }


    /**
     * 获取店铺详情接口
     */
    @SuppressLint("CheckResult")
    private void getDeptInfo(DeptListResponse responseList) {
        // The id comes from the argument, not from mDeptId; a successful reply is stored and fills
        // both grids and the price switch.
        DeptRequest request = new DeptRequest(responseList.getDep_ID());
        HttpUtil.sendRequest((HttpUtil.MethodSelect<DeptInfoResponse>) apiService -> apiService.getdpdepinfo(request)).subscribeWith(new BaseVpObserver<BaseObj<DeptInfoResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<DeptInfoResponse> obj) {
                L.d("成功返回数据" + obj.getData());
                if (obj.getCode() == 1) {
                    mDeptInfoResponse = obj.getData();
                    if (null != mDeptInfoResponse)
                        initData(mDeptInfoResponse);
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 保存店铺详情接口
     */
    @SuppressLint("CheckResult")
    private void saveDeptInfo(int showDialog) {
        // The request carries only the id, token and the two image strings, each rebuilt with
        // List.toString from the beans. A non-zero showDialog adds a success toast; any success
        // posts PULISH_DEPT_LIST_FRAGMENT.
        if (null == mDeptInfoResponse) return;
        Map<String, Object> request = new HashMap<>();
        request.put("dep_ID", mDeptInfoResponse.getDep_ID());
        request.put("token", SPUtil.getToken());

        // The recommend_images string is rebuilt from the local dish list. The same holds for
        // dep_images below, so an empty local list clears the stored value.
        if (null != imageDeptDishList) {
            List<RecommentDishBean> list = new ArrayList<>();
            for (CustomDishBean bean : imageDeptDishList) {
                RecommentDishBean item = new RecommentDishBean(bean.getImage_url(), bean.getTitle());
                list.add(item);
            }
            mDeptInfoResponse.setRecommend_images(list.toString());
        }

        if (null != imageDeptPicList) {
            List<ImageBean> list = new ArrayList<>();
            for (String pic : imageDeptPicList) {
                ImageBean item = new ImageBean(pic);
                list.add(item);
            }
            mDeptInfoResponse.setDep_images(list.toString());
        }
        request.put("recommend_images", mDeptInfoResponse.getRecommend_images());
        request.put("dep_images", mDeptInfoResponse.getDep_images());

        HttpUtil.sendRequest((HttpUtil.MethodSelect<Object>) apiService -> apiService.adddepinfo(request)).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                L.d("成功返回数据" + obj.getData());
                if (obj.getCode() == 1) {
                    if(showDialog != 0)
                        ToastUtils.showTipsSuccess(mActivity, getString(R.string.save_success));
                    EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_DEPT_LIST_FRAGMENT, ""));
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 获取商家质量控制-设施服务
     */
    @SuppressLint("CheckResult")
    private void getQualityInfo() {
        // Reads mDeptId when called, so callers must set it first; a successful reply goes to
        // depBaseInfo.
        Map<String, Object> request = new HashMap<>();
        request.put("dep_id", mDeptId);
        request.put("token", SPUtil.getToken());

        HttpUtil.sendRequest((HttpUtil.MethodSelect<QualityBean>) apiService -> apiService.getQuilityInfo(request)).subscribeWith(new BaseVpObserver<BaseObj<QualityBean>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<QualityBean> obj) {
                L.d("成功返回数据" + obj.getData());
                if (obj.getCode() == 1) {
                    QualityBean qualityBean = obj.getData();
                    depBaseInfo(qualityBean);
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                L.e("==>点评门店审核信息");
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取商家质量控制 - 电子餐单
     */
    @SuppressLint("CheckResult")
    private void getElecMenu() {
        // Also reads mDeptId when called; a successful reply updates the selected-dish text and
        // the selection through setSelectDish.
        Map<String, Object> request = new HashMap<>();
        request.put("dep_id", mDeptId);
        request.put("token", SPUtil.getToken());

        HttpUtil.sendRequest((HttpUtil.MethodSelect<ElecMenuResponse>) apiService -> apiService.getelecmenu(request)).subscribeWith(new BaseVpObserver<BaseObj<ElecMenuResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<ElecMenuResponse> obj) {
                L.d("成功返回数据" + obj.getData());
                if (obj.getCode() == 1) {
                   setSelectDish(obj.getData());
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void setElecMenu(){

    }

    /**
     * 保存商家质量控制 - 电子餐单
     */
    @SuppressLint("CheckResult")
    private void saveElecMenu(int type) {
        // Type 0 sends only show_dish_price as "1" or "0". Any other type sends the parsed
        // selection: "12_3" becomes dish 12 with spec 3, "12" becomes dish 12 with spec 0, and
        // empty strings are skipped. A part that is not a number throws NumberFormatException. On
        // success type 1 reloads the menu, and both types show a toast.
        Map<String, Object> request = new HashMap<>();
        if(type == 0)
            request.put("show_dish_price", checkedShowDishPrice.isChecked() ? "1" :"0");
        else{
            List<ElecMenuBean> dishes_list = new ArrayList<>();
            for (String s : selectPositionIds) {
                if (StringUtils.isNotEmpty(s)) {
                    String[] split = s.split("_");
                    int specIndex = 0;
                    if(split.length>1)
                        specIndex = Integer.valueOf(split[1]);
                    ElecMenuBean elecMenuBean = new ElecMenuBean(Integer.valueOf(split[0]), specIndex);
                    dishes_list.add(elecMenuBean);
                }
            }
            request.put("list", dishes_list);
        }
        request.put("dep_id", mDeptId);
        request.put("token", SPUtil.getToken());

        HttpUtil.sendRequest((HttpUtil.MethodSelect<Object>) apiService -> apiService.savEelecmenu(request)).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                L.d("成功返回数据" + obj.getData());
                if (obj.getCode() == 1) {
                    if(type == 1)
                    getElecMenu();
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.save_success));
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Request code for the next gallery pick; the add handlers set it just before the permission
     * check.
     */
    int now = REQUEST_DEPT_PIC;

    /**
     * 权限的获取
     */
    @AfterPermissionGranted(PermisitionRequest.PERMISSIONS_CODE_PHOTO_LIBRARY)
    private void requestCodePhotoLibraryPermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            goSelectLibrary(now);
        } else {
            EasyPermissions.requestPermissions(this, "需要打开相机权限", PermisitionRequest.PERMISSIONS_CODE_PHOTO_LIBRARY, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the app-settings dialog; an ordinary denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置屏幕以修改应用权限")
                    .setTitle("必需权限")
                    .build()
                    .show();

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //把结果交由EasyPermissions处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 打开相册
     */
    private void goSelectLibrary(int requestCode) {
        // Single-image pick with camera, crop and compression; the crop starts at a 102:58 ratio
        // but free-style cropping is enabled, and the result returns to onActivityResult under
        // requestCode.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.PictureSina)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .isCamera(true)
                .isZoomAnim(true)
                .setOutputCameraPath("/CustomPath")
                .enableCrop(true)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .withAspectRatio(102, 58)
                .hideBottomControls(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .selectionMedia(null)
                .isDragFrame(true)
                .videoMaxSecond(40)
                .videoMinSecond(10)
                .minimumCompressSize(100)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .videoQuality(1)
                .recordVideoSecond(40)
                .forResult(requestCode);
    }

}
