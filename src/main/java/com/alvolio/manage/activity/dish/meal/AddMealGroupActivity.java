/*
 * Builds the form for creating a meal group and submits it. The user enters a name, sets a count
 * with a stepper limited to 1–99, can switch repeats on, picks dishes in a separate routed screen
 * and reorders them by dragging. InMealDishList is the adapter's own list and selectPositionIds
 * holds one key per chosen dish in the same order; both are sent to the picker, replaced from its
 * result, and kept in step on delete and drag. On submit the code validates the fields, then
 * checks the count against the number of dishes, and only then posts an "addTeam" request,
 * broadcasts a refresh event and finishes.
 */
package com.alvolio.manage.activity.dish.meal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alvolio.manage.base.interfaces.ActivityRequestCode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.MealDishListAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.bean.InMealDishBean;
import com.alvolio.manage.base.bean.SpecailBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.AddMealMustListener;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.interfaces.CustomShopButtonListener;
import com.alvolio.manage.interfaces.OnDishList;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.DishListResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.CustomShopButton;
import com.alvolio.manage.widget.CustomTipsDialog;
import com.alvolio.manage.widget.IosSwitch;
import com.alvolio.manage.widget.ItemSelectedAndEditView;
import com.alvolio.manage.widget.ItemSelectedAndInputDecimalView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/meal/group/add/activity")
public class AddMealGroupActivity extends BaseVcActivity implements OnItemDragListener {

