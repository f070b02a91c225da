/*
 * Screen for changing the password, with two masked entry fields, eye icons that toggle masking,
 * and a confirm button. onViewClicked drives the flow: it toggles visibility or, for the button,
 * resets the scroll and calls updatePass. updatePass validates both entries, posts them with the
 * login id and token, and on success calls loginOut, whose callbacks clear application data. Two
 * optional global-layout listeners react to the soft keyboard: one scrolls llMain so the button
 * stays above it, the other records the keyboard height through SPUtil. hasChange and
 * isVisiableForLast carry state between layout passes.
 */
package com.alvolio.manage.activity.login;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.account.PhoneCodeActivity;
import com.alvolio.manage.application.MainApplication;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.BaseRequest;
import com.alvolio.manage.util.BarUtils;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;

import io.reactivex.Observable;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:    修改密码
 */
@Route(path = "/update/pass/activity")
public class UpdatePassActivity extends BaseVcActivity {
    @BindView(R.id.top_bar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.et_pass2)
    EditText etPass2;
    @BindView(R.id.iv_see_pass2)
    ImageView ivSeePass2;
    @BindView(R.id.et_pass3)
    EditText etPass3;
    @BindView(R.id.iv_see_pass3)
    ImageView ivSeePass3;
    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    /**
     * Both start false, so initView masks each field and the first tap on an eye icon shows plain
     * text.
     */
    private boolean isSeePass2 = false;
    private boolean isSeePass3 = false;
    /**
     * Stays 0 until the listener from addOnSoftKeyBoardVisibleListener measures the keyboard; once
     * it is positive, that method registers nothing more.
     */
    public int keyboardHeight = 0;
    /**
     * True while llMain is scrolled for the keyboard; it stops the layout listener from scrolling
     * again on every layout pass until the keyboard hides or the button is pressed.
     */
    boolean hasChange = false;
    /**
     * Keyboard state seen on the previous layout pass, so the height is stored only on a change
     * from hidden to shown.
     */
    boolean isVisiableForLast = false;
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = null;
    /**
     * Scroll-to-button listener, added and removed through addLayoutListener and
     * removeLayoutListener.
     */
    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override public void onGlobalLayout() {
            //获取当前根视图在屏幕上显示的大小
            Rect r = new Rect();
            llMain.getWindowVisibleDisplayFrame(r);
            // Pixels of the root view below the visible frame, the band where the keyboard and
            // navigation bar sit; for example, a root of 2000 with r.bottom 1200 gives 800.
            int mainInvisibleHeight = llMain.getRootView().getHeight() - r.bottom;
            L.d("mainInvisibleHeight==" + mainInvisibleHeight);
            int navigationBarHeight = 0;
            if (BarUtils.isNavigationBarShow(mActivity)) {
                navigationBarHeight = BarUtils.getBottomNavigatorHeight(mActivity);
                L.d("navigationBarHeight==" + navigationBarHeight);
            }
            // The keyboard counts as shown when the hidden band exceeds the navigation bar plus
            // 100 px; with a 120 px bar, 800 > 220 passes, while the bar alone does not.
            if (mainInvisibleHeight > (navigationBarHeight + 100)) {
                int[] location = new int[2];
                btnSure.getLocationInWindow(location);
                //确定按钮底部的位置
                int buttonBottom = location[1] + btnSure.getHeight();
                //计算root滚动高度，使确定按钮在可见区域的底部
                int scrollHeight = (buttonBottom) - r.bottom;
                if (hasChange) {
                    return;
                }
                // A negative value means the button already ends above the visible bottom, so no
                // scroll is needed; for example, buttonBottom 1100 against r.bottom 1200 gives
                // -100.
                if (scrollHeight < 0) {
                    return;
                }
                // Scrolls the content up so the button ends 20 dp above the keyboard; with
                // buttonBottom 1300 and r.bottom 1200, the offset is 100 px plus 20 dp in pixels.
                llMain.scrollTo(0, scrollHeight + DensityUtils.dip2px(mActivity, 20.0F));
                hasChange = true;
            } else {
                // Keyboard gone: clear the flag and return the content to its unscrolled position.
                hasChange = false;
                llMain.scrollTo(0, 0);
            }

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Posted on every resume, not only the first, carrying PhoneCodeActivity's simple name for
        // EventBus subscribers of this event type.
        EventBus.getDefault()
                .post(new BaseEventbusBean<>(EventBusBean.PULISH_FINNISH_ACTIVITY, PhoneCodeActivity.class.getSimpleName()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_pass;
    }

    @Override
    protected void initTitle() {
        mTopBar.addLeftBackImageButton()
                .setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        doOnBackPressed();
                    }
                });
        mTopBar.setTitle(getString(R.string.update_pass));
    }

    @Override
    protected void initView() {
        regEvent = true;
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        // Applies the initial masking state; HideReturnsTransformationMethod shows the text
        // plainly, while PasswordTransformationMethod masks it.
        etPass2.setTransformationMethod(
                isSeePass2 ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod
                        .getInstance());
        etPass3.setTransformationMethod(
                isSeePass3 ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod
                        .getInstance());
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler below.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_see_pass2, R.id.iv_see_pass3, R.id.btn_sure})
    public void onViewClicked(View view) {
        // Taps that ClickUtil treats as repeated are ignored, on top of the debouncing listener
        // the binding installs.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_see_pass2: {
                isSeePass2 = !isSeePass2;
                // The icon shows the opposite action: icon_pass_unsee while the text is visible,
                // icon_pass_see while it is masked.
                ivSeePass2.setImageResource(!isSeePass2 ? R.mipmap.icon_pass_see : R.mipmap.icon_pass_unsee);
                etPass2.setTransformationMethod(
                        isSeePass2 ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod
                                .getInstance());
            }
            break;
            case R.id.iv_see_pass3: {
                isSeePass3 = !isSeePass3;
                ivSeePass3.setImageResource(!isSeePass3 ? R.mipmap.icon_pass_see : R.mipmap.icon_pass_unsee);
                etPass3.setTransformationMethod(
                        isSeePass3 ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod
                                .getInstance());
            }
            break;
            case R.id.btn_sure: {
                // Undoes any keyboard scroll before submitting, and clears hasChange so the layout
                // listener can scroll again later.
                hasChange = false;
                llMain.scrollTo(0, 0);
                updatePass();
            }
            break;
        }
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    /**
     * 修改密码
     */
    private void updatePass() {
        // phone holds the trimmed new password from etPass2, and code below holds the trimmed
        // confirmation from etPass3.
        final String phone = etPass2.getText().toString().trim();
        // Checks run in order: empty new password, empty confirmation, then mismatch; the first
        // failure shows its warning and nothing is sent.
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showTipsWarning(getString(R.string.enter_the_new_pass));
            return;
        }
        final String code = etPass3.getText().toString().trim();
        if (StringUtils.isEmpty(code)) {
            ToastUtils.showTipsWarning(getString(R.string.enter_the_conform_pass));
            return;
        }
        if (!phone.equals(code)) {
            ToastUtils.showTipsWarning(getString(R.string.the_pass_inconsistent));
            return;
        }
        // id comes from the stored login's company_id and token from SPUtil; both password entries
        // are sent.
        final Map request = new HashMap<>();
        request.put("id", SPUtil.getLoginInfo()
                .getCompany_id());
        request.put("confirm_pwd", code);
        request.put("pwd", phone);
        request.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
                    @Override public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                        return apiService.updatePass(request);
                    }
                })
                .subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
                    @Override public void onNextSuccess(BaseObj<Object> obj) {
                        // Any code of 1 or more counts as success and leads to loginOut; lower
                        // codes show the server message.
                        if (obj.getCode() >= 1) {
                            ToastUtils.showTipsSuccess(getString(R.string.update_success));
                            loginOut();
                        } else {
                            ToastUtils.showTipsFail(mActivity, obj.getMsg());
                        }
                    }

                    @Override public void onError(Throwable e) {
                        L.e(TAG, e.toString());
                        // The onComplete here is empty, so a failure only logs and shows the
                        // timeout toast.
                        onComplete();
                        ToastUtils.showTimeOut(mActivity);
                    }

                    @Override public void onComplete() {

                    }
                });
    }


    /**
     * 登出
     */
    private void loginOut() {
        // No fields are set on this request here.
        final BaseRequest request = new BaseRequest();
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
                    @Override public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                        return apiService.loginOut(request);
                    }
                })
                .subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
                    @Override protected void onStart() {
                        super.onStart();
                    }

                    @Override public void onNextSuccess(BaseObj<Object> obj) {
                        L.d("成功返回数据" + obj.getData());
                        // Only code 1 clears data in this branch; other codes show the message,
                        // and onComplete clears data as well when it runs.
                        if (obj.getCode() == 1) {
                            MainApplication.getInstance()
                                    .clearData();
                        } else {
                            ToastUtils.showTipsFail(mActivity, obj.getMsg());
                        }
                    }

                    @Override public void onError(Throwable e) {
                        L.e(TAG, e.toString());
                        // Routes failures into onComplete, so application data is cleared even
                        // when the logout call fails.
                        onComplete();
                        ToastUtils.showTimeOut(mActivity);
                    }

                    @Override public void onComplete() {
                        MainApplication.getInstance()
                                .clearData();
                    }
                });

    }

    /**
     * Pair each call with removeLayoutListener on the same llMain, since the listener is one
     * shared instance.
     */
    public void addLayoutListener() {
        //注册监听
        llMain.getViewTreeObserver()
                .addOnGlobalLayoutListener(layoutListener);
    }

    public void removeLayoutListener() {
        llMain.getViewTreeObserver()
                .removeOnGlobalLayoutListener(layoutListener);
    }

    public void addOnSoftKeyBoardVisibleListener() {
        // Once a height has been measured nothing is registered; each call before that adds a new
        // listener and overwrites onGlobalLayoutListener.
        if (keyboardHeight > 0) {
            return;
        }
        //获取当前Activity的根视图
        final View decorView = getWindow().getDecorView();
        onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                //计算出可见屏幕的高度
                int displayHeight = rect.bottom - rect.top;
                //获得屏幕整体的高度
                int height = decorView.getHeight();
                //可见高度小于整体高度的80%时视为键盘弹出
                boolean visible = (double) displayHeight / height < 0.8;

                int statusBarHeight = 0;
                // Reads the status bar height through reflection on the platform's internal dimen
                // class; any failure leaves it at 0.
                try {
                    Class<?> c = Class.forName("com.android.internal.R$dimen");
                    Object obj = c.newInstance();
                    Field field = c.getField("status_bar_height");
                    int x = Integer.parseInt(field.get(obj)
                            .toString());
                    statusBarHeight = getContext().getResources()
                            .getDimensionPixelSize(x);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (visible) {
                    if (visible != isVisiableForLast) {
                        // For example, 2000 - 1500 - 60 for the status bar gives 440 px, stored
                        // through SPUtil only on the pass where the keyboard first appears.
                        keyboardHeight = height - displayHeight - statusBarHeight;
                        SPUtil.setKeyBoardHeight(mActivity, keyboardHeight);
                    }
                }
                // Saved on every pass so the next change from hidden to shown can be detected.
                isVisiableForLast = visible;
            }
        };
        decorView.getViewTreeObserver()
                .addOnGlobalLayoutListener(onGlobalLayoutListener);
    }
}
