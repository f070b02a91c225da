/*
 * Runs the login screen, where the user enters an account and then either a password or an SMS
 * code, switches between those two modes, and submits a request through HttpUtil to the endpoint
 * for the current mode. One Handler batches text changes: each edit cancels the pending messages
 * and posts them again. This lets setBtnStatus enable the buttons and lets setPassValue fill in a
 * stored password for the typed account. Two QMUIPopup lists let the user pick a remembered
 * account or a display language. Two global-layout listeners watch the visible window frame, one
 * to scroll the form above the keyboard and one to record the keyboard's height.
 */
package com.alvolio.manage.activity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.TestAdapter;
import com.alvolio.manage.application.MainApplication;
import com.alvolio.manage.arouter.RouterCenter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.constants.BaseApplication;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.LoginRequest;
import com.alvolio.manage.net.response.LoginResponse;
import com.alvolio.manage.util.BarUtils;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.DeviceUtils;
import com.alvolio.manage.util.KeyboardUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.SmsTimeUtils;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.CustomTipsDialog;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The ARouter path under which this activity is opened.
 */
@Route(path = "/login/activity")
public class LoginActivity extends BaseVcActivity {

    @BindView(R.id.iv_select_language)
    ImageView ivSelectLanguage;
    @BindView(R.id.select_language)
    TextView selectLanguage;
    @BindView(R.id.ll_select_language)
    LinearLayout llSelectLanguage;
    @BindView(R.id.ll_phone_code)
    LinearLayout llPhoneCode;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_login)
    QMUIRoundButton btnLogin;
    @BindView(R.id.btn_regist)
    QMUIRoundButton btnRegist;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.item_clear_account)
    ImageView itemClearAccount;
    @BindView(R.id.ll_pass)
    LinearLayout llPass;
    @BindView(R.id.item_clear_pass)
    ImageView itemClearPass;
    @BindView(R.id.iv_see_pass)
    ImageView ivSeePass;
    @BindView(R.id.item_get_code)
    TextView itemGetCode;
    @BindView(R.id.item_forget_pass)
    TextView itemForgetPass;
    @BindView(R.id.item_login_type)
    TextView itemLoginType;

    /**
     * Its checked state and the savePass field always hold the same value, and both are restored
     * from SPUtil in initSavePass.
     */
    @BindView(R.id.item_checked_save_pass)
    CheckBox itemCheckedSavePass;
    @BindView(R.id.iv_select_account)
    ImageView ivSelectAccount;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    /**
     * Holds the SMS code. Its row is visible only when loginType is 1, and its text is cleared
     * whenever that mode is entered.
     */
    @BindView(R.id.et_phone_code)
    EditText etPhoneCode;
    /**
     * Holds the password. Its row is visible only when loginType is 0, and setPassValue can fill
     * it from stored values.
     */
    @BindView(R.id.et_pass)
    EditText etPass;


    /**
     * Flipped by the login-type click. It is read again inside the request callback to choose
     * between loginByPwd and loginByCode, and after success to decide whether a password is
     * stored.
     */
    private int loginType = 0;//0=账号密码登录，1=短信验证码登录
    /**
     * Starts as false, so initView masks the password before the user can toggle it.
     */
    private boolean isSeePass = false;//是否明文显示密码

    //账号弹窗相关
    private List<String> accountList = new ArrayList<>();
    /**
     * Created only when at least one stored account exists. With none, initAccountList returns
     * before this adapter and mAccountListPopup are built, so both stay null.
     */
    private TestAdapter mAccountListAdapter = null;
    private QMUIPopup mAccountListPopup;//账号列表弹窗

    //语言相关
    private List<String> languageList = new ArrayList<>();
    /**
     * This label is kept when the stored locale is neither "en" nor "zh". It is also compared with
     * the picked language so that re-picking the current one does nothing.
     */
    private String language = "English";
    private TestAdapter mLanguageListAdapter = null;
    private QMUIPopup mLanguageListPopup;//语言列表弹窗
    /**
     * Read after a successful password login. When false, an empty string is stored as that
     * account's saved password.
     */
    private boolean savePass = false;

    /**
     * Set by the decor-view listener the first time the keyboard is seen. Once it is above zero,
     * addOnSoftKeyBoardVisibleListener returns without registering anything.
     */
    public int keyboardHeight = 0;

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Android requires requestWindowFeature before a content view is set, so both window
        // changes are made ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Fills every @BindView field. Everything below that touches a view depends on this having
        // run.
        ButterKnife.bind(this);

        // Only a launch with category LAUNCHER and action MAIN finishes a non-root instance. Other
        // routes into this activity keep it open.
        if (!isTaskRoot()) { //当前activity不是task的根activity且由桌面启动时，结束当前activity
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
            }
        }
    }

    @Override
    protected void initTitle() {

        // Clears the restart flag 2000 ms after title setup. onDestroy drops pending messages, so
        // if the activity is destroyed first, this instance never clears the flag.
        mHandler.sendEmptyMessageDelayed(MESSAGE_PUBLISH_MAINAPPLICATION_RESTART, 2000);
    }

    /**
     * The switch label always names the other mode. Only the field of the row being shown is
     * cleared, so each switch starts that field empty. Clearing it fires its text watcher, which
     * reposts the button-status check under the new mode.
     */
    private void initLoginType() {
        llPass.setVisibility(loginType == 0 ? View.VISIBLE : View.GONE);
        llPhoneCode.setVisibility(loginType == 1 ? View.VISIBLE : View.GONE);
        itemForgetPass.setVisibility(loginType == 0 ? View.VISIBLE : View.GONE);
        itemLoginType.setText(getString(loginType == 0 ? R.string.login_by_code : R.string.login_by_pass));
        if (loginType == 0) {
            etPass.setText("");
        } else {
            etPhoneCode.setText("");
        }
    }

    @Override
    protected void initView() {
        // Flags on the base class, set before any of the setup below runs.
        this.regEvent = true;

        this.isClickButton = true;
        // Started first so that the async token fetch has time to finish before a login reads the
        // push token.
        initFirebase();
        initLoginType();
        // isSeePass is still false here, so the password field starts masked.
        etPass.setTransformationMethod(isSeePass ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());

        // initLanguage must run before initLanguageList, because the list adapter highlights the
        // label that initLanguage sets.
        initLanguage();
        initLanguageList();
        // The watchers are attached before initAccountList fills etAccount. Prefilling the last
        // account therefore clears the password, refreshes button state and, 50 ms later, restores
        // any saved password for that account.
        initListener();
        initSavePass();
        initAccountList();
        // Both listeners stay registered for the life of the view tree and run on every layout
        // pass.
        addLayoutListener();
        addOnSoftKeyBoardVisibleListener();

        // A tap on the blank background closes the soft keyboard.
        llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(mActivity);
            }
        });
    }

    /**
     * Maps the stored locale code to one of the labels used in languageList. Any other code,
     * including "ms", leaves the label at "English".
     */
    private void initLanguage() {
        String locale = SPUtil.getLocaleStr();
        if (locale.equals("en")) {
            language = "English";
        } else if (locale.equals("zh")) {
            language = "简体中文";
        }
        selectLanguage.setText(language);
    }

    /**
     * The checkbox is set before its listener is attached, so restoring the stored value does not
     * write it back to SPUtil. From then on, every toggle is persisted at once.
     */
    private void initSavePass() {
        savePass = SPUtil.getSavePass();
        itemCheckedSavePass.setChecked(savePass);
        itemCheckedSavePass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                savePass = isChecked;
                SPUtil.setSavePass(savePass);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        // Uses the status bar colour from the base class with dark status-bar text.
        mImmersionBar = ImmersionBar.with(this)
                .statusBarColor(statusBarColor)
                .statusBarDarkFont(true, 0.2f)
                .autoDarkModeEnable(true, 0.2f);
        mImmersionBar.init();
    }

    private void initLanguageList() {
        // The list is cleared first, so calling this again does not duplicate the two entries.
        languageList.clear();
        languageList.add("简体中文");
        languageList.add("English");

        if (languageList.size() == 0) return;

        //添加数据
        mLanguageListAdapter = new TestAdapter("", mActivity, languageList);
        // Highlights the current language in the list.
        mLanguageListAdapter.setSelectText(language);
        mLanguageListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //按钮防重复
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                // position indexes languageList, which is the same list the adapter was built
                // from.
                String result = languageList.get(position);
                //选择之后关闭弹窗
                if (mLanguageListPopup != null) {
                    mLanguageListPopup.dismiss();
                }
                if (language.equals(result)) return;

                //重启当前应用
                showReStartAppCustomDialog(result);
            }
        });

        //语言列表弹窗
        if (mLanguageListPopup == null) {
            mLanguageListPopup = new QMUIPopup(getContext(), QMUIPopup.DIRECTION_BOTTOM);
            // Reuses the generic selection layout and hides its add-department entry, which does
            // not apply to languages.
            @SuppressLint("InflateParams") View mLanguageListPopupView = View.inflate(mActivity, R.layout.layout_item_popuview_select, null);
            //隐藏添加新部门
            TextView itemAddDept = mLanguageListPopupView.findViewById(R.id.item_add_dept);
            itemAddDept.setVisibility(View.GONE);

            RecyclerView itemSelectRecyclerView = mLanguageListPopupView.findViewById(R.id.item_select_recyclerView);

            // 设置 RecyclerView 类型
            itemSelectRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            itemSelectRecyclerView.setAdapter(mLanguageListAdapter);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = DensityUtils.dip2px(mActivity, 5);
            mLanguageListPopupView.setLayoutParams(layoutParams);

            // 设置内容
            mLanguageListPopup.setContentView(mLanguageListPopupView);
            // Applies a -15dp vertical offset while the popup opens below its anchor, plus a 5dp
            // top margin on the content view.
            mLanguageListPopup.setPositionOffsetYWhenBottom(DensityUtils.dip2px(mActivity, -15));
            mLanguageListPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
            mLanguageListPopup.setPreferredDirection(QMUIPopup.DIRECTION_BOTTOM);
            mLanguageListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }
    }

    /**
     * Cancelling leaves language, locale and the adapter unchanged. Confirming maps "简体中文" to "zh"
     * and "English" to "en", and maps any other label to "ms". It then refreshes the highlighted
     * item, finishes the activities tracked by the application's activity control and routes to
     * the login screen.
     */
    private void showReStartAppCustomDialog(final String result) {
        CustomTipsDialog dialog = new CustomTipsDialog(mActivity);
        dialog.setSureText(getString(R.string.confirm));//确认
        dialog.setCancelText(getString(R.string.cancel));//取消
        dialog.setMsg(getString(R.string.restart_app));//是否重启当前应用
        dialog.setShowCancel(true);
        // Touching outside does not close the dialog, so the user must confirm or cancel.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                //切换
                language = result;
                selectLanguage.setText(result);

                if (result.equals("简体中文")) {
                    SPUtil.setLocale(mActivity, "zh");
                } else if (result.equals("English")) {
                    SPUtil.setLocale(mActivity, "en");
                } else {
                    SPUtil.setLocale(mActivity, "ms");

                }
                if (mLanguageListAdapter != null) {
                    mLanguageListAdapter.setSelectText(result);
                    mLanguageListAdapter.notifyDataSetChanged();
                }

                //切换语言之后关闭所有之前的页面
                BaseApplication.getAppContext().getActivityControl().finishiAll();

                RouterCenter.toLoginActivity();
            }

            @Override
            public void onClickCancel() {
            }
        });
        dialog.show();
    }


    /**
     * Fetches the instance ID token asynchronously. On failure the error is logged and any push
     * token stored earlier stays in place. An empty token is not stored. goToLogin reads whatever
     * is stored at the moment of the click, so a login before this callback sends the previous
     * token.
     */
    private void initFirebase() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            L.d(TAG, task.getException());
                            Logger.w(TAG, "getInstanceId failed", task.getException());
                            return;
                        }
                        // Get new Instance ID token
                        String token = task.getResult().getToken();

                        if (StringUtils.isNotEmpty(token)) {
                            //存储push token
                            SPUtil.setPushToken(mActivity, token);
                        }
                    }
                });
        // Lets Firebase Messaging generate and refresh its token automatically.
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
    }

    /**
     * A null list from SPUtil becomes an empty list. With no accounts, the picker arrow is hidden
     * and the method returns before building the adapter or popup. With exactly one account, the
     * arrow stays hidden but that account is still prefilled. With two or more, the arrow is
     * shown.
     */
    private void initAccountList() {
        accountList = SPUtil.getAccountList();
        if (accountList == null) {
            accountList = new ArrayList<>();
        }

        if (accountList.size() == 0) {
            ivSelectAccount.setVisibility(View.GONE);
            ivSelectAccount.setEnabled(false);
            return;
        } else {
            if (accountList.size() <= 1) {
                ivSelectAccount.setVisibility(View.GONE);
                ivSelectAccount.setEnabled(false);
            } else {
                ivSelectAccount.setVisibility(View.VISIBLE);
                ivSelectAccount.setEnabled(true);
            }
        }

        //添加缓存的账号数据
        mAccountListAdapter = new TestAdapter("", mActivity, accountList);
        // Index 0 is the most recent account, because goToLogin always moves the logged-in name to
        // the front. For example, with ["bob","amy"] the field shows "bob" and the cursor sits
        // after its third character.
        mAccountListAdapter.setSelectText(accountList.get(0));
        String userName = accountList.get(0);
        etAccount.setText(userName);
        etAccount.setSelection(userName.length());

        mAccountListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //按钮防重复
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }

                // Putting the picked name into etAccount fires the account watcher. That clears
                // the password and schedules setPassValue for the new name.
                String result = accountList.get(position);
                //选择之后判断刷新文字
                etAccount.setText(result);
                // Puts the cursor at the end of the name, or at 0 when the name is empty.
                etAccount.setSelection(result.length() > 0 ? result.length() : 0);
                mAccountListAdapter.setSelectText(result);
                mAccountListAdapter.notifyDataSetChanged();

                // The popup is closed after the highlight moves, so it shows the new selection the
                // next time it opens.
                if (mAccountListPopup != null) {
                    mAccountListPopup.dismiss();
                }
            }
        });

        //账号列表弹窗
        if (mAccountListPopup == null) {
            mAccountListPopup = new QMUIPopup(getContext(), QMUIPopup.DIRECTION_BOTTOM);
            @SuppressLint("InflateParams") View mAccountListPopupView = View.inflate(mActivity, R.layout.layout_item_popuview_select, null);
            //隐藏添加新部门
            TextView itemAddDept = mAccountListPopupView.findViewById(R.id.item_add_dept);
            itemAddDept.setVisibility(View.GONE);

            RecyclerView itemSelectRecyclerView = mAccountListPopupView.findViewById(R.id.item_select_recyclerView);

            // 设置 RecyclerView 类型
            itemSelectRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            itemSelectRecyclerView.setAdapter(mAccountListAdapter);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = DensityUtils.dip2px(mActivity, 5);
            mAccountListPopupView.setLayoutParams(layoutParams);

            // 设置内容
            mAccountListPopup.setContentView(mAccountListPopupView);
            mAccountListPopup.setPositionOffsetYWhenBottom(DensityUtils.dip2px(mActivity, -15));
            mAccountListPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
            mAccountListPopup.setPreferredDirection(QMUIPopup.DIRECTION_BOTTOM);
            mAccountListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }
    }

    /**
     * 开始倒计时
     */
    private void startTimer() {
        // Both timer helpers do nothing when itemGetCode is null, so they can be called from any
        // click branch and from onDestroy.
        if (itemGetCode != null) {
            SmsTimeUtils.startCountdown(itemGetCode);
        }
    }

    /**
     * 停止倒计时
     */
    private void stopTimer() {
        if (itemGetCode != null) {
            SmsTimeUtils.stopCountdown(itemGetCode);
        }
    }

    @Override
    protected void onResume() {
        //向启动页、注册页、重置密码页发送事件
        EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_FINNISH_ACTIVITY, SplashActivity.class.getSimpleName()));
        EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_FINNISH_ACTIVITY, RegistActivity.class.getSimpleName()));
        EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_FINNISH_ACTIVITY, ResetPassActivity.class.getSimpleName()));

        super.onResume();
    }

    /**
     * One handler serves the eleven listed views. A rapid second tap on the same view is dropped
     * before the switch runs.
     */
    @OnClick({R.id.btn_login, R.id.btn_regist, R.id.item_clear_account, R.id.item_clear_pass, R.id.iv_see_pass, R.id.item_get_code, R.id.item_forget_pass, R.id.item_login_type, R.id.iv_select_account, R.id.ll_select_language, R.id.iv_back})
    public void onViewClicked(View v) {
        //按钮防重复
        if (ClickUtil.getInstance().isDoubleClick(v)) {
            return;
        }

        switch (v.getId()) {
            case R.id.ll_select_language://选择语言
                // Most branches stop the countdown before acting. The get-code branch does not,
                // because its countdown starts only after the server confirms the code was sent.
                stopTimer();
                //显示语言列表弹窗
                if (mLanguageListPopup != null && languageList != null && languageList.size() > 0) {
                    if (mLanguageListPopup.isShowing()) {
                        mLanguageListPopup.dismiss();
                    } else {
                        mLanguageListPopup.show(ivSelectLanguage);
                    }
                }
                break;
            case R.id.btn_login:
                stopTimer();
                goToLogin();
                // The request runs asynchronously, so the keyboard hides right away while the
                // response is still pending.
                KeyboardUtils.hideSoftInput(mActivity);
                break;
            case R.id.btn_regist:
                stopTimer();

                // A second register page is not opened while the activity control already tracks
                // one.
                if (!BaseApplication.getAppContext().getActivityControl().containAct(RegistActivity.class)) {
                    ARouter.getInstance().build("/regist/activity").navigation();
                }
                KeyboardUtils.hideSoftInput(mActivity);
                break;
            case R.id.iv_back:
                stopTimer();

                doOnBackPressed();
                KeyboardUtils.hideSoftInput(mActivity);
                break;
            case R.id.item_clear_account://清空账号内容
                etAccount.setText("");
                break;
            case R.id.item_clear_pass://清空密码内容
                etPass.setText("");
                break;
            case R.id.iv_see_pass://实文显示密码
                isSeePass = !isSeePass;
                // The icon and the transformation method change together, so the icon always
                // matches the current masking.
                ivSeePass.setImageResource(isSeePass ? R.mipmap.icon_pass_unsee : R.mipmap.icon_pass_see);
                etPass.setTransformationMethod(isSeePass ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                break;
            case R.id.item_get_code://获取验证码
                getCode();
                break;
            case R.id.item_forget_pass://忘记密码，去跳转到找回密码页（“重置密码”复用）
                stopTimer();
                ARouter.getInstance().build("/reset/pass/activity").navigation();
                KeyboardUtils.hideSoftInput(mActivity);
                break;
            case R.id.item_login_type://登录方式(账号密码登录，短信验证码登录)切换
                // Flips the mode between 0 and 1. For example, (1 + 1) % 2 gives 0 and (0 + 1) % 2
                // gives 1.
                loginType = (loginType + 1) % 2;
                // The countdown is stopped only when switching into code mode.
                if (loginType == 1) stopTimer();
                initLoginType();
                break;
            case R.id.iv_select_account://选择账号登录
                stopTimer();
                //显示账号列表弹窗
                if (mAccountListPopup != null && accountList != null && accountList.size() > 0) {
                    if (mAccountListPopup.isShowing()) {
                        mAccountListPopup.dismiss();
                    } else {
                        mAccountListPopup.show(ivSelectAccount);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown is stopped before the views are released by super.onDestroy.
        stopTimer();
        super.onDestroy();

        if (mHandler != null) {
            // Drops every pending message, including the delayed restart-flag reset and the queued
            // password and button updates, so none of them runs after the activity is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    //登录操作
    private void goToLogin() {
        // The account is checked first, then the password or code for the current mode. Each is
        // trimmed, and each check stops with a warning toast when the value is empty. One
        // LoginRequest carries either the password or the verification code, never both, along
        // with the device serial and the push token stored at this moment.
        final String userName = etAccount.getText().toString().trim();
        if (StringUtils.isEmpty(userName)) {
            ToastUtils.showTipsWarning(getString(R.string.enter_the_account));
            return;
        }

        //实例化登录对象数据类
        final LoginRequest request = new LoginRequest(userName);
        String pass = "";
        if (loginType == 0) {
            pass = etPass.getText().toString().trim();
            if (StringUtils.isEmpty(pass)) {
                ToastUtils.showTipsWarning(getString(R.string.enter_the_pass));
                return;
            }
            request.setPwd(pass);
        } else {
            pass = etPhoneCode.getText().toString().trim();
            if (StringUtils.isEmpty(pass)) {
                ToastUtils.showTipsWarning(getString(R.string.enter_the_code));
                return;
            }
            request.setVerifyCode(pass);
        }
        //设备序列号与推送token
        request.setIeme(DeviceUtils.getDeviceSerial());
        request.setAndroidToken(SPUtil.getPushToken());

        // The endpoint is chosen inside selectM from the loginType value current when it runs. The
        // resulting subscription is handed to addDisposable.
        addDisposable(HttpUtil.sendLoginRequest(new HttpUtil.MethodSelect<LoginResponse>() {
            @Override
            public Observable<BaseObj<LoginResponse>> selectM(ApiService apiService) {
                if (loginType == 0) {
                    //请求接口
                    return apiService.loginByPwd(request);
                } else {
                    //请求接口
                    return apiService.loginByCode(request);
                }
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<LoginResponse>>() {

            @Override
            public void onNextSuccess(BaseObj<LoginResponse> response) {

                // Only code 1 counts as success. Any other code shows the server's message and
                // stores nothing.
                if (response.getCode() == 1) {
                    //缓存token到本地
                    SPUtil.setToken(mActivity, response.getToken());
                    //存储登录实体类
                    SPUtil.setLoginInfo(mActivity, response.getData());
                    //缓存账号
                    List<String> nameList = SPUtil.getAccountList();
                    // The account list moves the name to the front without duplicating it. For
                    // example, ["amy","bob"] plus a login as "bob" becomes ["amy"] after the
                    // remove and then ["bob","amy"].
                    if (nameList == null) nameList = new ArrayList<>();
                    if (!nameList.contains(userName)) {
                        nameList.add(0, userName);//存入集合中
                    } else {
                        nameList.remove(userName);
                        nameList.add(0, userName);
                    }
                    SPUtil.setAccountList(mActivity, nameList);
                    // Only password logins touch the saved password. With savePass off, an empty
                    // string is stored, which replaces anything saved earlier for this account.
                    if (loginType == 0) {
                        //保存密码
                        String password = "";
                        if (savePass) {//是否保存密码
                            password = request.getPwd();
                        }
                        SPUtil.setSavePassValue(userName, password);
                    }
                    //登录成功提示
                    ToastUtils.showTipsSuccess(getString(R.string.login_success));

                    //userType 为 0 时判断是否首次登录
                    if (response.getData() != null && "0".equals(StringUtils.getStringText(response.getData().getUserType()))) {

                        if (StringUtils.getStringText(response.getData().getFirst_login()).equals("2")) {

                            //去首页
                            RouterCenter.toMainActivity();
                        } else {
                            StringUtils.userId = userName;
                            StringUtils.pwd = request.getPwd();
                            ARouter.getInstance().build("/main/business/activity")
                                    .withInt("K_CODE", 1)
                                    .navigation();
                        }
                    } else {
                        //去首页
                        RouterCenter.toMainActivity();
                    }

                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                // Every error is reported with the same timeout toast. The onComplete called here
                // is empty.
                L.e(TAG, t.toString());
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    //获取验证码操作
    private void getCode() {

        // Only the account is needed to request a code. The same check also drives the enabled
        // state of the get-code button in setBtnStatus.
        final String userName = etAccount.getText().toString().trim();

        if (StringUtils.isEmpty(userName)) {
            ToastUtils.showTipsWarning(getString(R.string.enter_the_account));
            return;
        }

        //实例化登录对象数据类
        final LoginRequest request = new LoginRequest(userName);

        addDisposable(HttpUtil.sendLoginRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                //请求接口
                return apiService.sendVercode(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {

            @Override
            public void onNextSuccess(BaseObj<Object> response) {


                // On code 1, the returned token is stored and the countdown starts on itemGetCode.
                // Any other code shows the server's message and leaves the button's countdown
                // untouched.
                if (response.getCode() == 1) {
                    //缓存token到本地
                    SPUtil.setToken(mActivity, response.getToken());
                    startTimer();

                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                L.e(TAG, t.toString());
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * Three distinct message codes share mHandler, so each can be removed or delayed
     * independently.
     */
    private static final int MESSAGE_PUBLISH_MAINAPPLICATION_RESTART = -12346;
    private static final int MESSAGE_PUBLISH_PASS_VALUE = -12344;
    private static final int MESSAGE_PUBLISH_BTN_STATUS = -12345;
    /**
     * Created without a Looper argument, so it uses the creating thread's looper, which is the UI
     * thread here. The view updates in setPassValue and setBtnStatus therefore run on the UI
     * thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressLint("ShowToast")
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MESSAGE_PUBLISH_MAINAPPLICATION_RESTART:
                    //重置应用的重启标记
                    MainApplication.getInstance().setIsReStart(false);
                    break;
                case MESSAGE_PUBLISH_PASS_VALUE:
                    setPassValue();
                    break;
                case MESSAGE_PUBLISH_BTN_STATUS:
                    setBtnStatus();
                    break;
            }
        }
    };

    /**
     * Set to true once the form has been scrolled for the keyboard currently shown. Because
     * scrollTo is absolute and later layout passes would measure the shifted button again, this
     * flag stops repeated scrolling until the keyboard hides.
     */
    boolean hasChange = false;

    public void addLayoutListener() {
        llMain.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void removeLayoutListener() {
        llMain.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    /**
     * The hidden height is the root view's height minus the bottom of the visible frame, less the
     * navigation bar, less 100 more. For example, 2340 - 1400 - 0 - 100 = 840, which is above
     * zero, so the keyboard counts as shown. A result of zero or below scrolls the form back to 0
     * and clears hasChange.
     */
    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (llMain == null) return;
            boolean needMove;
            Rect r = new Rect();
            llMain.getWindowVisibleDisplayFrame(r);
            int mainInvisibleHeight = llMain.getRootView().getHeight() - r.bottom;
            L.d("mainInvisibleHeight==" + mainInvisibleHeight);
            int navigationBarHeight = 0;
            if (BarUtils.isNavigationBarShow(mActivity)) {
                navigationBarHeight = BarUtils.getBottomNavigatorHeight(mActivity);
                L.d("navigationBarHeight==" + navigationBarHeight);
            }
            int realTimeInvisibleHeight = mainInvisibleHeight - navigationBarHeight;
            realTimeInvisibleHeight -= 100;
            if (realTimeInvisibleHeight > 0) {
                needMove = true;
            } else {
                needMove = false;
            }

            //判断键盘是否显示
            if (needMove) {//显示键盘
                int[] location = new int[2];
                // 获取注册按钮在窗体的坐标
                btnRegist.getLocationInWindow(location);

                // 注册按钮底部被可见区域遮挡的高度
                int preKeyboardHeight = location[1] + btnRegist.getHeight() - r.bottom;
                if (hasChange) {
                    return;
                }
                // 差值小于0时按钮未被遮挡，不需要移动
                if (preKeyboardHeight < 0) {
                    return;
                }
                preKeyboardHeight += DensityUtils.dip2px(mActivity, 20);
                llMain.scrollTo(0, preKeyboardHeight);
                hasChange = true;
            } else {
                // 键盘隐藏
                hasChange = false;
                llMain.scrollTo(0, 0);
            }
        }
    };

    public void addOnSoftKeyBoardVisibleListener() {
        // The check happens only here, at registration. Once registered, the listener keeps
        // running and may record the height again.
        if (keyboardHeight > 0) {
            return;
        }
        // 看屏幕高度是否有变化
        final View decorView = getWindow().getDecorView();
        // The keyboard counts as visible when the visible frame is under 80% of the decor view's
        // height. For example, 1200 / 2000 = 0.6 is visible. The height is recorded only on a
        // change from hidden to visible, as decor height minus visible height minus status bar,
        // for example 2000 - 1200 - 60 = 740.
        onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //判断窗口可见区域大小
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = decorView.getHeight();

                //可见区域不足屏幕高度的80%时视为键盘显示
                boolean isVisible = (double) r.height() / screenHeight < 0.8;

                //获取状态栏的高度
                int statusHeight = 0;
                // Reads the status bar height through reflection on the platform's internal
                // dimension resources on every layout pass. If the lookup fails, statusHeight
                // stays 0 and the recorded height includes the status bar.
                try {
                    Class<?> cls = Class.forName("com.android.internal.R$dimen");
                    Object orj = cls.newInstance();
                    int id = Integer.parseInt(cls.getField("status_bar_height").get(orj).toString());
                    statusHeight = LoginActivity.this.getContext().getResources().getDimensionPixelSize(id);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (isVisible && isVisible != isVisiableForLast) {
                    //记录键盘高度
                    keyboardHeight = screenHeight - r.height() - statusHeight;
                    SPUtil.setKeyBoardHeight(mActivity, keyboardHeight);
                }
                isVisiableForLast = isVisible;
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    /**
     * The visibility from the previous layout pass. Comparing against it makes the height get
     * recorded once per keyboard opening rather than on every pass.
     */
    boolean isVisiableForLast = false;
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = null;

    private void initListener() {

        // Each watcher removes any pending button-status message while the text changes and posts
        // a fresh one afterwards. The queue therefore runs setBtnStatus after the edit is
        // complete, with at most one message pending.
        etPhoneCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mHandler != null)
                    mHandler.removeMessages(MESSAGE_PUBLISH_BTN_STATUS);

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(MESSAGE_PUBLISH_BTN_STATUS, 0);
                }
            }
        });
        etPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mHandler != null)
                    mHandler.removeMessages(MESSAGE_PUBLISH_BTN_STATUS);

            }

            @Override
            public void afterTextChanged(Editable s) {
                String val = s.toString().trim();
                // The clear icon shows only while the field has focus and holds non-blank text.
                // The focus listener below applies the same rule.
                if (etPass.hasFocus() && StringUtils.isNotEmpty(val)) {
                    itemClearPass.setVisibility(View.VISIBLE);
                } else {
                    itemClearPass.setVisibility(View.GONE);
                }

                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(MESSAGE_PUBLISH_BTN_STATUS, 0);
                }
            }
        });
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //清空密码输入框
                etPass.setText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mHandler != null) {
                    // Removing the pending password lookup on each keystroke means setPassValue
                    // runs only after a 50 ms pause, and only for the final account text.
                    mHandler.removeMessages(MESSAGE_PUBLISH_PASS_VALUE);
                }
                if (mHandler != null) {
                    mHandler.removeMessages(MESSAGE_PUBLISH_BTN_STATUS);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                String val = s.toString().trim();
                if (etAccount.hasFocus() && StringUtils.isNotEmpty(val)) {
                    itemClearAccount.setVisibility(View.VISIBLE);
                } else {
                    itemClearAccount.setVisibility(View.GONE);
                }
                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(MESSAGE_PUBLISH_BTN_STATUS, 0);
                }
                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(MESSAGE_PUBLISH_PASS_VALUE, 50);
                }
            }
        });
        // Shows the clear icon as focus arrives on a filled field and hides it when focus leaves.
        // The icon therefore belongs only to the focused field.
        etPass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String val = etPass.getText().toString().trim();
                if (hasFocus && StringUtils.isNotEmpty(val)) {
                    itemClearPass.setVisibility(View.VISIBLE);
                } else {
                    itemClearPass.setVisibility(View.GONE);
                }
            }
        });

        etAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String val = etAccount.getText().toString().trim();
                if (hasFocus && StringUtils.isNotEmpty(val)) {
                    itemClearAccount.setVisibility(View.VISIBLE);
                } else {
                    itemClearAccount.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * If any of the three fields is null, all values stay empty and both buttons are disabled.
     * Get-code needs only an account. Login needs the account plus the field for the current mode.
     * For example, in mode 1 with account "amy" and an empty code, login stays disabled even if a
     * password is filled.
     */
    private void setBtnStatus() {
        String userName = "";
        String pass = "";
        String phoneCode = "";
        if (etAccount != null && etPass != null && etPhoneCode != null) {
            userName = etAccount.getText().toString().trim();
            pass = etPass.getText().toString().trim();
            phoneCode = etPhoneCode.getText().toString().trim();
        }

        if (itemGetCode != null) {
            itemGetCode.setEnabled(StringUtils.isNotEmpty(userName));
        }

        if (loginType == 0) {
            if (btnLogin != null)
                btnLogin.setEnabled(StringUtils.isNotEmpty(userName) && StringUtils.isNotEmpty(pass));
        } else {
            if (btnLogin != null)
                btnLogin.setEnabled(StringUtils.isNotEmpty(userName) && StringUtils.isNotEmpty(phoneCode));
        }
    }

    /**
     * Looks up the saved password for the trimmed account and writes it into etPass even when it
     * is empty, with the cursor at the end. The keyboard is hidden only when a non-empty password
     * was restored. A blank account changes nothing.
     */
    private void setPassValue() {
        if (etAccount != null && etPass != null) {
            String userName = etAccount.getText().toString().trim();
            if (StringUtils.isNotEmpty(userName)) {
                String password = SPUtil.getSavePassValue(userName);
                etPass.setText(password);
                etPass.setSelection(password.length());
                if (StringUtils.isNotEmpty(password)) {
                    KeyboardUtils.hideSoftInput(mActivity);
                }
            }
        }
    }
}