    @BindView(R.id.item_scroll)
    NestedScrollView itemScroll;
    @BindView(R.id.layout_home)
    LinearLayout layoutHome;

    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.item_meal_name)
    ItemSelectedAndEditView itemMealName;
    @BindView(R.id.item_num_btn_qishou)
    CustomShopButton itemNumBtnQishou;
    @BindView(R.id.item_switch)
    IosSwitch itemSwitch;
    @BindView(R.id.ll_can_repet)
    LinearLayout llCanRepet;
    @BindView(R.id.item_select_dish)
    ItemSelectedAndInputDecimalView itemSelectDish;
    @BindView(R.id.recycle_dish_list)
    RecyclerView recycleDishList;
    @BindView(R.id.item_sure)
    TextView itemSure;


    /**
     * Department id read from the "K_CURENT_DEPT_ID" extra, or -1 when that extra is absent; it is
     * forwarded to the dish picker and sent as dep_id.
     */
    private int mDeptId = -1;


    protected LinearLayoutManager mMealManager = null;
    protected MealDishListAdapter mMealDishListAdapter = null;


    /**
     * Set only inside getCheckData, so saveData sends the name read during that check, which
     * onViewClicked always runs first.
     */
    private String mealName;
    /**
     * Keys built the way getKeyByDish builds them: the plain dish id, or "dishId_specId" for a
     * dish with a spec.
     */
    private List<String> selectPositionIds = new ArrayList<String>();


    /**
     * This same list instance is handed to the adapter, so it is only changed in place with clear,
     * addAll and remove; assigning a new list would leave the adapter showing the old one.
     */
    private List<InMealDishBean> InMealDishList = new ArrayList<>();


    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_group_meal;
    }

    @Override
    protected void initTitle() {
        mDeptId = getIntent().getIntExtra("K_CURENT_DEPT_ID", -1);
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });

        mTopBar.setTitle(getString(R.string.add_meal_group));
    }

    @Override
    protected void initView() {
        initDishListRecycle();
        // The stepper starts at 1 and is bounded to 1..99; this count is what saveData sends as
        // max_count.
        itemNumBtnQishou.setCount(1);
        itemNumBtnQishou.setMaxCount(99);
        itemNumBtnQishou.setMinCount(1);
        itemNumBtnQishou.setCustomShopButtonListener(new CustomShopButtonListener() {
            @Override
            public void onClickAdd() {
                itemNumBtnQishou.addSucess();
                // Recomputes whether the repeat row is shown after each change of the count.
                updateCount();
            }

            @Override
            public void onClickDel() {
                // At a count of 1 the click returns early, so neither delSucess nor updateCount
                // runs.
                if ( itemNumBtnQishou.getCount()==1)return;
                itemNumBtnQishou.delSucess();
                updateCount();
            }
        });

        itemSelectDish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.getInstance().isDoubleClick(v))return;
                // The current dishes and keys go to the picker so it can show the existing
                // selection; its result comes back to onActivityResult under
                // ACTIVITY_REQUEST_CODE_ADD_DISH_LIST.
                ARouter.getInstance()
                        .build("/select/dish/list/activity")
                        .withInt("K_CURENT_DEPT_ID", mDeptId)
                        .withBoolean("K_IS_SHOW_MEAL", false)
                        .withBoolean("K_IS_FROM_SELECT_MEAL", true)
                        .withSerializable("K_SELECT_DISH_LIST", (Serializable) InMealDishList)
                        .withSerializable("K_SELECT_DISH_IDS_LIST", (Serializable) selectPositionIds)
                        .navigation(mActivity, ActivityRequestCode.ACTIVITY_REQUEST_CODE_ADD_DISH_LIST);
            }
        });

    }

    private void updateCount() {
        int count = itemNumBtnQishou.getCount();
        // For example, a count of 2 shows the repeat row and a count of 1 hides it; hiding the row
        // does not reset the switch, so saveData still reads its state.
        llCanRepet.setVisibility(count>1?View.VISIBLE:View.GONE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are used only when the result is OK and the request code matches the picker's
        // code.
        if (RESULT_OK == resultCode && requestCode == ActivityRequestCode.ACTIVITY_REQUEST_CODE_ADD_DISH_LIST) {

            if (data == null) return;

            // The dish beans come from cacheDishList on mActivity, while the matching keys come
            // from the "selectPositionIds" extra of the returned intent.
            mActivity.cacheDishList(new OnDishList<List<InMealDishBean>>() {
                @Override
                public void onNext(List<InMealDishBean>list) {
                    List<String> selectDishIds= (List<String>) data.getSerializableExtra("selectPositionIds");
                    // Sort values are 1-based positions, so three returned dishes get sort 1, 2
                    // and 3.
                    for (int i = 0; i < list.size(); i++) {
                        InMealDishBean bean = list.get(i);
                        bean.setSort(i + 1);
                    }
                    // The lists are cleared and refilled in place so that the adapter keeps
                    // pointing at InMealDishList.
                    InMealDishList.clear();
                    InMealDishList.addAll(list);
                    selectPositionIds.clear();
                    selectPositionIds.addAll(selectDishIds);


                    if (mMealDishListAdapter != null) {
                        mMealDishListAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onOther(String msg) {

                }
            });

        }


    }


    private void initDishListRecycle() {

        mMealManager = new LinearLayoutManager(mActivity);
        // The adapter reads InMealDishList directly, so every change made to that list here needs
        // only a notify call.
        mMealDishListAdapter = new MealDishListAdapter(mActivity, InMealDishList, true);

        mMealDishListAdapter.setAddMealDishListener(new AddMealMustListener() {

            @Override
            public void onClickDelItem(int position, InMealDishBean bean) {
                if (mMealDishListAdapter != null) {
                    // The key to remove is rebuilt from the bean, so the key list loses the same
                    // dish that the dish list loses.
                    InMealDishList.remove(bean);

                    String key = getKeyByDish(bean);
                    selectPositionIds.remove(key);

                    mMealDishListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onChangeNum(int type, InMealDishBean bean, int count) {

            }


            @Override
            public void onEdit(int type, InMealDishBean bean, String name) {

            }

        });
        mMealDishListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.getInstance().isDoubleClick(view)) return;


            }
        });

        // Nested scrolling is turned off, so the list moves together with the outer
        // NestedScrollView.
        recycleDishList.setNestedScrollingEnabled(false);
        recycleDishList.setLayoutManager(mMealManager);
        recycleDishList.setAdapter(mMealDishListAdapter);
        // The callback wraps the adapter; enableDragItem gives the adapter the touch helper it
        // uses to start drags, and this activity receives the drag events.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mMealDishListAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recycleDishList);

        mMealDishListAdapter.enableDragItem(itemTouchHelper);
        mMealDishListAdapter.setOnItemDragListener(this);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the item_sure click through
        // AddMealGroupActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.item_sure)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_sure:
                // 检测数据
                String errorMsg = getCheckData();
                if (StringUtils.isNotEmpty(errorMsg)) {
                    ToastUtils.showTipsWarning(errorMsg);
                    return;
                }

                // For example, a count of 5 with 3 dishes and the switch off opens the dialog and
                // nothing is saved; with the switch on, the same values are saved.
                if (getCheckCount()) {
                    showRepeatTips();
                    return;
                }

                saveData();
                break;
        }
    }

    /**
     * The dialog shows only the sure text and a close icon and cannot be dismissed by touching
     * outside it; both listener callbacks do nothing here.
     */
    private void showRepeatTips() {
        CustomTipsDialog customTipsDialog = new CustomTipsDialog(mActivity);
        customTipsDialog.setSureText(getString(R.string.sure_text));
        customTipsDialog.setShowCancel(false);
        customTipsDialog.setShowIvCancel(true);
        customTipsDialog.setMsg(getString(R.string.tips_repeat_count));
        customTipsDialog.setCanceledOnTouchOutside(false);
        customTipsDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickCancel() {

            }

            @Override
            public void onClickSure() {


            }
        });
        customTipsDialog.show();
    }

    private void saveData() {
        // max_count and re_select are sent as strings, with re_select set to "1" or "0" from the
        // switch; dishes carries each bean along with its current sort value.
        Map<String, Object> req = new HashMap<>();
        req.put("dep_id", mDeptId);
        req.put("company_id", SPUtil.getLoginInfo().getCompany_id());
        req.put("group_name", mealName);
        req.put("max_count", "" + itemNumBtnQishou.getCount());
        req.put("re_select", itemSwitch.getSwitchState() ? "1" : "0");

        req.put("dishes", InMealDishList);


        req.put("token", SPUtil.getToken());

        // The HUD is shown in onStart and hidden in onComplete.
        HttpUtil.sendRequest(req, "addTeam", new BaseVpObserver<BaseObj<Object>>() {

            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                L.d("成功返回数据" + obj.getData());
                // A code of 1 or more counts as success: a toast is shown,
                // PULISH_SELECT_MEAL_GROUP_LIST is posted on EventBus, and the screen closes. Any
                // other code shows the server message.
                if (obj.getCode() >= 1) {
                    ToastUtils.showTipsSuccess(getString(R.string.add_success));
                    EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_SELECT_MEAL_GROUP_LIST, ""));

                    finish();
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // onComplete is called here so the HUD is also hidden after an error.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });

    }

    // True when more picks are allowed than there are dishes while repeats are switched off
    private boolean getCheckCount() {
        int count = itemNumBtnQishou.getCount();
        // For example, a count of 4 with 4 dishes returns false whatever the switch says.
        if (count> InMealDishList.size()){
            return !itemSwitch.getSwitchState();
        }

        return false;
    }

    private String getCheckData() {
        mealName = itemMealName.getValue();

        if (StringUtils.isEmpty(mealName)) {
            return getString(R.string.enter_meal_group_name);
        }
        if (InMealDishList.size() <= 0) {
            return getString(R.string.please_select_meal_group_dishs);
        }
        // An empty string means the form is valid; the caller treats any non-empty text as the
        // error message.
        return "";
    }


    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
        itemScroll.setEnabled(true);
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
        // Scrolling of the outer view is turned off while an item is moving and turned back on
        // when the drag ends.
        itemScroll.setEnabled(false);
    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
        itemScroll.setEnabled(true);

        // By this point the adapter has already reordered the shared list, so sorts and keys are
        // rebuilt in the new order: dragging the third of three dishes to the top gives it sort 1.
        if (InMealDishList.size() > 0) {
            selectPositionIds.clear();
            for (int i = 0; i < InMealDishList.size(); i++) {
                InMealDishBean bean = InMealDishList.get(i);
                bean.setSort(i + 1);
                String key = getKeyByDish(bean);
                selectPositionIds.add(key);
            }
        }
    }


    /**
     * A spec suffix is added only when the spec name is non-empty and the spec id is positive; for
     * example, dish 12 with spec 3 gives "12_3", and without a spec it gives "12".
     */
    private String getKeyByDish(InMealDishBean bean) {
        String dishid = "" + bean.getDish_id();
        if (StringUtils.isNotEmpty(bean.getSpec_name()) && bean.getSpec_id() > 0) {
            dishid += "_" + bean.getSpec_id();
        }
        return dishid;
    }

    /**
     * This overload adds a suffix only when weight_spec equals "2" and spec_detail is non-empty.
     * It parses spec_detail as a JSON array of SpecailBean with fastjson and uses the first
     * element's id; an empty array leaves just the dish id.
     */
    private String getKeyByDish(DishListResponse.DishSimpleVOSBean bean) {
        String dishid = "" + bean.getDish_id();

        String sepecailDetail = bean.getSpec_detail();
        if (StringUtils.isNotEmpty(bean.getWeight_spec()) && bean.getWeight_spec().equals("2") && StringUtils.isNotEmpty(sepecailDetail)) {
            List<SpecailBean> selSepecailList;

            selSepecailList = JSON.parseArray(sepecailDetail, SpecailBean.class);

            if (selSepecailList.size() > 0) {
                dishid += "_" + selSepecailList.get(0).getId();
            }
        }
        L.d("===>getKeyByDish=" + dishid);
        return dishid;
    }


}
