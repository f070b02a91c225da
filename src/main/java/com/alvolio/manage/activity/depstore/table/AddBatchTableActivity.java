/*
 * Creates a batch of tables for one department under a chosen position. The department id read
 * from the launching intent gates the position fetch, and the fetch auto-selects the first
 * position and copies its name into the position field. Tapping the position field slides the left
 * position panel in or out, and picking a row in it selects that position and slides the panel
 * away. Saving checks the name and two numeric fields, sends one batch request, then closes the
 * screen and posts refresh events. A position-list refresh event from elsewhere re-runs the fetch
 * and resets the selection to the first row.
 */
package com.alvolio.manage.activity.depstore.table;

import android.content.Intent;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.PositionAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.AddBatchTableRequest;
import com.alvolio.manage.net.request.PageRequest;
import com.alvolio.manage.net.response.PositionResponse;
import com.alvolio.manage.util.ClickUtil;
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
 * 批量添加桌位
 */
@Route(path = "/add/batch/table/activity")
public class AddBatchTableActivity extends BaseVcActivity {


    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.item_position_name)
    ItemSelectedAndEditView itemPositionName;
    @BindView(R.id.item_table_number)
    ItemSelectedAndEditView itemTableNumber;
    @BindView(R.id.item_table_num)
    ItemSelectedAndEditView itemTableNum;
    @BindView(R.id.item_save)
    TextView itemSave;
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    //左侧列表
    @BindView(R.id.add_position)
    TextView addPosition;
    @BindView(R.id.recyclerview_category)
    RecyclerView recyclerviewCategory;
    @BindView(R.id.ll_left_add_position)
    LinearLayout llLeftAddPosition;

    /**
     * Stays -1 when the intent carries no department id, and getPositionList returns early while
     * it is -1, so the left list stays empty.
     */
    private int mDeptId = -1;
    private String title = "";
    /**
     * Holds only the unspecified measure spec built in getViewWidth and is never read back as a
     * real height.
     */
    private int heightLeftGroup = 0;  ///左侧分类隐藏view的高度
    /**
     * Natural width of the left panel, measured once in initView and handed to every width
     * animation so the panel slides between zero and this width.
     */
    private int widthLeftGroup = 0;


    //左侧列表的数据
    private List<PositionResponse> mPositionList = new ArrayList<>();
    private LinearLayoutManager mCategoryLayoutManager = null;      //LayoutManager
    private PositionAdapter mPositionAdapter = null;            //适配器
    /**
     * Index in mPositionList of the row currently flagged selected; changeSelected clears this row
     * before flagging the new one, so exactly one row stays flagged.
     */
    private int oldSelectedPosition = 0;            //当前选择的
    /**
     * Remains -1 until changeSelected runs on a non-empty list; its value goes into the batch
     * request as the position id.
     */
    private int positionId = -1;   ///当前选中的岗位Id


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_batch_table;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {
        Intent intent = getIntent();
        // A missing extra leaves -1, which makes getPositionList skip the network call.
        mDeptId = intent.getIntExtra("K_CURENT_DEPT_ID", -1);
        title = intent.getStringExtra("K_SETEDITEXT_TITLE");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(title);
    }

    /**
     * Handles broadcast events; only the position-list refresh type is acted on here, and other
     * types fall through to the base handling alone.
     */
    @Override
    protected void onEvent(final BaseEventbusBean msg) {
        super.onEvent(msg);
        switch (msg.getType()) {
            //刷新岗位列表
            case EventBusBean.PULISH_POSITION_LIST:
                getPositionList();
                break;
        }
    }


    @Override
    protected void initView() {
        regEvent = true;
        // Must run before the listeners are wired, because each panel toggle passes widthLeftGroup
        // to the animator.
        getViewWidth(); //获取左侧高度等信息
        initLeftRecyclerView();///初始化左侧列表
        getPositionList();  //重新加载岗位
        initListener();  //监听分类点击事件
    }


    /**
     * 初始化点击监听
     */
    private void initListener() {
        //切换分组显示与隐藏
        itemPositionName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches call the same toggle, which flips the panel either way; they
                // differ only in whether the add button is hidden while closing or shown while
                // opening.
                if (llLeftAddPosition.getVisibility() == View.VISIBLE) {
                    addPosition.setVisibility(View.INVISIBLE); //隐藏加号
                    WidthHiddenAnimUtils.newInstance(mActivity, widthLeftGroup)
                            .setHideView(llLeftAddPosition)
                            .toggle();   //隐藏view
                } else {
                    addPosition.setVisibility(View.VISIBLE); //显示加号
                    WidthHiddenAnimUtils.newInstance(mActivity, widthLeftGroup)
                            .setHideView(llLeftAddPosition)
                            .toggle();   ///显示view
                }
            }
        });


    }


    /**
     * 初始化左侧分类列表
     */
    private void initLeftRecyclerView() {
        mCategoryLayoutManager = new LinearLayoutManager(mActivity);
        // The adapter is given mPositionList itself, so clearing or filling that list and then
        // calling notifyDataSetChanged is how the rows are refreshed.
        mPositionAdapter = new PositionAdapter(mActivity, mPositionList, 1);
        mPositionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops a repeated tap on the same row before it can re-run the selection.
                if (ClickUtil.getInstance().isDoubleClick(view))
                    return;
                changeSelected(position);
            }
        });
        recyclerviewCategory.setLayoutManager(mCategoryLayoutManager);
        recyclerviewCategory.setAdapter(mPositionAdapter);
    }


    /**
     * 隐藏分组列表
     */
    private void hideGroupList() {
        // Unlike the field listener, this only closes: when the panel is already hidden nothing
        // happens, so a selection never opens it.
        if (llLeftAddPosition.getVisibility() == View.VISIBLE) {
            addPosition.setVisibility(View.INVISIBLE); //隐藏加号
            WidthHiddenAnimUtils.newInstance(mActivity, widthLeftGroup)
                    .setHideView(llLeftAddPosition)
                    .toggle();   //隐藏view
        }
    }


    /**
     * 左侧列表  切换选中
     */
    private void changeSelected(int position) {
        // An empty list or an index outside 0..size-1 leaves the selection, positionId and the
        // field untouched.
        if (mPositionList.size() == 0)
            return;
        if (position < 0 || position >= mPositionList.size())
            return;
        // If position equals the old index both calls hit the same row and it ends up flagged
        // true.
        mPositionList.get(oldSelectedPosition).setSeleted(false);
        mPositionList.get(position).setSeleted(true);
        positionId = mPositionList.get(position).getId();
        // positionId and the visible name come from the same row, so the saved name matches the
        // selected id unless the user edits the field afterwards.
        itemPositionName.setValue(mPositionList.get(position).getPosition_name());
        recyclerviewCategory.scrollToPosition(position);
        oldSelectedPosition = position;
        mPositionAdapter.notifyDataSetChanged();
        hideGroupList();
    }

    /**
     * 获取view的宽高
     */
    private void getViewWidth() {
        // A zero size with UNSPECIFIED lets the panel report its natural width even while it is
        // hidden and not yet laid out; heightLeftGroup only keeps this spec value.
        widthLeftGroup = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        heightLeftGroup = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        llLeftAddPosition.measure(widthLeftGroup, heightLeftGroup);
        widthLeftGroup = llLeftAddPosition.getMeasuredWidth();
    }


    /**
     * 获取最新的岗位列表
     */
    private void getPositionList() {
        if (mDeptId == -1)
            return;
        // Built for the current department with the fixed paging values 1 and 100.
        PageRequest request = new PageRequest(mDeptId, 1, 100);
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<PositionResponse>>() {
            @Override
            public Observable<BaseObj<List<PositionResponse>>> selectM(ApiService apiService) {
                return apiService.getPositionList(request);
            }
        })
                .subscribeWith(new BaseVpObserver<BaseObj<List<PositionResponse>>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // The HUD shown here is hidden in onComplete, which onError also calls.
                        showHUD();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<List<PositionResponse>> response) {
                        L.d("成功返回数据" + String.valueOf(response.getData()));
                        if (response.getCode() == 1) { ///成功
                            List<PositionResponse> list = response.getData();
                            // A successful reply with null data keeps the previous list and
                            // selection index.
                            if (list != null) {   ///数据不为空
                                mPositionList.clear();               //清空列表
                                mPositionList.addAll(list);      //添加数据
                                // Reset to the first row because the old index may be past the end
                                // of the new list, e.g. index 5 after a reload returning 3 items.
                                oldSelectedPosition = 0;
                                if (mPositionList.size() > 0)
                                    mPositionList.get(oldSelectedPosition).setSeleted(true);  ///选中第一个
                                if (mPositionAdapter != null)
                                    mPositionAdapter.notifyDataSetChanged();
                            }
                        } else {   ///提示   失败原因
                            ToastUtils.showTipsFail(mActivity, response.getMsg());
                        }
                        // Runs on failure too: with the list reset it reselects row 0, filling the
                        // field and closing the panel; on an empty list changeSelected simply
                        // returns.
                        changeSelected(oldSelectedPosition);
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(TAG, e.toString());
                        ToastUtils.showTimeOut(mActivity);
                        // Calls onComplete by hand so the HUD is also hidden when the request
                        // fails.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        hideHUD();
                    }
                }));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the click handler to this activity's content view.
        ButterKnife.bind(this);
    }


    /**
     * 保存数据
     */
    private void saveData() {
        // Checks run in field order and stop at the first failure, showing that field's warning.
        String positionName = itemPositionName.getValue();
        if (StringUtils.isEmpty(positionName)) {
            ToastUtils.showTipsWarning(getString(R.string.enter_position));
            return;
        }
        String tableNumber = itemTableNumber.getValue();
        if (StringUtils.isEmpty(tableNumber)) {
            ToastUtils.showTipsWarning(getString(R.string.enter_table_number));
            return;
        }
        int tableNumberInt;
        try {
            // Text such as "12a" or a value above 2147483647 throws and gets the same warning as
            // an empty field; negative numbers like "-3" parse and are not rejected here.
            tableNumberInt = Integer.valueOf(tableNumber);
        } catch (NumberFormatException e) {
            ToastUtils.showTipsWarning(getString(R.string.enter_table_number));
            return;
        }
        // Zero parses fine but is refused with its own separate message.
        if (tableNumberInt==0) {
            ToastUtils.showTipsWarning(getString(R.string.enter_table_number1));
            return;
        }
        String tableNum = itemTableNum.getValue();
        if (StringUtils.isEmpty(tableNum)) {
            ToastUtils.showTipsWarning(getString(R.string.enter_table_num));
            return;
        }
        int tableNumInt;
        try {
            tableNumInt = Integer.valueOf(tableNum);
        } catch (NumberFormatException e) {
            ToastUtils.showTipsWarning(getString(R.string.enter_table_num));
            return;
        }
        if (tableNumInt==0) {
            ToastUtils.showTipsWarning(getString(R.string.enter_table_num1));
            return;
        }

        // Declared final so the anonymous selector below can read it when the request is built.
        final AddBatchTableRequest addReq = new AddBatchTableRequest(mDeptId, positionId, positionName, tableNumInt, tableNumberInt);
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.addBatchTable(addReq);
            }
        })
                .subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        showHUD();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<Object> response) {
                        if (response.getCode() == 1) { ///成功
                            ToastUtils.showTipsSuccess(mActivity, getString(R.string.add_success));
                            // The screen is closed first, then the table management list and the
                            // generated code list are told to refresh through broadcast events.
                            doOnBackPressed();
                            EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_TABLE_MANAGE_LIST, ""));
                            EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_GENERATE_CODE_LIST, ""));
                        } else {   ///提示   失败原因
                            ToastUtils.showTipsFail(mActivity, response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(TAG, e.toString());
                        // Hides the HUD before showing the timeout notice.
                        onComplete();
                        ToastUtils.showTimeOut(mActivity);
                    }

                    @Override
                    public void onComplete() {
                        hideHUD();
                    }
                });
    }

    /**
     * Save and add-position share one handler; both go through the double-click check first.
     */
    @OnClick({R.id.item_save, R.id.add_position})
    public void onViewClicked(View view) {
        if (ClickUtil.getInstance().isDoubleClick(view))
            return;
        
        switch (view.getId()) {
            case R.id.item_save:
                saveData();
                break;
            case R.id.add_position:
                // Opens the add-position screen for this department in create mode, passing an
                // empty PositionResponse and the edit flag false.
                ARouter.getInstance()
                        .build("/add/position/activity")
                        .withInt("K_CURENT_DEPT_ID", mDeptId)
                        .withSerializable("K_CURENT_POSITION", new PositionResponse())
                        .withBoolean("K_MATTER_EDIT", false)
                        .withString("K_SETEDITEXT_TITLE", getString(R.string.add_position))
                        .navigation();
                break;
        }
    }
}
