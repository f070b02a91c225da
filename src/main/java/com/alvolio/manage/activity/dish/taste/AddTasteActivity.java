/*
 * Provides the screen for creating or editing one taste group within a list of groups passed in by
 * the caller. A group has a name, rows of tags with optional prices, and a single/multi-select
 * flag. initTitle reads the intent and derives the switch states, and initView binds the switches
 * and the tag list, which is the same list object held by tasteModel. Saving checks the input,
 * changes the whole list and uploads it. Deleting first asks the server through canDelete and then
 * saves with the delete flag. On success the screen returns result code 10010 and closes; on
 * failure the previous list is put back.
 */
package com.alvolio.manage.activity.dish.taste;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.AddTasteAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.constants.BaseApplication;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.DeleteItemListener;
import com.alvolio.manage.interfaces.SoftKeyBoardListener;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.TasteItem;
import com.alvolio.manage.net.response.TasteSonItem;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.IosSwitch;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/dish/add/taste/activity")
public class AddTasteActivity extends BaseVcActivity {


    /**
     * Department id from the intent; when it is -1, saveTaste changes mTasteList locally but sends
     * no request and leaves the screen open.
     */
    private int mDeptId = -1;
    private AddTasteAdapter mAdapter = null;
    /**
     * The group being edited; initTitle either loads it from the intent or builds an empty one
     * with a single blank tag row, so later methods dereference it without checks.
     */
    private TasteItem tasteModel = null;
    /**
     * Index of the edited group in mTasteList, or -1 for a new group; this decides the delete
     * button, initial focus, how tag rows are removed and how saveTaste changes the list.
     */
    private int mPosition = -1;
    /**
     * Rows shown by the adapter; initAddTasteRecyclerView points this at tasteModel's own tag
     * list, so edits made in the adapter change the model directly.
     */
    private List<TasteSonItem> mList = new ArrayList<>();

    @BindView(R.id.ll_main)
    LinearLayout llMain;

