/*
 * Shows the member-management home for the current store: a top bar, today's new-member count with
 * consume and recharge totals, and a permission-driven menu grid. initView reads the current store
 * from SPUtil, builds the grid, then starts requests for the store config, member levels and
 * supported stores, whose results are kept in SPUtil or a field. onResume fetches the home
 * statistics again each time the screen returns to the front. Each request shows the HUD when it
 * starts and hides it on completion or error. Grid taps, the add button and the detail button
 * route to other screens with the current store id.
 */
package com.alvolio.manage.activity.member;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.MenuItemAdapter;
import com.alvolio.manage.arouter.RouterCenter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.bean.MemberHome;
import com.alvolio.manage.base.bean.MemberLevel;
import com.alvolio.manage.base.bean.MenuItemBean;
import com.alvolio.manage.base.bean.SupportDep;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.h5config.H5Url;
import com.alvolio.manage.interfaces.MenuItemAdapterListener;
import com.alvolio.manage.interfaces.RoleEnums;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.DeptIdRequest;
import com.alvolio.manage.net.response.DepConfigResponse;
import com.alvolio.manage.net.response.DeptListResponse;
import com.alvolio.manage.net.response.MemberListResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.LanguageUtils;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/member/manager/activity")
public class MemberManagerActivity extends BaseVcActivity {
    @BindView(R.id.item_menu_recycle1)
    RecyclerView itemMenuRecycle1;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.look_detail)
    QMUIRoundButton lookDetail;
    @BindView(R.id.item_today_num)
    TextView itemTodayNum;
    @BindView(R.id.num_consume)
    TextView numConsume;
    @BindView(R.id.num_recharge)
    TextView numRecharge;
    @BindView(R.id.item_today_layout)
    RelativeLayout itemTodayLayout;
    /**
     * Menu entries for the grid; showManageByAuth appends to this list and the adapter built in
     * initRecycleView renders it.
     */
    private MenuItemAdapter mMenuItemAdapter1 = null;
    private List<MenuItemBean.MenuItem> menuItemList1 = new ArrayList<>();

    /**
     * Current store read from SPUtil in initView; its Dep_ID is passed to the routes and the web
     * page that need a store.
     */
    private DeptListResponse curentDept = null;

    /**
     * Last store config from getMemberConfig; stays null until a response with code 1 arrives.
     */
    DepConfigResponse depConfig = null;

    @Override
    protected void initTitle() {
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doOnBackPressed();
            }
        });
        topbar.setTitle(getString(R.string.affiliate_marketing1));
        // The add-member button is only added when the user holds the member-management
        // permission; it opens /add/member/activity with the current store id, a new empty
        // ListBean, the edit flag false and the add-member title.
        if (SPUtil.getPermissions(RoleEnums.ROLE_MARKETING_MGT_MEMBER_MGT.getKey())) {
            // The button is inflated from a layout, sized to wrap its text at full bar height, and
            // placed 15dp from the right edge through DensityUtils.
            TextView view = (TextView) View.inflate(mActivity, R.layout.layout_item_right_btn_add_matter, null);
            view.setText(getString(R.string.add_member1));
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.rightMargin = DensityUtils.dip2px(mActivity, 15);
            topbar.addRightView(view, R.id.right_btn, layoutParams);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns early when ClickUtil reports a double click, so repeated taps don't
                    // open the route twice.
                    if (ClickUtil.getInstance().isDoubleClick(v)) {
                        return;
                    }

                    ARouter.getInstance()
                            .build("/add/member/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .withSerializable("K_CURENT_MEMBER_INFO", new MemberListResponse.ListBean())
                            .withBoolean("K_MATTER_EDIT", false)
                            .withString("K_SETEDITEXT_TITLE", getString(R.string.add_member))
                            .navigation();

                }
            });
        }

        // Fills both totals with an empty value until getMemberHome supplies formatted amounts.
        numConsume.setText(String.format(getString(R.string.order_receive), ""));
        numRecharge.setText(String.format(getString(R.string.menber_rechange), ""));
    }

    @Override
    protected void initView() {
        // regEvent is set to true here; onEvent below reloads the store config when a
        // PULISH_MEMBER_SETTING event arrives.
        regEvent = true;
        curentDept = SPUtil.getCurentDept();
        // The adapter is created before showManageByAuth fills the list, so the
        // notifyDataSetChanged call there has an adapter to refresh.
        initRecycleView();
        showManageByAuth();

        // These requests start together and run independently; each one shows the HUD on start and
        // hides it when it finishes or fails.
        getMemberConfig();
        getMemberLevel();

        getSupDeps();

    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_manager;
    }

    @OnClick({R.id.look_detail})
    public void onViewClicked(View view) {
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }

        // Opens the member overview web page with the token, store id and current language filled
        // into H5URL_MEMBER_OVERVIEW; nothing happens without a current store.
        if (curentDept != null)
            RouterCenter.toWebActivity(String.format(H5Url.H5URL_MEMBER_OVERVIEW, SPUtil.getToken(), curentDept.getDep_ID(), LanguageUtils.getCurentLocalLanguage()), true);

    }

    @Override
    protected void onEvent(BaseEventbusBean event) {
        super.onEvent(event);
        // Only the member-setting event reloads the store config; other event types go only to the
        // base handler.
        if (event.getType() == EventBusBean.PULISH_MEMBER_SETTING){
            getMemberConfig();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so today's count and the totals are fetched again each time the
        // screen returns to the front.
        getMemberHome();
    }

    private void initListener(MenuItemBean.MenuItem data) {
        // Dispatches on the item's drawable id rather than its text, so each case must match an
        // icon given in showManageByAuth; for example the icon_text_message item routes to
        // /sms/activity with the current store id. Store-bound routes are skipped when curentDept
        // is null, icon_prefer_manage only shows a warning toast, and member settings opens
        // without a store id.
        switch (data.getTopImg()) {
            case R.mipmap.icon_member_level:
                if (curentDept != null)
                    ARouter.getInstance().build("/level/activity").withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID()).navigation();
                break;
            case R.mipmap.icon_member_manage:
                if (curentDept != null)
                    ARouter.getInstance().build("/member/manage/activity").withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID()).navigation();
                break;
            case R.mipmap.icon_prefer_manage:
                ToastUtils.showTipsWarning("Coming soon!");
                break;
            case R.mipmap.icon_text_message:
                if (curentDept != null)
                    ARouter.getInstance().build("/sms/activity").withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID()).navigation();
                break;
            case R.mipmap.icon_member_setting:
                ARouter.getInstance().build("/member/set/activity").navigation();
                break;
            default:
                break;
        }
    }

    private void showManageByAuth() {
        // Builds the menu in a fixed order: manage, level, activities, text message, setting. For
        // example, a user holding only MEMBER_SCORE gets a single setting entry, and the today
        // layout is hidden because it follows MEMBER_MGT alone.
        if (SPUtil.getPermissions(RoleEnums.ROLE_MARKETING_MGT_MEMBER_MGT.getKey())) {
            menuItemList1.add(new MenuItemBean.MenuItem(getString(R.string.member_manage), R.mipmap.icon_member_manage));

            //会员管理权限
            itemTodayLayout.setVisibility(View.VISIBLE);
        } else {
            //会员管理权限
            itemTodayLayout.setVisibility(View.GONE);
        }
        if (SPUtil.getPermissions(RoleEnums.ROLE_MARKETING_MGT_MEMBER_LEVEL.getKey())) {
            menuItemList1.add(new MenuItemBean.MenuItem(getString(R.string.member_level), R.mipmap.icon_member_level));
        }
        if (SPUtil.getPermissions(RoleEnums.ROLE_MARKETING_MGT_MEMBER_DISCOUNT.getKey())) {
            menuItemList1.add(new MenuItemBean.MenuItem(getString(R.string.member_activities), R.mipmap.icon_prefer_manage));
        }
        if (SPUtil.getPermissions(RoleEnums.ROLE_MARKETING_MGT_TEXT_MESSAGE_MGT.getKey())) {
            menuItemList1.add(new MenuItemBean.MenuItem(getString(R.string.text_message), R.mipmap.icon_text_message));
        }
        // Setting appears when any one of the member management, score or discount permissions is
        // held.
        if (SPUtil.getPermissions(RoleEnums.ROLE_MARKETING_MGT_MEMBER_MGT.getKey())
                || SPUtil.getPermissions(RoleEnums.ROLE_MARKETING_MGT_MEMBER_SCORE.getKey())
                || SPUtil.getPermissions(RoleEnums.ROLE_MARKETING_MGT_MEMBER_DISCOUNT.getKey())) {
            menuItemList1.add(new MenuItemBean.MenuItem(getString(R.string.setting), R.mipmap.icon_member_setting));
        }

        if (mMenuItemAdapter1 != null) {
            mMenuItemAdapter1.notifyDataSetChanged();
        }
    }

    private void initRecycleView() {
        mMenuItemAdapter1 = new MenuItemAdapter(mActivity, menuItemList1);
        mMenuItemAdapter1.setMenuItemAdapterListener(new MenuItemAdapterListener() {
            @Override
            public void onClickItem(View view, MenuItemBean.MenuItem menuItem) {
                // Repeat taps and null items are dropped before dispatching to initListener.
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }

                if (menuItem == null) {
                    return;
                }

                MemberManagerActivity.this.initListener(menuItem);
            }
        });
        itemMenuRecycle1.setNestedScrollingEnabled(false);
        // Four items per row; a fifth entry wraps onto a second row.
        GridLayoutManager grid = new GridLayoutManager(mActivity, 4);
        itemMenuRecycle1.setLayoutManager(grid);
        itemMenuRecycle1.setAdapter(mMenuItemAdapter1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the look_detail click handler that calls
        // onViewClicked.
        ButterKnife.bind(this);
    }


    /**
     * 会员中心-首页
     */
    private void getMemberHome() {
        final Map<String, Object> request = new HashMap<>();
        // Reads the store from SPUtil again rather than from curentDept; the store id and the
        // token form the request map.
        request.put("dep_id", SPUtil.getCurentDept().getDep_ID());
        request.put("token", SPUtil.getToken());

        final Disposable subscription = HttpUtil.sendRequest(new HttpUtil.MethodSelect<MemberHome>() {

            @Override
            public Observable<BaseObj<MemberHome>> selectM(ApiService service) {
                return service.getMemberHome(request);
            }

        }).subscribeWith(new BaseVpObserver<BaseObj<MemberHome>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<MemberHome> result) {
                L.d("成功返回数据" + String.valueOf(result.getData()));
                // Code 1 is the success case; any other code shows the server message in a failure
                // toast.
                if (result.getCode() == 1) {


                    MemberHome data = result.getData();
                    // Today's new-member count is shown as plain text, while the consume and
                    // recharge amounts are formatted with formatMoneyNoPre and placed into the
                    // same format strings that initTitle filled with an empty value.
                    if (data != null) {
                        //今日新增
                        itemTodayNum.setText(data.getMember_add_count() + "");
                        //累计消费
                        numConsume.setText(String.format(getString(R.string.order_receive), StringUtils.formatMoneyNoPre(data.getConsume_amount())));
                        //累计充值
                        numRecharge.setText(String.format(getString(R.string.menber_rechange), StringUtils.formatMoneyNoPre(data.getAdd_card_amount())));
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, result.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                L.e(TAG, t.toString());
                ToastUtils.showTimeOut(mActivity);
                // In RxJava, onError and onComplete are mutually exclusive ends of a stream, so
                // the error path calls onComplete itself to hide the HUD after the timeout toast.
                onComplete();
            }

            @Override
            public void onComplete() {
                mActivity.hideHUD();
            }
        });

        addDisposable(subscription);
    }

    /**
     * 查询会员层级列表
     */
    private void getMemberLevel() {
        final Map<String, Object> request = new HashMap<>();
        request.put("dep_id", SPUtil.getCurentDept().getDep_ID());
        request.put("token", SPUtil.getToken());

        final Disposable subscription = HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<MemberLevel>>() {

            @Override
            public Observable<BaseObj<List<MemberLevel>>> selectM(ApiService service) {
                return service.getMemberLevel(request);
            }

        }).subscribeWith(new BaseVpObserver<BaseObj<List<MemberLevel>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<MemberLevel>> result) {
                L.d("成功返回数据" + String.valueOf(result.getData()));
                if (result.getCode() == 1) {
                    // Stores the level list in SPUtil exactly as returned.
                    SPUtil.setMemberLevel(result.getData());
                } else {
                    ToastUtils.showTipsFail(mActivity, result.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                L.e(TAG, t.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();
            }

            @Override
            public void onComplete() {
                mActivity.hideHUD();
            }
        });

        addDisposable(subscription);
    }

    private void getSupportDep() {

        List<DeptListResponse> dep = SPUtil.getDeptList();
        List<SupportDep> deps = new ArrayList<>();
        int curentDepId = SPUtil.getCurentDept().getDep_ID();
        for (DeptListResponse depId : dep
                ) {
            if (curentDepId != depId.getDep_ID()) {
                SupportDep d1 = new SupportDep("" + depId.getDep_ID(), depId.getDep_comp_name(), "");
                deps.add(d1);
            }
        }
        SPUtil.setSupportDep(deps);
    }

    private void dealDep(List<SupportDep> data) {
        // Copies data, then removes the entry whose dep_id string equals the current store id, so
        // the saved list holds only the other stores. Example: with current id 12 and dep_ids 7,
        // 12 and 30, it saves 7 and 30. Because of the break, only the first match is removed;
        // removing from the copy keeps the loop over data valid.
        List<SupportDep> result = new ArrayList<>();
        int curentDepId = SPUtil.getCurentDept().getDep_ID();

        result.addAll(data);
        for (SupportDep resultDep : data) {
            if (("" + curentDepId).equals(resultDep.getDep_id())) {
                result.remove(resultDep);
                break;
            }
        }

        SPUtil.setSupportDep(result);
    }

    /**
     * 查询某个店铺配置数据
     */
    private void getMemberConfig() {
        // The request carries only the current store id, read from SPUtil.
        DeptIdRequest request = new DeptIdRequest(SPUtil.getCurentDept().getDep_ID());
        final Disposable subscription = HttpUtil.sendRequest(new HttpUtil.MethodSelect<DepConfigResponse>() {
            @Override
            public Observable<BaseObj<DepConfigResponse>> selectM(ApiService service) {
                return service.selectDepConfig(request);
            }

        }).subscribeWith(new BaseVpObserver<BaseObj<DepConfigResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<DepConfigResponse> result) {
                L.d("成功返回数据" + String.valueOf(result.getData()));
                if (result.getCode() == 1) {
                    // Kept in the field and, when present, also saved as the string form of the response.
                    depConfig = result.getData();
                    if (result.getData() != null) {
                        SPUtil.setDepConfig(mActivity, result.getData().toString());
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, result.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                L.e(TAG, t.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();
            }

            @Override
            public void onComplete() {
                mActivity.hideHUD();
            }
        });

        addDisposable(subscription);
    }

    /**
     * 查询终端支持的门店
     */
    private void getSupDeps() {

        // Only the token is sent, with no store id.
        final Map<String, Object> req = new HashMap<>();
        req.put("token", SPUtil.getToken());

        final Disposable subscription = HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<SupportDep>>() {
            @Override
            public Observable<BaseObj<List<SupportDep>>> selectM(ApiService service) {
                return service.supDeps(req);
            }

        }).subscribeWith(new BaseVpObserver<BaseObj<List<SupportDep>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<SupportDep>> result) {
                L.d("成功返回数据" + String.valueOf(result.getData()));
                if (result.getCode() == 1) {
                    // A null or empty list leaves the stored supported stores untouched; otherwise
                    // dealDep strips the current store and saves the rest.
                    if (result.getData() != null && !result.getData().isEmpty()) {

                        dealDep(result.getData());
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, result.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                L.e(TAG, t.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();
            }

            @Override
            public void onComplete() {
                mActivity.hideHUD();
            }
        });

        addDisposable(subscription);
    }
}
