/*
 * Creates or edits one table for a department. It reads the department id, table id, edit flag and
 * title from the launching intent, then loads the department's areas into a side list that can be
 * collapsed. In edit mode it fetches the table afterwards and fills the form. The area request
 * must finish before the table request starts, because initData selects the table's area by
 * matching its id against the loaded list. Saving checks three fields and then sends an update or
 * an add request, chosen by isEdit. When quick is not -1, a guided flow highlights the add-area
 * button, blocks back navigation and opens the add-staff screen after a successful save.
 */
package com.alvolio.manage.activity.depstore.table;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.PositionAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.constants.BaseApplication;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.AddTableRequest;
import com.alvolio.manage.net.request.PageRequest;
import com.alvolio.manage.net.request.UpdateTableRequest;
import com.alvolio.manage.net.response.PositionResponse;
import com.alvolio.manage.net.response.StaffInfoResponse;
import com.alvolio.manage.net.response.TableInfoResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.util.WidthHiddenAnimUtils;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * ARouter opens this screen by this path.
 */
@Route(path = "/add/table/activity")
public class AddTableActivity extends BaseVcActivity {

    @BindView(R.id.item_position_name)
    ItemSelectedAndEditView itemPositionName;
    @BindView(R.id.item_table_name)
    ItemSelectedAndEditView itemTableName;
    @BindView(R.id.item_table_num)
    ItemSelectedAndEditView itemTableNum;
    @BindView(R.id.item_save)
    TextView itemSave;
    @BindView(R.id.item_save_and_add)
    TextView itemSaveAndAdd;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.ll_left_add_position)
    LinearLayout llLeftAddPosition;
    @BindView(R.id.recyclerview_category)
    RecyclerView recyclerviewCategory;
    @BindView(R.id.add_position)
    TextView addPosition;
    @BindView(R.id.QMUITopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.window_content)
    QMUIWindowInsetLayout windowContent;

    /**
     * initTitle overwrites this from the intent, and a missing extra gives false. A successful
     * save-and-add clears it so that the next save creates a table instead of updating one.
     */
    private boolean isEdit = true;
    private Button mRightBtn = null;
    /**
     * -1 means no department: getPositionList returns without sending a request, and the delete
     * button ignores taps.
     */
    private int mDeptId = -1;
    /**
     * -1 means no existing table. Even in edit mode the table fetch is then skipped, and the area
     * list preselects its first entry instead.
     */
    private int mTableId = -1;
    private String title = "";

    private TableInfoResponse mTableInfo = null;//编辑的桌号信息

    /**
     * getViewWidth fills these fields.
     */
    private int heightLeftGroup = 0;// 左边组视图的测量高度
    /**
     * This field briefly holds a measure spec and then the measured pixel width of the side list.
     * Every WidthHiddenAnimUtils call takes it as the width to animate.
     */
    private int widthLeftGroup = 0;// 左边组视图的测量宽度
    private List<PositionResponse> mPositionList = new ArrayList<>();//区域列表
    private LinearLayoutManager mCategoryLayoutManager = null;//区域
    private PositionAdapter mPositionAdapter = null;//区域适配器
    /**
     * Index into mPositionList of the area currently marked selected. It is reset to 0 each time
     * the list reloads, so it never points past the end of a shorter list.
     */
    private int oldSelectedPosition = 0;//已选择的区域position

    /**
     * Sent with both add and update requests. It stays -1 until an area is selected or a loaded
     * table supplies it.
     */
    private int positionId = -1;//区域id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_table;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {

        // Every request in this activity uses the extras read here.
        Intent intent = getIntent();

        mDeptId = intent.getIntExtra("K_CURENT_DEPT_ID", -1);
        mTableId = intent.getIntExtra("K_CURENT_TABLE_ID", -1);
        isEdit = intent.getBooleanExtra("K_MATTER_EDIT", false);
        title = intent.getStringExtra("K_SETEDITEXT_TITLE");

        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        // getStringExtra returns null when the title extra is absent.
        mTopBar.setTitle(title);
        // In edit mode a delete button goes on the right of the top bar. It is 50 by 25 dp with 15
        // dp right and top margins, converted to pixels through DensityUtils.
        if (isEdit) {//编辑
            mRightBtn = (Button) View.inflate(mActivity, R.layout.layout_item_right_btn_delete, null);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    DensityUtils.dip2px(mActivity, 50), DensityUtils.dip2px(mActivity, 25));
            params.rightMargin = DensityUtils.dip2px(mActivity, 15);
            params.topMargin = DensityUtils.dip2px(mActivity, 15);
            mTopBar.addRightView(mRightBtn, R.id.right_btn, params);
            mRightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // isEdit can turn false after save-and-add, and the button is hidden at that
                    // point. If the button is tapped in that state, it only leaves the screen.
                    if (!isEdit) {
                        doOnBackPressed();
                        return;
                    }
                    // Deletion needs both ids, so a tap with either one missing does nothing.
                    if (mTableId == -1 || mDeptId == -1) {
                        return;
                    }
                    deleteTable();
                }
            });
        }

        // quick is copied from the static StringUtils.quick. Any value other than -1 replaces the
        // two bottom save buttons with the single next button.
        quick = StringUtils.quick;
        if (quick != -1) {
            llBottomTitleMenu.setVisibility(View.GONE);
            next.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onEvent(BaseEventbusBean baseEventbusBean) {
        super.onEvent(baseEventbusBean);
        // A PULISH_POSITION_LIST event fetches the areas again. Outside edit mode this also moves
        // the selection back to the first area. In edit mode the table is fetched again and the
        // form is refilled.
        if (baseEventbusBean.getType() == EventBusBean.PULISH_POSITION_LIST) {
            getPositionList();
        }
    }

    /**
     * 初始化界面
     */
    @Override
    protected void initView() {
        regEvent = true;

        // This must run before any WidthHiddenAnimUtils call, because those calls animate across
        // widthLeftGroup.
        getViewWidth();

        initLeftRecyclerView();

        getPositionList();

        initListener();

        // In guided mode the add-area button is shown and the side list is forced open. The guide
        // overlay is posted to appear 600 ms later.
        if (quick != -1) {
            addPosition.setVisibility(View.VISIBLE);
            if (llLeftAddPosition.getVisibility() != View.VISIBLE) {
                WidthHiddenAnimUtils.newInstance(mActivity, widthLeftGroup)
                        .setHideView(llLeftAddPosition)
                        .toggle();
            }

            llMain.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initQuick();
                }
            }, 600);

        }

    }

    @OnClick({R.id.item_save, R.id.item_save_and_add, R.id.add_position, R.id.next})
    public void onViewClicked(View view) {
        // ClickUtil decides whether a tap counts as a double click, and such taps are dropped.
        // This keeps a fast double tap from sending two save requests.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_save:
            // next is visible only in guided mode and acts like plain save: type 0 leaves the
            // screen after success.
            case R.id.next:
                saveData(0);
                break;
            case R.id.item_save_and_add:
                saveData(1);
                break;
            // Opens the add-area screen with an empty PositionResponse and edit flag false, so
            // that screen creates a new area for this department.
            case R.id.add_position://添加区域
                ARouter.getInstance().build("/add/position/activity")
                        .withInt("K_CURENT_DEPT_ID", mDeptId)
                        .withSerializable("K_CURENT_POSITION", new PositionResponse())
                        .withBoolean("K_MATTER_EDIT", false)
                        .withString("K_SETEDITEXT_TITLE", getString(R.string.add_position))
                        .navigation();
                break;
            default:
                break;
        }
    }


    /**
     * 快速开店模式下禁止返回
     */
    @Override
    public void doOnBackPressed() {
        // saveData resets quick to -1 before it calls this method, so a successful save in guided
        // mode can still close the screen.
        if (quick == -1) {
            //普通模式，调父类的
            super.doOnBackPressed();
        } else {
            //引导模式，防止返回
            Logger.d("快速开店中，不允许返回！");
        }
    }

    /**
     * -1 is normal mode. Any other value, set in initTitle from StringUtils.quick, turns on the
     * guided flow.
     */
    private int quick = -1;

    private void initQuick() {

        // Taps outside the overlay do not close it. It goes away only through controller.remove()
        // in the tv_next handler.
        GuidePage guidePage = GuidePage.newInstance()
                .addHighLight(addPosition, HighLight.Shape.OVAL)//添加需要高亮的 View
                .setLayoutRes(R.layout.layout_firstin_tip_table)//引导页的图为自定义的View
                .setEverywhereCancelable(false);//点击任意位置不关闭，需手动调用controller.remove()
        guidePage.setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(View view, final Controller controller) {
                TextView iKnow = (TextView) view.findViewById(R.id.tv_next);
                iKnow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the same add-area screen as the add_position button and then
                        // removes the overlay.
                        ARouter.getInstance().build("/add/position/activity")
                                .withInt("K_CURENT_DEPT_ID", mDeptId)
                                .withSerializable("K_CURENT_POSITION", new PositionResponse())
                                .withBoolean("K_MATTER_EDIT", false)
                                .withString("K_SETEDITEXT_TITLE", getString(R.string.add_position))
                                .navigation();
                        controller.remove();
                    }
                });
            }
        });

        // The guide is anchored to the window content. alwaysShow(true) makes it appear on every
        // entry rather than once per label.
        NewbieGuide.with(this)
                .setLabel(TAG)
                .anchor(windowContent)
                .alwaysShow(true)
                .addGuidePage(guidePage)
                .show();

    }

    private void initListener() {
        // Tapping the area field toggles the side list. Both branches make the same toggle call
        // and differ only in whether the add-area button is shown or hidden first.
        itemPositionName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llLeftAddPosition.getVisibility() == View.VISIBLE) {
                    addPosition.setVisibility(View.INVISIBLE);
                    WidthHiddenAnimUtils.newInstance(mActivity, widthLeftGroup)
                            .setHideView(llLeftAddPosition)
                            .toggle();
                } else {
                    addPosition.setVisibility(View.VISIBLE);
                    WidthHiddenAnimUtils.newInstance(mActivity, widthLeftGroup)
                            .setHideView(llLeftAddPosition)
                            .toggle();
                }
            }
        });
    }

    /**
     * 初始化区域列表recyclerview
     */
    private void initLeftRecyclerView() {
        mCategoryLayoutManager = new LinearLayoutManager(mActivity);
        // The adapter keeps a reference to mPositionList. Clearing and refilling that list and
        // then calling notifyDataSetChanged refreshes the rows without a new adapter.
        mPositionAdapter = new PositionAdapter(mActivity, mPositionList, 1);
        mPositionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                // A tap on a row's child view selects that area.
                changeSelected(position);
            }
        });
        recyclerviewCategory.setLayoutManager(mCategoryLayoutManager);
        recyclerviewCategory.setAdapter(mPositionAdapter);
    }

    private void hideGroupList() {
        // toggle would open a collapsed list, so the visibility check makes this method only ever
        // collapse it.
        if (llLeftAddPosition.getVisibility() == View.VISIBLE) {
            addPosition.setVisibility(View.INVISIBLE);
            WidthHiddenAnimUtils.newInstance(mActivity, widthLeftGroup)
                    .setHideView(llLeftAddPosition)
                    .toggle();
        }
    }

    /**
     * 左侧区域列表点击
     *
     * @param position 选择的点击位置
     */
    private void changeSelected(int position) {
        // Guards against an empty list and against an index outside the current list. For example,
        // a reload can shrink the list after the tap was queued.
        if (mPositionList.size() == 0 || position < 0 || position >= mPositionList.size()) {
            return;
        }

        // The old mark is cleared before the new one is set, so tapping the already selected row
        // leaves it selected. Example: old index 0, tap 2. Row 0 is cleared, row 2 is marked,
        // positionId becomes row 2's id and the old index becomes 2.
        mPositionList.get(oldSelectedPosition).setSeleted(false);
        mPositionList.get(position).setSeleted(true);

        positionId = mPositionList.get(position).getId();
        itemPositionName.setValue(mPositionList.get(position).getPosition_name());
        recyclerviewCategory.scrollToPosition(position);
        oldSelectedPosition = position;
        mPositionAdapter.notifyDataSetChanged();

        // Picking an area also collapses the side list.
        hideGroupList();
    }


    private void getViewWidth() {
        // Measuring with UNSPECIFIED specs asks the layout for its natural size, whatever the
        // parent allows. Only the resulting width is kept.
        widthLeftGroup = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        heightLeftGroup = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        llLeftAddPosition.measure(widthLeftGroup, heightLeftGroup);
        widthLeftGroup = llLeftAddPosition.getMeasuredWidth();
    }


    /**
     * 获取区域列表
     */
    private void getPositionList() {
        // With no department there is nothing to fetch.
        if (mDeptId == -1) {
            return;
        }

        final PageRequest request = new PageRequest(mDeptId, 1, 100);

        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<PositionResponse>>() {
            @Override
            public Observable<BaseObj<List<PositionResponse>>> selectM(ApiService apiService) {
                return apiService.getPositionList(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<List<PositionResponse>>>() {

            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<PositionResponse>> obj) {
                L.d("成功返回数据" + String.valueOf(obj.getData()));
                // A code of 1 means success in every response handled in this file. Any other code
                // shows the server message.
                if (obj.getCode() == 1) {
                    List<PositionResponse> positionList = obj.getData();
                    // Null data leaves the previous list and selection untouched.
                    if (positionList != null) {
                        mPositionList.clear();
                        mPositionList.addAll(positionList);
                        // Resetting to 0 keeps changeSelected from reading a stale index into the
                        // new list.
                        oldSelectedPosition = 0;

                        if (mPositionAdapter != null) {
                            mPositionAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
                // In edit mode the table is loaded in onComplete, after the area list, so that
                // initData can find and select its area. Otherwise the first area is preselected.
                if (!isEdit || mTableId == -1) {
                    // On an empty list changeSelected returns at once, so no area gets selected.
                    changeSelected(oldSelectedPosition);
                }
            }

            @Override
            public void onError(Throwable e) {

                // onComplete is called by hand so the HUD still hides. In edit mode the table
                // still loads even when the area list failed, and initData then finds no matching
                // area.
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
                if (isEdit && mTableId != -1) {
                    getTableInfo();
                }
            }
        }));
    }


    /**
     * 获取桌号信息
     */
    private void getTableInfo() {
        // The request carries only the table id, as a string.
        final UpdateTableRequest request = new UpdateTableRequest("" + mTableId);

        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<TableInfoResponse>() {
            @Override
            public Observable<BaseObj<TableInfoResponse>> selectM(ApiService apiService) {
                return apiService.getTableInfoById(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<TableInfoResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<TableInfoResponse> obj) {
                if (obj.getCode() == 1) {
                    mTableInfo = obj.getData();
                    // Null data leaves the form as it was.
                    if (mTableInfo != null) {
                        initData();
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // onComplete is called by hand so the HUD is hidden after an error too.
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


    private void initData() {

        // The area name comes from the table first, so the field is filled even if the table's
        // area is missing from the loaded list.
        itemPositionName.setValue(StringUtils.getStringText(mTableInfo.getPosition_name()));
        itemTableName.setValue(StringUtils.getStringText(mTableInfo.getTb_name()));
        // Concatenating with "" turns the seat count into the text the field expects.
        itemTableNum.setValue(mTableInfo.getSeat_number() + "");
        // positionId is set here directly, so a later save keeps the table's area even when the
        // loop below finds no match.
        positionId = mTableInfo.getPosition_id();

        for (int i = 0; i < mPositionList.size(); i++) {
            // A match selects that row through changeSelected. That replaces the area field with
            // the list's name and collapses the side list.
            if (mPositionList.get(i).getId() == mTableInfo.getPosition_id()) {
                changeSelected(i);
                break;
            }
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * 保存数据
     */
    private void saveData(final int type) {//type 0 ,保存后退出界面。1，保存后不退出界面

        // Fields are checked in order: area, table name, seat count. The first empty one shows its
        // warning and stops the save. The area is checked by its displayed text, not by
        // positionId.
        String position = itemPositionName.getValue();
        if (StringUtils.isEmpty(position)) {
            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.enter_position));
            return;
        }

        String tableName = itemTableName.getValue();
        if (StringUtils.isEmpty(tableName)) {
            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.enter_table_name));
            return;
        }

        String num = itemTableNum.getValue();
        if (StringUtils.isEmpty(num)) {
            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.enter_table_num));
            return;
        }

        int seatNum;
        try {
            // Input that Integer.valueOf cannot parse, such as "abc" or a number too large for an
            // int, goes to the catch. It gets the same warning as an empty field.
            seatNum = Integer.valueOf(num);
        } catch (NumberFormatException e) {
            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.enter_table_num));
            return;
        }
        // Zero seats gets its own warning message.
        if (seatNum == 0) {
            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.enter_table_num1));
            return;
        }

        // Both requests are built in advance, and selectM picks one by isEdit when the request is
        // sent. mTableId + "" gives the text "-1" when there is no table, but only the update path
        // uses it.
        final UpdateTableRequest updateReq = new UpdateTableRequest(mDeptId, positionId, mTableId + "", tableName, seatNum);
        final AddTableRequest addReq = new AddTableRequest(mDeptId, positionId, seatNum, tableName);

        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                if (isEdit) {
                    return apiService.updateTable(updateReq);
                } else {
                    return apiService.addTable(addReq);
                }
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                if (obj.getCode() == 1) {
                    if (isEdit) {
                        ToastUtils.showTipsSuccess(mActivity, getString(R.string.modify_success));
                    } else {
                        ToastUtils.showTipsSuccess(mActivity, getString(R.string.add_success));
                    }
                    // Type 0 leaves the screen. In guided mode it first opens the add-staff screen
                    // and resets quick, so doOnBackPressed is no longer blocked.
                    if (type == 0) {//直接返回
                        if (quick != -1) {
                            ARouter.getInstance().build("/add/staff/activity")
                                    .withInt("K_CURENT_DEPT_ID", mDeptId)
                                    .withSerializable("K_CURENT_STAFF_INFO", new StaffInfoResponse())
                                    .withBoolean("K_MATTER_EDIT", false)
                                    .withString("K_SETEDITEXT_TITLE", getString(R.string.add_staff))
                                    .navigation();
                            quick = -1;
                        }

                        doOnBackPressed();
                    } else {
                        // Type 1 clears the name and seat fields but keeps the chosen area. It
                        // switches the screen to add mode so the next save creates another table
                        // instead of updating this one. The delete button is hidden as well.
                        itemTableName.setValue("");
                        itemTableNum.setValue("");
                        isEdit = false;
                        mTableId = -1;
                        if (mRightBtn != null) {
                            mRightBtn.setVisibility(View.GONE);
                        }
                    }
                    // Both refresh events are posted after any successful save, whichever type it
                    // was.
                    EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_TABLE_MANAGE_LIST, ""));
                    EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_GENERATE_CODE_LIST, ""));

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
                hideHUD();
            }
        }));
    }

    /**
     * 删除桌号
     */
    private void deleteTable() {

        // The request carries the department id and the current table id as a string.
        final UpdateTableRequest request = new UpdateTableRequest(mDeptId, mDeptId, mTableId + "");

        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.delTable(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                if (obj.getCode() == 1) {
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.delete_success));
                    // A successful delete posts only the table list refresh and then tries to
                    // leave. doOnBackPressed still stays on the screen while quick is not -1.
                    EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_TABLE_MANAGE_LIST, ""));
                    doOnBackPressed();
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // As in the other handlers, onComplete is called by hand so the HUD hides before
                // the timeout toast.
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


}