    @BindView(R.id.recyclerview_add_taste)
    RecyclerView recyclerviewAddTaste;
    @BindView(R.id.item_scroll)
    NestedScrollView itemScroll;
    @BindView(R.id.item_space)
    View itemSpace;
    @BindView(R.id.enable_switch)
    IosSwitch enableSwitch;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.select_switch)
    IosSwitch selectSwitch;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.taste_name)
    ItemSelectedAndEditView tasteName;
    @BindView(R.id.add_tag)
    Button rightBtn;


    @BindView(R.id.btn_save)
    TextView btnSave;

    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;


    private LinearLayoutManager mCategoryLayoutManager;

    private Button mRightBtn = null;
    private boolean isUpdate = false;

    //自定义属性
    private List<TasteItem> mTasteList = new ArrayList<>();
    /**
     * Sent as the "id" field of the save request; it stays 0 when the intent has no K_CODE.
     */
    int myId = 0;

    /**
     * 是否多选
     */
    private boolean showSelectMore = false;

    /**
     * 是否启用不同价格
     */
    private boolean showEnable = false;
    /**
     * Locale code chosen in initTitle; "en" and "zh" pick those name fields, and any other value
     * picks the _my name.
     */
    private String language = "en";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_taste;
    }

    @Override
    protected void onEvent(BaseEventbusBean eventbusBean) {

    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {
        language = SPUtil.getLocaleStr();
        Intent intent = getIntent();
        // All context comes from extras: the department, the group to edit (or none), the full
        // group list that will be uploaded, the group's index and an id for the request.
        mDeptId = intent.getIntExtra("K_CURENT_DEPT_ID", -1);
        tasteModel = (TasteItem) intent.getSerializableExtra("K_CURENT_TASTE");
        mTasteList = (List<TasteItem>) intent.getSerializableExtra("K_CURENT_DISH");
        mPosition = intent.getIntExtra("K_CURENT_DEPT_POSITION", -1);
        myId = intent.getIntExtra("K_CODE", 0);

        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doOnBackPressed();
            }
        });

        mTopBar.setTitle(getString(R.string.taste_select));

        // An existing group (mPosition not -1) also gets a top-bar delete button that goes through
        // deleteTaste and the server check.
        if (mPosition == -1) {
            btnSave.setText(getString(R.string.save_text));
        } else {
            btnSave.setText(getString(R.string.save_text));
            mRightBtn = (Button) View.inflate(mActivity, R.layout.layout_item_right_btn_delete, null);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dip2px(mActivity, 50)
                    , DensityUtils.dip2px(mActivity, 25));
            layoutParams.rightMargin = DensityUtils.dip2px(mActivity, 15);
            layoutParams.topMargin = DensityUtils.dip2px(mActivity, 15);
            mTopBar.addRightView(mRightBtn, R.id.right_btn, layoutParams);
            mRightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteTaste();
                }
            });
        }

        // The price switch starts off and is turned on below only when an existing tag already
        // carries a price above zero.
        showEnable = false;

        // A new group starts with one empty tag row, so the list never opens empty and the add_tag
        // check has a last row to inspect.
        if (tasteModel == null) {
            tasteModel = new TasteItem();
            tasteModel.setTaste_name("");
            List<TasteSonItem> categoryResponses = new ArrayList<>();
            categoryResponses.add(getTasteChildResponse());
            tasteModel.setTaste_List(categoryResponses);
            showSelectMore = false;
        } else {
            // Multi-select is on only when single_multiple is exactly "1"; saveTaste writes the
            // flag back the same way.
            showSelectMore = StringUtils.getStringText(tasteModel.getSingle_multiple()).equals("1");

            //按当前语言取口味名称
            String curentTasteName = tasteModel.getNeed_i18n() > 0 ?
                    (language.equals("en") ? StringUtils.getStringText(tasteModel.getTaste_name_en())
                            : (language.equals("zh") ? StringUtils.getStringText(tasteModel.getTaste_name_zh()) : StringUtils.getStringText(tasteModel.getTaste_name_my())))
                    : StringUtils.getStringText(tasteModel.getTaste_name());
            tasteName.setValue(curentTasteName);
            if (tasteModel.getTaste_List() != null && !tasteModel.getTaste_List().isEmpty()) {
                for (TasteSonItem son : tasteModel.getTaste_List()) {
                    if (StringUtils.isNotEmpty(son.getThe_price())) {
                        //处理小数点的问题
                        BigDecimal bigDecimal = new BigDecimal(StringUtils.getStringZero(son.getThe_price()));
                        // compareTo ignores scale, so "0.00" gives 0 and leaves prices hidden,
                        // while "2.50" gives 1 and turns the price switch on at the first such
                        // tag.
                        int result = bigDecimal.compareTo(new BigDecimal("0"));
                        if (result == 1) {
                            showEnable = true;
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void initView() {
        regEvent = true;
        // Must run after initTitle, because it reads tasteModel and sets mList and mAdapter, which
        // dealEnable and the click handlers use.
        initAddTasteRecyclerView();

        selectSwitch.setOnToggleListener(new IosSwitch.OnToggleListener() {
            @Override
            public void onSwitchChangeListener(boolean isChecked) {
                showSelectMore = isChecked;
            }
        });

        selectSwitch.setChecked(showSelectMore);

        enableSwitch.setOnToggleListener(new IosSwitch.OnToggleListener() {
            @Override
            public void onSwitchChangeListener(boolean isChecked) {
                showEnable = isChecked;
                dealEnable();
            }
        });

        enableSwitch.setChecked(showEnable);

        // Applied once directly so that the price column and the adapter match the initial
        // showEnable value.
        dealEnable();


    }


    /**
     * 处理是否要显示价格可编辑
     */
    private void dealEnable() {
        // Shows or hides the price header and tells the adapter; when prices are turned off, every
        // tag price is erased.
        tvPrice.setVisibility(showEnable ? View.VISIBLE : View.GONE);

        if (!showEnable) {
            // Prices are cleared in the model itself, so switching the prices back on shows empty
            // fields rather than the earlier values.
            if (tasteModel.getTaste_List() != null && !tasteModel.getTaste_List().isEmpty()) {
                for (TasteSonItem son : tasteModel.getTaste_List()) {
                    son.setThe_price("");
                }
            }
        }

        // Calls made from initView come after the adapter exists, but the null check keeps the
        // method usable on its own.
        if (mAdapter != null) {
            mAdapter.freshEnable(showEnable);
        }

    }


    boolean isShowKeyBord = false;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The window's view hierarchy gets the event first, and the activity's onTouchEvent
        // handles it only if no view consumed it.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * 删除口味
     */
    private void deleteTaste() {
        // At this call site, the top-bar delete button exists only for existing groups, so the
        // usual path is canDelete with tag -1, meaning the whole group.
        if (mPosition == -1) {
            tasteModel.setTaste_name(""); //名称清空  同时保存
            tasteModel.setTaste_List(new ArrayList<TasteSonItem>());
            saveTaste(true);
        } else {
            canDelete(-1);
        }
    }

    /**
     * Blank, unchecked tag row used both as the first row of a new group and for each add_tag
     * press.
     */
    private TasteSonItem getTasteChildResponse() {
        TasteSonItem tasteChildResponse = new TasteSonItem();
        tasteChildResponse.setName("");
        tasteChildResponse.setChecked(false);
        return tasteChildResponse;
    }


    /**
     * 重新刷新数据
     */
    private void reloadData() {
        if (this.mAdapter != null) {
            this.mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 新增口味
     */
    private void addTaste() {


        // The name is trimmed first, so a name made only of spaces counts as empty.
        String taste = tasteName.getEt_value().getText().toString().trim();

        // Rejects an empty name or one longer than 15 characters; for example, a 16-character name
        // stops here with a warning.
        if (StringUtils.isEmpty(taste) || taste.length() > 15) {
            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.taste_max3));
            return;
        }

        // The name is written into the model before the duplicate check because TasteItem.getKey
        // is computed from tasteModel.
        this.tasteModel.setTaste_name(taste);

        //判断是否有重复的无需再保存
        for (int k = 0; k < this.mTasteList.size(); k++) {
            // When editing, the group's own slot is skipped, so saving without renaming does not
            // count as a duplicate of itself.
            if (this.mPosition != -1 && this.mPosition == k) {
                continue;
            }
            if (TasteItem.getKey(this.tasteModel).equals(TasteItem.getKey(this.mTasteList.get(k)))) {
                ToastUtils.showTipsWarning(getString(R.string.repeat_taste));
                return;
            }
        }

        //至少需要一个口味标签
        if (this.mList.isEmpty() || (this.mList.size() == 1 && this.mList.get(0).getName().length() <= 0)) {
            // At least one tag is required; a single row with an empty name counts as none.
            ToastUtils.showTipsWarning(getString(R.string.taste_tag_min1));
            return;
        }

        //只需判断最后一个就好
        if (this.mList.size() > 1) {

            // Only the last row is compared with the rows before it, because the add_tag handler
            // ran the same check on each earlier row when that row was last.
            TasteSonItem tasteChildResponse = this.mList.get(this.mList.size() - 1);

            for (int j = 0; j < this.mList.size() - 1; j++) {
                if (TasteSonItem.getKey(tasteChildResponse).equals(TasteSonItem.getKey(mList.get(j)))) {
                    ToastUtils.showTipsWarning(String.format(getString(R.string.repeat_taste_tag), tasteChildResponse.getName()));
                    return;
                }
            }
        }

        // Empty or null rows are dropped before saving; for example, ["Spicy", ""] becomes
        // ["Spicy"].
        List<TasteSonItem> categoryResponses = new ArrayList<>();

        for (int i = 0; i < tasteModel.getTaste_List().size(); i++) {
            if (tasteModel.getTaste_List().get(i) == null
                    || tasteModel.getTaste_List().get(i).getName().length() <= 0) {
                continue;
            }
            categoryResponses.add(tasteModel.getTaste_List().get(i));
        }

        // After the checks above this should be unreachable, but if it happens the method returns
        // with no message.
        if (categoryResponses.size() <= 0) {
            return;
        }

        // Replaces the model's list with the filtered copy, so mList no longer refers to the
        // model's list from here on.
        tasteModel.setTaste_List(categoryResponses);

        saveTaste(false);

    }


    /**
     * 初始化列表
     */
    private void initAddTasteRecyclerView() {

        // The layout manager is created before the null check, but it is attached only when a
        // model exists.
        mCategoryLayoutManager = new LinearLayoutManager(mActivity);

        if (tasteModel == null) {
            return;
        }

        // Sharing the list lets the adapter's edits, dealEnable's price clearing and the row add
        // and remove calls all act on tasteModel.
        mList = tasteModel.getTaste_List();
        mAdapter = new AddTasteAdapter(mActivity, mList);
        // A new group puts the cursor in the name field; an existing one clears that focus, and
        // the adapter is told to manage row focus itself.
        if (mPosition == -1) {
            mAdapter.setResetFocus(false);
            if (tasteName != null) {
                tasteName.getEt_value().requestFocus();
            }

        } else {
            mAdapter.setResetFocus(true);

            if (tasteName != null) {
                tasteName.getEt_value().clearFocus();
            }
        }
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    default:
                        break;
                }
            }
        });


        mAdapter.setDeleteItemListener(new DeleteItemListener() {
            @Override
            public void onDeleteItem(final int position) {

                // Unsaved groups drop the row locally; saved ones ask the server first through
                // canDelete with the row index.
                if (mPosition == -1) {
                    mList.remove(position);
                    mAdapter.notifyDataSetChanged();
                } else {
                    canDelete(position);
                }
            }
        });

        // Nested scrolling is off so that the NestedScrollView does all the scrolling and the list
        // scrolls as part of the page.
        recyclerviewAddTaste.setNestedScrollingEnabled(false);
        recyclerviewAddTaste.setLayoutManager(mCategoryLayoutManager);
        recyclerviewAddTaste.setAdapter(this.mAdapter);
        addListener();

    }

    private SoftKeyBoardListener softKeyBoardListener = null;
    int btnHeight = 0;

    private void addListener() {
        btnHeight = DensityUtils.dip2px(mActivity, 50);
        L.d("==>btnHeight=" + btnHeight);
        softKeyBoardListener = new SoftKeyBoardListener(AddTasteActivity.this);
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                isShowKeyBord = true;
                L.d("==>height=" + height);
                // The spacer fills the keyboard's height minus 50 dp; for example, an 800 px
                // keyboard with btnHeight 150 leaves a 650 px spacer.
                ViewGroup.LayoutParams lp = itemSpace.getLayoutParams();
                lp.height = height - btnHeight;   //键盘弹出时用底部占位空间撑开内容，扣除按钮高度
                itemSpace.setLayoutParams(lp);
            }

            @Override
            public void keyBoardHide(int height) {
                isShowKeyBord = false;
                L.d("==>height=" + height);
                ViewGroup.LayoutParams lp = itemSpace.getLayoutParams();
                // When the keyboard hides, the spacer collapses to zero and the page returns to
                // the top.
                lp.height = 0;
                itemSpace.setLayoutParams(lp);
                scrollToTop();
            }
        });

    }

    private void scrollToBottom() {
        // Waits 50 ms before scrolling to the bottom so the new row is in view, then notifies the
        // adapter again.
        itemScroll.postDelayed(new Runnable() {
            @Override
            public void run() {
                itemScroll.fullScroll(View.FOCUS_DOWN);
                reloadData();
            }
        }, 50);
    }


    private void scrollToTop() {
        // Posting with no delay makes the scroll run after the layout change from the spacer reset
        // has been queued.
        itemScroll.postDelayed(new Runnable() {
            @Override
            public void run() {
                itemScroll.fullScroll(View.FOCUS_UP);
            }
        }, 0);
    }


    @OnClick({R.id.btn_save, R.id.add_tag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                //最后保存
                addTaste();
                break;
            // Adds a row only when the last row has a name and that name is not already used by an
            // earlier row.
            case R.id.add_tag:
                //先判断最后一个是否有填写了

                if (this.mList.size() > 0 && this.mList.get(this.mList.size() - 1) != null
                        && this.mList.get(this.mList.size() - 1).getName().length() <= 0) {
                    // A blank last row blocks adding another one, without any message.
                    return;
                }

                //只需判断最后一个就好
                if (this.mList.size() > 1) {

                    TasteSonItem tasteChildResponse = this.mList.get(this.mList.size() - 1);

                    for (int j = 0; j < this.mList.size() - 1; j++) {
                        if (TasteSonItem.getKey(tasteChildResponse).equals(TasteSonItem.getKey(mList.get(j)))) {
                            ToastUtils.showTipsWarning(String.format(getString(R.string.repeat_taste_tag), tasteChildResponse.getName()));
                            return;
                        }
                    }
                }


                mList.add(getTasteChildResponse());
                // Focus moves to the rows and away from the name field so the new blank row can be
                // typed into.
                mAdapter.setResetFocus(true);
                if (tasteName != null) {
                    tasteName.getEt_value().clearFocus();
                }
                reloadData();
                scrollToBottom();

                break;
        }
    }

    /**
     * Hold the rec_sts values that canDelete overwrites, so they can be restored after the server
     * replies.
     */
    private String parentSts = "0";
    private String childSts = "0";

    /**
     * 查询是否可以删除
     */
    private void canDelete(int tag) {
        // The taste, or the chosen tag, is marked "2" only for the canDeleteTaste request, and
        // both reply paths put the saved status back.
        parentSts = tasteModel.getRec_sts();
        // childSts is updated only for a valid row index; with tag -1 it keeps its earlier value,
        // which is unused in that case.
        if (tag >= 0 && tag < mList.size()) {
            childSts = mList.get(tag).getRec_sts();
        }

        if (tag == -1) {
            tasteModel.setRec_sts("2");
        } else {
            mList.get(tag).setRec_sts("2");
        }


        // The whole tasteModel is sent, with the current department and token filled in.
        tasteModel.setDep_id(SPUtil.getCurentDept().getDep_ID());
        tasteModel.setToken(SPUtil.getToken());
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.canDeleteTaste(tasteModel);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> result) {
                if (tag == -1) {
                    tasteModel.setRec_sts(parentSts);
                } else {
                    mList.get(tag).setRec_sts(childSts);
                }
                // Any code of 1 or more allows the delete: a whole group is emptied and saved with
                // the delete flag, while a single tag is removed only locally and is uploaded on
                // the next save.
                if (result.getCode() >= 1) {
                    if (-1 == tag) {
                        tasteModel.setTaste_name(""); //名称清空  同时保存
                        tasteModel.setTaste_List(new ArrayList<TasteSonItem>());
                        saveTaste(true);
                    } else {
                        mList.remove(tag);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, result.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                if (tag == -1) {
                    tasteModel.setRec_sts(parentSts);
                } else {
                    mList.get(tag).setRec_sts(childSts);
                }
                L.e(TAG, e.toString());
                // onComplete is called directly here because an RxJava error ends the stream
                // without onComplete, and the loading indicator still has to close.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        }));
    }

    private void saveTaste(final boolean isDelete) {
        // The multi-select choice is stored as "1" or "0", matching how initTitle reads it.
        tasteModel.setSingle_multiple(showSelectMore ? "1" : "0");
        // Snapshot used for rollback; it copies only the list of references, so fields already set
        // on tasteModel are not rolled back.
        final List<TasteItem> oldTasteList = new ArrayList<>(mTasteList);

        // New groups are appended; existing ones are removed when deleting or replaced in place,
        // so mPosition must be a valid index in mTasteList.
        if (mPosition == -1) { //新增的
            mTasteList.add(tasteModel);
            isUpdate = false;
        } else {
            isUpdate = true;
            if (isDelete) {
                mTasteList.remove(mPosition);
            } else {
                mTasteList.set(mPosition, tasteModel);
            }

        }

        // Without a department or login info, the local list change stays and nothing is sent.
        if (mDeptId == -1 || SPUtil.getLoginInfo() == null) {
            return;
        }


        final Map<String, Object> map = new HashMap<>();
        map.put("company_id", SPUtil.getLoginInfo().getCompany_id());
        map.put("dep_id", mDeptId);
        map.put("id", myId);
        map.put("token", SPUtil.getToken());
        // The server receives the complete group list under this dictionary type, not just the
        // edited group.
        map.put("dict_type", "DISH_TASTE_DICT");
        map.put("dict_list", mTasteList);


        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.setTaste(map);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> result) {
                // A code of 1 or more counts as success; the message shown depends on whether this
                // was a delete, an update or a new group.
                if (result.getCode() >= 1) {
                    if (isUpdate) {
                        if (isDelete) {
                            ToastUtils.showTipsSuccess(getString(R.string.delete_success));
                        } else {
                            ToastUtils.showTipsSuccess(getString(R.string.update_success));
                        }
                    } else {
                        ToastUtils.showTipsSuccess(getString(R.string.save_success));
                        // Only newly created groups are broadcast on EventBus; updates and deletes
                        // are reported to the caller through the result intent.
                        EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_DISH_TASTE, tasteModel));
                    }
                    Intent intent = new Intent();
                    intent.putExtra("data", tasteModel);
                    intent.putExtra("position", mPosition);
                    intent.putExtra("delete", isDelete);
                    // The caller receives the model, its position (-1 for new) and the delete flag
                    // under result code 10010.
                    setResult(10010, intent);
                    doOnBackPressed();
                } else {
                    // A rejected or failed save puts mTasteList back to its contents from before
                    // this call.
                    mTasteList.clear();
                    mTasteList.addAll(oldTasteList);
                    ToastUtils.showTipsFail(mActivity, result.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                mTasteList.clear();
                mTasteList.addAll(oldTasteList);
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
