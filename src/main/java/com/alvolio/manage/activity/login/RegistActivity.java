/*
 * Registration screen: it collects a phone number, an SMS code and a password typed twice,
 * requests the code and submits the registration through HttpUtil, then saves the account list,
 * token and login info and routes onward by user type. A TextWatcher posts a Handler message so
 * the get-code and submit buttons are enabled only when their inputs are filled. Two global layout
 * listeners read the window's visible frame: one scrolls llMain up so the register button clears
 * the soft keyboard, the other records the keyboard height in SPUtil. The SMS countdown on
 * itemGetCode starts with a code request and stops on navigation, on a failed code request and in
 * onDestroy.
 */
package com.alvolio.manage.activity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;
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
import com.alvolio.manage.net.request.RegistRequest;
import com.alvolio.manage.net.response.LoginResponse;
import com.alvolio.manage.util.BarUtils;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.KeyboardUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.SmsTimeUtils;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.CustomTipsDialog;

import io.reactivex.Observable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册
 */
@Route(path = "/regist/activity")
public class RegistActivity extends BaseVcActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.iv_select_account)
    ImageView ivSelectAccount;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.ll_phone_code)
    LinearLayout llPhoneCode;
    @BindView(R.id.et_phone_code)
    EditText etPhoneCode;
    @BindView(R.id.item_get_code)
    TextView itemGetCode;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.iv_see_pass_1)
    ImageView ivSeePass1;
    @BindView(R.id.et_re_pass)
    EditText etRePass;
    @BindView(R.id.iv_see_pass_2)
    ImageView ivSeePass2;
    @BindView(R.id.btn_login)
    QMUIRoundButton btnLogin;
    @BindView(R.id.btn_regist)
    QMUIRoundButton btnRegist;

    /**
     * Password visibility flags for the two password fields; false means the text is masked, and
     * each tap on the matching eye icon flips it.
     */
    private boolean isSeePass1 = false;
    private boolean isSeePass2 = false;

    //软键盘高度
    public int keyboardHeight = 0;
    boolean hasChange = false;//false当前视图为原始位置，true为上移后位置
    boolean isVisiableForLast = false;//软键盘是否弹出

    /**
     * Holds the keyboard-height listener so it stays referenced after
     * addOnSoftKeyBoardVisibleListener returns.
     */
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = null;

    /**
     * Message id the Handler uses to recompute the button states; a pending one is removed and
     * re-posted on every text change.
     */
    private static final int MESSAGE_PUBLISH_BTN_STATUS = -12345;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
                .statusBarColor(statusBarColor)
                .statusBarDarkFont(true, 0.2f)
                .autoDarkModeEnable(true, 0.2f);
        mImmersionBar.init();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The no-title and fullscreen window settings are applied before super.onCreate, ahead of
        // the base class setting the content view.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // A launcher MAIN intent that reaches an activity which is not the task root is finished
        // at once, so the existing task is shown instead of a second copy of this screen.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
            }
        }
    }

    @Override
    protected void initView() {
        regEvent = true;
        isClickButton = true;
        addLayoutListener();
        initListener();
        // Both flags start false, so both password fields begin masked with
        // PasswordTransformationMethod.
        etPass.setTransformationMethod(isSeePass1 ?
                HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance()
        );
        etRePass.setTransformationMethod(isSeePass2 ?
                HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance()
        );
        addOnSoftKeyBoardVisibleListener();
        //账号输入框获取焦点时移除layout监听器，失去焦点时重新添加
        etAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    removeLayoutListener();
                } else {
                    addLayoutListener();
                }
            }
        });
        //点击空白处关闭键盘
        llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(mActivity);
                // Clearing hasChange together with the scroll reset lets the layout listener shift
                // the form again the next time the keyboard opens.
                hasChange = false;
                llMain.scrollTo(0, 0);
            }
        });
    }

    private void startTimer() {
        if (itemGetCode != null) {
            SmsTimeUtils.startCountdown(itemGetCode);
        }
    }

    private void stopTimer() {
        if (itemGetCode != null) {
            SmsTimeUtils.stopCountdown(itemGetCode);
        }
    }

    @Override
    protected void onResume() {
        //关闭有关之前的页面
        EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_FINNISH_ACTIVITY, SplashActivity.class.getSimpleName()));
        EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_FINNISH_ACTIVITY, LoginActivity.class.getSimpleName()));
        EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_FINNISH_ACTIVITY, ResetPassActivity.class.getSimpleName()));
        super.onResume();
    }

    @OnClick({R.id.btn_login, R.id.iv_back, R.id.iv_select_account, R.id.iv_see_pass_1, R.id.iv_see_pass_2, R.id.item_get_code, R.id.btn_regist})
    public void onViewClicked(View view) {
        // Repeated taps on the same view, as judged by ClickUtil, are dropped before any case
        // runs, so one tap cannot send two requests.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            // This button leaves the screen for the login page; the keyboard is hidden and the
            // countdown stopped first.
            case R.id.btn_regist:
                KeyboardUtils.hideSoftInput(mActivity);
                stopTimer();
                RouterCenter.toLoginActivity();
                break;
            case R.id.item_get_code:
                String account = etAccount.getText().toString().trim();
                if (StringUtils.isEmpty(account)) {
                    ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.enter_the_mobile));
                    return;
                }
                // The countdown starts as soon as the request is sent, before any reply; getCode
                // stops it again if the server rejects the request or the call fails.
                getCode(account);
                startTimer();
                break;
            // This button submits the registration form through goToLogin.
            case R.id.btn_login:
                KeyboardUtils.hideSoftInput(mActivity);
                stopTimer();
                goToLogin();
                break;
            case R.id.iv_back:
                KeyboardUtils.hideSoftInput(mActivity);
                stopTimer();
                doOnBackPressed();
                break;
            case R.id.iv_see_pass_1:
                isSeePass1 = !isSeePass1;
                ivSeePass1.setImageResource(isSeePass1 ? R.mipmap.icon_pass_unsee : R.mipmap.icon_pass_see);
                etPass.setTransformationMethod(isSeePass1 ?
                        HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance()
                );
                break;
            case R.id.iv_see_pass_2:
                isSeePass2 = !isSeePass2;
                ivSeePass2.setImageResource(isSeePass2 ? R.mipmap.icon_pass_unsee : R.mipmap.icon_pass_see);
                etRePass.setTransformationMethod(isSeePass2 ?
                        HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance()
                );
                break;
            // This case only stops the countdown.
            case R.id.iv_select_account:
                stopTimer();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        stopTimer();
        super.onDestroy();
        // Pending button-status messages are cleared so handleMessage cannot run setBtnStatus
        // after the activity is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Validates the four fields in order and shows a warning toast for the first failure, so at
     * most one toast appears. If the passwords match it sends a userReg request and, on code 1,
     * stores the session and navigates. All values are trimmed, so a field holding only spaces
     * counts as empty.
     */
    private void goToLogin() {
        String phone = etAccount.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.enter_the_mobile));
            return;
        }
        String code = etPhoneCode.getText().toString().trim();
        if (StringUtils.isEmpty(code)) {
            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.enter_the_code));
            return;
        }
        String pass = etPass.getText().toString().trim();
        if (StringUtils.isEmpty(pass)) {
            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.enter_the_pass));
            return;
        }
        String rePass = etRePass.getText().toString().trim();
        if (StringUtils.isEmpty(rePass)) {
            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.enter_the_conform_pass));
            return;
        }
        if (!pass.equals(rePass)) {
            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.the_pass_inconsistent));
            return;
        }
        RegistRequest registRequest = new RegistRequest(phone);
        registRequest.setCode(code);
        registRequest.setPwd(pass);
        // The confirm field is sent as pass, which is already known to equal rePass at this point.
        registRequest.setConfirmPwd(pass);

        addDisposable(HttpUtil.sendLoginRequest(new HttpUtil.MethodSelect<LoginResponse>() {
            @Override
            public Observable<BaseObj<LoginResponse>> selectM(ApiService apiService) {
                return apiService.userReg(registRequest);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<LoginResponse>>() {

            @Override
            public void onNextSuccess(BaseObj<LoginResponse> obj) {
                // A code of 1 means success; any other code shows the server's msg in a fail toast
                // and leaves the user on this screen.
                if (obj.getCode() == 1) {
                    List<String> accountList = SPUtil.getAccountList();
                    if (accountList == null) {
                        accountList = new ArrayList<>();
                    }
                    // The account list keeps the most recent phone first with no duplicates: for a
                    // list [A, B] and phone B, B is removed and put back at index 0, giving [B,
                    // A].
                    if (!accountList.contains(phone)) {
                        accountList.add(0, phone);
                    } else {
                        accountList.remove(phone);
                        accountList.add(0, phone);
                    }
                    SPUtil.setAccountList(mActivity, accountList);
                    SPUtil.setToken(mActivity, obj.getToken());
                    SPUtil.setLoginInfo(mActivity, obj.getData());
                    // Only data with userType "0" is checked further; null data or any other user
                    // type goes to the main activity.
                    if (obj.getData() != null && "0".equals(StringUtils.getStringText(obj.getData().getUserType()))) {
                        if (StringUtils.getStringText(obj.getData().getFirst_login()).equals("2")) {
                            RouterCenter.toMainActivity();
                        } else {
                            // When first_login is not "2", the phone and password are kept in
                            // StringUtils' static fields before opening the business route with
                            // K_CODE set to 1.
                            StringUtils.userId = phone;
                            StringUtils.pwd = pass;
                            ARouter.getInstance().build("/main/business/activity").withInt("K_CODE", 1).navigation();
                        }
                    } else {
                        RouterCenter.toMainActivity();
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // onComplete is empty here, so this call has no effect beyond the timeout toast
                // that follows.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    private void showDialog() {
        CustomTipsDialog dialog = new CustomTipsDialog(mActivity);
        dialog.setSureText(getString(R.string.confirm));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setMsg(getString(R.string.regist_success));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                finish();
            }

            @Override
            public void onClickCancel() {

            }
        });
        dialog.show();
    }

    /**
     * Sends getRegistCode for the trimmed phone. On code 1 it saves the token returned with the
     * reply; otherwise it shows the message and stops the countdown so the button can be used
     * again.
     */
    private void getCode(String phone) {
        RegistRequest registRequest = new RegistRequest(phone);
        addDisposable(HttpUtil.sendLoginRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.getRegistCode(registRequest);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {

            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                if (obj.getCode() == 1) {
                    SPUtil.setToken(mActivity, obj.getToken());
                } else {
                    ToastUtils.showTipsFail(BaseApplication.getAppContext(), obj.getMsg());
                    stopTimer();
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                onComplete();
                ToastUtils.showTimeOut(mActivity);
                // A network error also stops the countdown, so the user can ask for a new code at
                // once.
                stopTimer();
            }

            @Override
            public void onComplete() {
            }
        }));
    }


    /**
     * 添加layout监听器
     */
    public void addLayoutListener() {
        // Adding the same layoutListener instance means removeLayoutListener can later detach
        // exactly this listener.
        llMain.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * 删除layout监听器
     */
    public void removeLayoutListener() {
        llMain.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    //定义一个layout监听器，onGlobalLayout()方法会在布局变化时(比如键盘弹出)调用
    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            //1、获取main在窗体的可视区域
            Rect rect = new Rect();
            // rect receives the window area that is not covered by the keyboard or the system
            // bars.
            llMain.getWindowVisibleDisplayFrame(rect);
            //2、获取main在窗体的不可视区域高度
            //如果键盘没有弹出，该高度为虚拟按键的高度，如果键盘弹出了，这里显示的高度则为虚拟按键+键盘高度
            int mainInvisibleHeight = llMain.getRootView().getHeight() - rect.bottom;
            L.d("mainInvisibleHeight==" + mainInvisibleHeight);
            int navigationBarHeight;
            //3、获取虚拟按键的高度(虚拟按键会和键盘同时弹出)
            if (BarUtils.isNavigationBarShow(mActivity)) {
                navigationBarHeight = BarUtils.getBottomNavigatorHeight(mActivity);
                L.d("navigationBarHeight==" + navigationBarHeight);
            } else {
                navigationBarHeight = 0;
            }

            //4、判断不可视区高度是否大于100加虚拟按键高度,如果大于则基本可以判定键盘弹出了
            if (mainInvisibleHeight > 100 + navigationBarHeight) {
                int[] location = new int[2];
                btnRegist.getLocationInWindow(location);
                // distanceY is how far the register button's bottom edge sits below the visible
                // area; if that edge is at 1600 px and rect.bottom is 1400 px, distanceY is 200
                // px.
                int distanceY = location[1] + btnRegist.getHeight() - rect.bottom;
                //如果已经上移了先不处理
                if (hasChange) {
                    // hasChange stops repeated layout passes from scrolling again while the
                    // keyboard stays open.
                    return;
                }
                //判断按钮的视图坐标是否在需要滚动的范围内
                if (distanceY < 0) {
                    // A negative distanceY means the button is already visible, so no scroll is
                    // needed.
                    return;
                }
                //布局往上偏移
                llMain.scrollTo(0, distanceY + DensityUtils.dip2px(mActivity, 20));
                hasChange = true;
            } else {//不可视区未超过阈值，说明键盘没有弹出
                hasChange = false;//上移恢复布局
                llMain.scrollTo(0, 0);
            }
        }
    };

    /**
     * 添加选择打开软键盘监听
     */
    public void addOnSoftKeyBoardVisibleListener() {
        // Once a keyboard height has been recorded, a later call adds no further listener.
        if (keyboardHeight > 0) return;
        final View decorView = getWindow().getDecorView();
        onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int visiableHeight = rect.bottom - rect.top;
                int contentHeight = decorView.getHeight();
                // The keyboard counts as open when under 80 percent of the decor view is visible:
                // 1300 px visible of 2340 px is about 0.56, so it is open.
                boolean isVisiableForCurrent = (visiableHeight / (double) contentHeight) < 0.8;
                int statusBarHeight = 0;

                try {
                    // The status bar height is read by reflection on the platform's internal dimen
                    // class; if any step throws, the stack trace is printed and the height stays
                    // 0.
                    Class<?> c = Class.forName("com.android.internal.R$dimen");
                    Object obj = c.newInstance();
                    Field field = c.getField("status_bar_height");
                    int x = Integer.parseInt(field.get(obj).toString());
                    statusBarHeight = getContext().getResources().getDimensionPixelSize(x);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The height is saved only on the change from closed to open, so repeated layout
                // passes with the keyboard open do not overwrite it.
                if (isVisiableForCurrent && isVisiableForCurrent != isVisiableForLast) {
                    // Worked example: content 2340 px, visible 1300 px and a 60 px status bar give
                    // a keyboard height of 980 px.
                    keyboardHeight = contentHeight - visiableHeight - statusBarHeight;
                    SPUtil.setKeyBoardHeight(mActivity, keyboardHeight);
                }
                // The current state is stored on every pass, so the next closed-to-open change is
                // detected again.
                isVisiableForLast = isVisiableForCurrent;
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    //注册事件
    private void initListener() {
        // One watcher is shared by all four input fields, so an edit in any of them triggers the
        // same state recompute.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
                if (mHandler != null) {
                    // Removing the pending message on each change, then posting a fresh one in
                    // afterTextChanged, leaves at most one queued update, which runs on the next
                    // main-loop turn.
                    mHandler.removeMessages(MESSAGE_PUBLISH_BTN_STATUS);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(MESSAGE_PUBLISH_BTN_STATUS, 0);
                }
            }
        };
        etAccount.addTextChangedListener(textWatcher);
        etPhoneCode.addTextChangedListener(textWatcher);
        etPass.addTextChangedListener(textWatcher);
        etRePass.addTextChangedListener(textWatcher);
    }

    /**
     * The Handler is created on the main thread along with the activity, so setBtnStatus runs on
     * the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressLint("ShowToast")
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_PUBLISH_BTN_STATUS)
                setBtnStatus();
        }
    };

    /**
     * Recomputes enabled states from the current text. If any input field reference is null, all
     * four values stay empty and both buttons are disabled.
     */
    private void setBtnStatus() {
        String account = "";
        String code = "";
        String pass = "";
        String rePass = "";
        if (etAccount != null && etPass != null && etPhoneCode != null && etRePass != null) {
            account = etAccount.getText().toString().trim();
            pass = etPass.getText().toString().trim();
            rePass = etRePass.getText().toString().trim();
            code = etPhoneCode.getText().toString().trim();
        }

        if (itemGetCode != null) {
            // Requesting a code needs only a non-empty account.
            itemGetCode.setEnabled(StringUtils.isNotEmpty(account));
        }

        if (btnLogin != null) {
            // The submit button needs all four fields non-empty; whether the two passwords match
            // is checked only in goToLogin.
            btnLogin.setEnabled(StringUtils.isNotEmpty(account)
                    && StringUtils.isNotEmpty(code)
                    && StringUtils.isNotEmpty(pass)
                    && StringUtils.isNotEmpty(rePass));
        }
    }

}
