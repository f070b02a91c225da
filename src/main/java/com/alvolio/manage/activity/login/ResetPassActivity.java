/*
 * Runs a password-reset screen where the user enters a phone number, requests a verification code,
 * types a new password twice and submits. Edits in the four inputs queue a Handler message that
 * recomputes which buttons are enabled. Clicks go through onViewClicked, which starts or stops the
 * SMS countdown and hands the network work to getCode or goToLogin, both sending through HttpUtil.
 * Two global-layout listeners watch the window: one scrolls llMain so btnRegist stays above the
 * soft keyboard, and the other measures the keyboard height and saves it with SPUtil. onDestroy
 * stops the countdown and empties the Handler queue.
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
import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;
import com.alvolio.manage.arouter.RouterCenter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.LoginRequest;
import com.alvolio.manage.net.request.ReSetPassRequest;
import com.alvolio.manage.util.BarUtils;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.KeyboardUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.SmsTimeUtils;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;

import io.reactivex.Observable;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

/**
 * description: 重置密码页
 */
@Route(path = "/reset/pass/activity")
public class ResetPassActivity extends BaseVcActivity {

  /**
   * Filled by ButterKnife.bind in onCreate, like the bound fields declared further down. All of
   * them are null until then.
   */
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.et_account)
  EditText etAccount;
  @BindView(R.id.iv_select_account)
  ImageView ivSelectAccount;
  @BindView(R.id.ll_phone_code)
  LinearLayout llPhoneCode;
  @BindView(R.id.btn_login)
  QMUIRoundButton btnLogin;
  @BindView(R.id.btn_regist)
  QMUIRoundButton btnRegist;
  @BindView(R.id.ll_main)
  LinearLayout llMain;

  @Override
  protected void initTitle() {
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_reset_pass;
  }

  /**
   * Visibility flags for the two password inputs, where false means masked. onViewClicked flips
   * each one together with its eye icon.
   */
  private boolean isSeePass1 = false;
  private boolean isSeePass2 = false;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    requestWindowFeature(Window.FEATURE_NO_TITLE);//设置窗口特性：无标题。需在setContentView之前调用
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏显示
    super.onCreate(savedInstanceState);
    // Fills every @BindView field and wires onViewClicked to the seven ids in its @OnClick list.
    ButterKnife.bind(this);
    // 如果这个activity不是任务栈的根，且intent带有MAIN和LAUNCHER，则finish掉，避免重复启动入口
    if (!isTaskRoot()) {
      Intent intent = getIntent();
      String action = intent.getAction();
      if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
        finish();
      }
    }
  }

  @Override
  protected void initImmersionBar() {
    mImmersionBar =
        ImmersionBar.with(this)
            .statusBarColor(statusBarColor)
            .statusBarDarkFont(true, 0.2f)
            .autoDarkModeEnable(true, 0.2f);
    mImmersionBar.init();
  }

  @Override
  protected void initView() {

    regEvent = true;
    isClickButton = true;

    // The keyboard-scroll listener is attached here and later removed while etAccount has focus,
    // so typing the account does not shift the layout.
    addLayoutListener();
    initListener();

    // Applies the initial masked state so the inputs match isSeePass1 and isSeePass2 before any
    // toggle.
    etPass.setTransformationMethod(isSeePass1 ? HideReturnsTransformationMethod.getInstance()
        : PasswordTransformationMethod.getInstance());
    etRePass.setTransformationMethod(isSeePass2 ? HideReturnsTransformationMethod.getInstance()
        : PasswordTransformationMethod.getInstance());

    addOnSoftKeyBoardVisibleListener();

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
    // Tapping the background hides the keyboard and undoes any scroll. Resetting hasChange lets
    // the layout listener scroll again the next time the keyboard opens.
    llMain.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        KeyboardUtils.hideSoftInput(mActivity);
        hasChange = false;
        llMain.scrollTo(0, 0);
      }
    });
  }

  /**
   * The null check skips the countdown call whenever itemGetCode is not bound.
   */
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

  @OnClick({R.id.btn_login, R.id.btn_regist, R.id.item_get_code, R.id.iv_back, R.id.iv_select_account, R.id.iv_see_pass_1, R.id.iv_see_pass_2})
  public void onViewClicked(View view) {
    // A tap that ClickUtil counts as a double click is ignored before any branch runs.
    if (ClickUtil.getInstance().isDoubleClick(view)) {
      return;
    }
    switch (view.getId()) {
      case R.id.iv_back:
        KeyboardUtils.hideSoftInput(mActivity);
        stopTimer();
        doOnBackPressed();
        break;
      case R.id.iv_see_pass_1:
        isSeePass1 = !isSeePass1;
        ivSeePass1.setImageResource(isSeePass1 ? R.mipmap.icon_pass_unsee : R.mipmap.icon_pass_see);
        etPass.setTransformationMethod(isSeePass1 ? HideReturnsTransformationMethod.getInstance()
            : PasswordTransformationMethod.getInstance());
        break;
      case R.id.iv_see_pass_2:
        isSeePass2 = !isSeePass2;
        ivSeePass2.setImageResource(isSeePass2 ? R.mipmap.icon_pass_unsee : R.mipmap.icon_pass_see);
        etRePass.setTransformationMethod(isSeePass2 ? HideReturnsTransformationMethod.getInstance()
            : PasswordTransformationMethod.getInstance());
        break;
      // Only stops the countdown; no other action is taken for this view here.
      case R.id.iv_select_account:
        stopTimer();
        break;
      // Closes the keyboard and countdown, then leads to the login screen through RouterCenter.
      case R.id.btn_regist:
        KeyboardUtils.hideSoftInput(mActivity);
        stopTimer();

        RouterCenter.toLoginActivity();
        break;
      // The countdown starts as soon as the request is dispatched rather than when a successful
      // response arrives.
      case R.id.item_get_code:
        String account = etAccount.getText().toString().trim();
        if (StringUtils.isEmpty(account)) {
          ToastUtils.showTipsWarning(getString(R.string.enter_the_mobile));
          return;
        }

        getCode(account);
        startTimer();

        break;
      // This button submits the password reset through goToLogin.
      case R.id.btn_login:
        KeyboardUtils.hideSoftInput(mActivity);
        stopTimer();

        goToLogin();
        break;
    }
  }

  @Override
  protected void onResume() {

    // Posted on every resume, before super.onResume. Each event carries the finish-activity type
    // and the simple class name of one activity: Splash, Login or Regist.
    EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_FINNISH_ACTIVITY, SplashActivity.class.getSimpleName()));
    EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_FINNISH_ACTIVITY, LoginActivity.class.getSimpleName()));
    EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_FINNISH_ACTIVITY, RegistActivity.class.getSimpleName()));
    super.onResume();
  }

  @Override
  protected String getCurentPageName() {
    return null;
  }

  @Override
  protected void onDestroy() {
    // Stops the countdown first. Then removeCallbacksAndMessages(null) drops every pending
    // message, so setBtnStatus cannot run after destruction.
    stopTimer();
    super.onDestroy();
    if (mHandler != null) {
      mHandler.removeCallbacksAndMessages(null);
    }
  }

  /**
   * Validates account, code, password, confirmation and then equality, in that order. The first
   * failure shows its own toast and returns without sending anything. Values are trimmed, so an
   * input of only spaces is treated as empty.
   */
  private void goToLogin() {
    String account = etAccount.getText().toString().trim();
    if (StringUtils.isEmpty(account)) {
      ToastUtils.showTipsWarning(getString(R.string.enter_the_mobile));
      return;
    }

    String code = etPhoneCode.getText().toString().trim();
    if (StringUtils.isEmpty(code)) {
      ToastUtils.showTipsWarning(getString(R.string.enter_the_code));
      return;
    }

    String pass = etPass.getText().toString().trim();
    if (StringUtils.isEmpty(pass)) {
      ToastUtils.showTipsWarning(getString(R.string.enter_the_pass));
      return;
    }

    String rePass = etRePass.getText().toString().trim();
    if (StringUtils.isEmpty(rePass)) {
      ToastUtils.showTipsWarning(getString(R.string.enter_the_conform_pass));
      return;
    }
    if (!pass.equals(rePass)) {
      ToastUtils.showTipsWarning(getString(R.string.the_pass_inconsistent));
      return;
    }

    final ReSetPassRequest mainPageRequest = new ReSetPassRequest(account);
    mainPageRequest.setCode(code);
    mainPageRequest.setPwd(pass);
    // pass also serves as the confirmation value; the equality check above guarantees it equals
    // rePass.
    mainPageRequest.setConfirmPwd(pass);
    HttpUtil.sendLoginRequest(new HttpUtil.MethodSelect<Object>() {
      @Override
      public Observable<BaseObj<Object>> selectM(ApiService service) {
        return service.resetpwd(mainPageRequest);
      }
    }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
      @Override
      public void onNextSuccess(BaseObj<Object> obj) {
        // A response code of 1 counts as success and leads back to login. Any other code shows the
        // server's message.
        if (obj.getCode() == 1) {

          ToastUtils.showTipsSuccess(getString(R.string.update_success));

          RouterCenter.toLoginActivity();

        } else {
          ToastUtils.showTipsFail(mActivity, obj.getMsg());

        }
      }

      @Override
      public void onError(Throwable e) {
        // onComplete is empty, so after logging, the only visible effect is the timeout toast.
        L.e(TAG, e.toString());
        onComplete();
        ToastUtils.showTimeOut(mActivity);
      }

      @Override
      public void onComplete() {
      }
    });
  }

  /**
   * Requests a verification code for the given phone. On code 1, the response token is stored with
   * SPUtil; otherwise the server message is shown. The caller, not this method, starts the
   * countdown.
   */
  private void getCode(String phone) {
    final LoginRequest mainPageRequest = new LoginRequest(phone);
    HttpUtil.sendLoginRequest(new HttpUtil.MethodSelect<Object>() {
      @Override
      public Observable<BaseObj<Object>> selectM(ApiService service) {
        return service.sendVercode(mainPageRequest);
      }
    }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
      @Override
      public void onNextSuccess(BaseObj<Object> obj) {
        if (obj.getCode() == 1) {
          SPUtil.setToken(mActivity, obj.getToken());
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
      }
    });
  }

  /**
   * These two methods attach and detach layoutListener on llMain's tree observer.
   */
  public void addLayoutListener() {
    llMain.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

  }

  public void removeLayoutListener() {
    llMain.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);

  }

  // 显示键盘时 把布局上移
  boolean hasChange = false;

  // 主页面监听
  ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
    // Runs on every layout pass. The hidden height is the root view's height minus the bottom of
    // the visible frame, and it counts as a keyboard only when it exceeds the navigation bar
    // height plus 100 px. Example: root 2000, frame bottom 1200 and no navigation bar give 800 >
    // 100, so the keyboard is treated as shown.
    @Override
    public void onGlobalLayout() {
      Rect rect = new Rect();
      llMain.getWindowVisibleDisplayFrame(rect);
      int mainInvisibleHeight = llMain.getRootView().getHeight() - rect.bottom;
      L.d("mainInvisibleHeight==" + mainInvisibleHeight);
      int navigationBarHeight = 0;
      boolean isShowNavigationBar = BarUtils.isNavigationBarShow(mActivity);
      if (isShowNavigationBar) {
        navigationBarHeight = BarUtils.getBottomNavigatorHeight(mActivity);
        L.d("navigationBarHeight==" + navigationBarHeight);
      }

      navigationBarHeight += 100;
      if (mainInvisibleHeight > navigationBarHeight) {// 键盘是否已经显示出
        int[] location = new int[2];
        btnRegist.getLocationInWindow(location);
        // sub is how far the bottom of btnRegist lies below the visible frame. Example: a button
        // top of 1100 with height 120 and a frame bottom of 1200 give sub 20, so the layout
        // scrolls by 20 plus 20dp converted to pixels.
        int sub = location[1] + btnRegist.getHeight() - rect.bottom;
        // Keeps the scroll from being reapplied on each further layout pass while the keyboard
        // stays open.
        if (hasChange) {
          return;
        }
        if (sub < 0) {// 之前最后的view 已经在界面上可见了 则不需要再上移了  否则会多移一段距离
          return;
        }
        llMain.scrollTo(0, sub + DensityUtils.dip2px(mActivity, 20));
        hasChange = true;
      } else {
        // With the keyboard gone, the scroll is reset and a new shift is allowed next time.
        hasChange = false;
        llMain.scrollTo(0, 0);
      }
    }
  };

  //---------------------------------键盘监听-------------------------------------------------------
  public int keyboardHeight = 0;
  /**
   * Last seen keyboard visibility, so the height is recorded only on a change from hidden to
   * visible.
   */
  boolean isVisiableForLast = false;
  ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = null;

  /**
   * 添加键盘显示状态隐藏状态的监听者
   */
  public void addOnSoftKeyBoardVisibleListener() {
    // Registers only while no height has been measured in this instance. keyboardHeight starts at
    // 0, so the first call registers.
    if (keyboardHeight > 0) {
      return;
    }
    final View decorView = getWindow().getDecorView();
    onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        int displayHeight = rect.bottom - rect.top;
        int height = decorView.getHeight();
        // The keyboard counts as shown when the visible frame is under 80% of the decor height.
        // For example, 1100 of 2000 is 0.55, so it is visible.
        boolean visible = (double) displayHeight / height < 0.8;
        int statusBarHeight = 0;
        // Reads the status bar height by reflection on a system resource class. If any step
        // throws, the stack trace is printed and statusBarHeight stays 0.
        try {
          Class<?> c = Class.forName("com.android.internal.R$dimen");
          Object obj = c.newInstance();
          Field field = c.getField("status_bar_height");
          int x = Integer.parseInt(field.get(obj).toString());
          statusBarHeight = getContext().getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
          e1.printStackTrace();
        }
        if (visible && visible != isVisiableForLast) {
          // Example: decor 2000, visible frame 1100 and status bar 60 give 840, which is stored
          // with SPUtil on each new opening.
          keyboardHeight = height - displayHeight - statusBarHeight;
          SPUtil.setKeyBoardHeight(mActivity, keyboardHeight);
        }
        isVisiableForLast = visible;
      }
    };
    decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
  }

  //---------------------------------键盘监听-------------------------------------------------------

  @BindView(R.id.et_phone_code)
  EditText etPhoneCode;
  @BindView(R.id.item_get_code)
  TextView itemGetCode;
  @BindView(R.id.et_pass)
  EditText etPass;
  @BindView(R.id.et_re_pass)
  EditText etRePass;
  @BindView(R.id.iv_see_pass_1)
  ImageView ivSeePass1;
  @BindView(R.id.iv_see_pass_2)
  ImageView ivSeePass2;

  private void initListener() {
    // One watcher is shared by all four inputs. Each change cancels any pending status message,
    // and afterTextChanged queues a new one with no delay. As a result, the button update runs on
    // the Handler's looper after the edit, not inside the text callback.
    TextWatcher changeTextWatch = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mHandler != null) {
          mHandler.removeMessages(MESSAGE_PUBLISH_BTN_STATUS);
        }
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        if (mHandler != null) {
          mHandler.sendEmptyMessageDelayed(MESSAGE_PUBLISH_BTN_STATUS, 0);
        }
      }
    };

    etAccount.addTextChangedListener(changeTextWatch);
    etPhoneCode.addTextChangedListener(changeTextWatch);
    etPass.addTextChangedListener(changeTextWatch);
    etRePass.addTextChangedListener(changeTextWatch);
  }

  /**
   * Message id shared by the watcher and the Handler for the button-status refresh; both must use
   * the same value.
   */
  private static final int MESSAGE_PUBLISH_BTN_STATUS = -12345;

  /**
   * Built with the no-argument constructor while the activity is constructed, so it handles
   * messages on that thread's looper. onDestroy clears its queue.
   */
  private Handler mHandler = new Handler() {
    @Override @SuppressLint("ShowToast")
    public void handleMessage(Message msg) {

      if (msg.what == MESSAGE_PUBLISH_BTN_STATUS) {// 设置按钮状态
        setBtnStatus();
      }
    }
  };

  /**
   * 设置登录按钮状态
   */
  private void setBtnStatus() {
    // These stay empty if any input is unbound, which leaves both buttons disabled.
    String accountT = "";
    String phoneCodeT = "";
    String passT = "";
    String rePassT = "";

    if (etAccount != null && etPass != null && etPhoneCode != null && etRePass != null) {
      accountT = etAccount.getText().toString().trim();
      phoneCodeT = etPhoneCode.getText().toString().trim();
      passT = etPass.getText().toString().trim();
      rePassT = etRePass.getText().toString().trim();
    }

    if (itemGetCode != null) {
      // The code button needs only an account. The submit button needs all four inputs filled but
      // does not compare the passwords; goToLogin does that.
      boolean tempEnabled = StringUtils.isNotEmpty(accountT);
      itemGetCode.setEnabled(tempEnabled);
    }

    if (btnLogin != null) {
      boolean tempEnabled = StringUtils.isNotEmpty(accountT) && StringUtils.isNotEmpty(phoneCodeT) && StringUtils.isNotEmpty(passT) && StringUtils.isNotEmpty(rePassT);
      btnLogin.setEnabled(tempEnabled);
    }
  }
}
