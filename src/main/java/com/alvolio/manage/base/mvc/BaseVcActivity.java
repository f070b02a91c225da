/*
 * Base activity that the app's screens extend: onCreate runs a fixed setup sequence, and onDestroy
 * undoes it. The sequence sets window flags, inflates getLayoutId, adjusts for notches, binds
 * views and registers with the application's activity control. It then calls initTitle,
 * initImmersionBar and initView, and optionally registers with EventBus and asks for storage
 * permission. The loading HUD is driven through hudHandler messages: showHUD schedules the dialog
 * 400 ms ahead with a 20 s auto-dismiss, and hideHUD cancels both. The class also offers helpers
 * for tip dialogs that close after 2 s, PictureSelector launches, a prefixed local cache and an
 * RxJava cache read with HUD feedback.
 */
package com.alvolio.manage.base.mvc;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.common.ScaleImageActivity2;
import com.alvolio.manage.arouter.RouterCenter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.bean.ScaleImageBean;
import com.alvolio.manage.base.constants.BaseApplication;
import com.alvolio.manage.base.constants.smart_refresh.ClassicsHeader;
import com.alvolio.manage.base.mvp.inter.IView;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.interfaces.OnDishList;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.KeyboardUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.LanguageUtils;
import com.alvolio.manage.util.NativeCacheHelper;
import com.alvolio.manage.util.NotchPhoneHelper;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.CustomSureMessageDialog;
import com.alvolio.manage.widget.CustomTipsDialog;

import dev.utils.app.ClickUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Activity基类 所有View的父类
 */
public abstract class BaseVcActivity extends QMUIActivity implements IView {
    /**
     * Created lazily by addDisposable and cleared in onDestroy; it stays null until the first
     * disposable is added.
     */
    private CompositeDisposable compositeDisposable;        //订阅管理器
    public ImmersionBar mImmersionBar;
    /**
     * Becomes true in onDestroy; showHUD and the three selector methods check it so they open no
     * UI on a destroyed activity.
     */
    protected boolean isDestory = false;
    /**
     * Read once in onCreate, so a subclass must set it before that point, for example in a field
     * initializer or before calling super.onCreate. onDestroy unregisters only when it is true.
     */
    protected boolean regEvent; //是否注册eventbus
    /**
     * Read once in onCreate; when true the activity asks for storage write permission and clears
     * the selector's cache directory if it is granted.
     */
    protected boolean regPictureSelecter; //是否注册图片选择
    private Unbinder unBinder;                                //控件绑定器
    public IView mView = this; //View视图等同'自身this'，若自身为presenter类，请实现IView接口，并实现其所覆写的方法
    /**
     * Assigned in onCreate before the init hooks run, so code that uses it (dialogs, the HUD,
     * selectors) must run after that point.
     */
    public BaseVcActivity mActivity; //自身this
    /**
     * Set to the class's simple name in onCreate; onEvent compares finish events against it.
     */
    public String TAG = "";
    protected BluetoothAdapter mBtAdapter;
    protected ProgressDialog dialog;
    /**
     * Passed to each PictureSelector launch as the already-selected media; this class never
     * changes it.
     */
    protected List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Built by showHUD and replaced on every call; dismissHUD closes it but keeps the reference.
     */
    protected QMUITipDialog mLoadingDialog = null;
    /**
     * Each showTips* method overwrites this with a new dialog; dismissHUD also closes it.
     */
    protected QMUITipDialog mTipDialog = null;
    private Boolean isNotch = false;//是否是刘海屏

    /**
     * Set by setNotch to 1 through 4 for the four recognised brand strings; it stays 0 when none
     * matches.
     */
    private int type;//哪个厂商
    protected CustomTipsDialog mCustomTipsDialog = null; //自定义提示窗
    /**
     * initImmersionBar reads this during onCreate, so a new value must be set before then.
     */
    protected int statusBarColor = R.color.colorBgTitle; //状态栏颜色
    private NativeCacheHelper nativeCache;  //缓存帮助类
    private QMUIPopup mPopup = null;
    private TextView mTipsTextView = null;

    /**
     * While true, dispatchTouchEvent leaves the soft keyboard open on outside touches; onDestroy
     * resets it.
     */
    protected boolean isClickButton = false;

    /**
     * Called from onCreate after initTitle and initImmersionBar, so bound views and mActivity are
     * ready.
     */
    protected abstract void initView();//初始化View

    protected abstract String getCurentPageName(); //页面统计

    protected abstract void initTitle();//初始化标题

    /**
     * Inflated by onCreate before ButterKnife.bind, so bound fields resolve against this layout.
     */
    protected abstract int getLayoutId(); //获取布局

    protected void clearUMUserId() {
    }

    protected void setUMUserId(String userId) {
    }

    /**
     * When true (the default), onCreate starts with the keyboard hidden and pans the window
     * instead of resizing it.
     */
    public boolean isSoftInputMode() {
        return true;
    }

    /**
     * Checked before super.onCreate because window features must be requested before any content
     * is set.
     */
    public boolean isFullWindow() {
        return false;
    }

    @Override
    public void showHUD() {
        // Removing any pending show first keeps one scheduled show at a time. The 400 ms delay
        // means a load that calls hideHUD within it never shows a dialog; for example, hideHUD at
        // 250 ms removes the message and nothing appears.
        hudHandler.removeMessages(909999);
        hudHandler.sendEmptyMessageDelayed(909999, 400);
    }

    @Override
    public void hideHUD() {
        // Cancels both the pending show and the pending 20 s timeout. The dismissal goes through
        // the queue, so it runs after messages already posted.
        hudHandler.removeMessages(909999);
        hudHandler.removeMessages(909997);
        hudHandler.sendEmptyMessage(909998);
    }

    /**
     * Does nothing for a null layout; the two arguments are color resource ids, resolved here into
     * colors for the header.
     */
    protected void setRefreshLayout(SmartRefreshLayout smartrefreshlayout, int primaryColorId, int accentColorId) {
        if (smartrefreshlayout != null) {
            ClassicsHeader mClassicsHeader = new ClassicsHeader(mActivity);
            mClassicsHeader.setPrimaryColors(getResources().getColor(primaryColorId), getResources().getColor(accentColorId));
            smartrefreshlayout.setRefreshHeader(mClassicsHeader);
        }
    }

    //handler管理器
    public Handler hudHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Shows the loading dialog and arms a 20000 ms timeout. For example, with showHUD
                // at t=0 the dialog appears at 400 ms and closes by itself at 20.4 s unless
                // hideHUD comes first.
                case 909999://延迟显示加载框
                    showHUD(getString(R.string.REFRESH_HEADER_LOADING));
                    hudHandler.sendEmptyMessageDelayed(909997, 20000);
                    break;

                case 909997://loading超过20秒，自动结束
                    dismissHUD();
                    break;

                // Dismiss requested by hideHUD.
                case 909998:
                    dismissHUD();
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void dismissHUD() {
        if (mLoadingDialog != null)
            mLoadingDialog.dismiss();
        if (mTipDialog != null)
            mTipDialog.dismiss();
    }

    @Override
    public void showHUD(@Nullable String label) {
        // After destroy no dialog is built; a null label becomes an empty tip word.
        if (isDestory) return;
        if (label == null) label = "";
        // A fresh dialog is built on every call, and any previous one is dismissed first, so the
        // field always refers to the dialog now on screen.
        if (mLoadingDialog == null) {
            mLoadingDialog = new QMUITipDialog.Builder(mActivity)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(label)
                    .create();
            mLoadingDialog.show();
        } else {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
            mLoadingDialog = new QMUITipDialog.Builder(mActivity)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(label)
                    .create();
            mLoadingDialog.show();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the locale stored by SPUtil before the activity uses it, so
        // resources resolve in the saved language.
        @SuppressLint("WrongConstant") Context context = LanguageUtils.wrap(newBase, SPUtil.getLocale());
        super.attachBaseContext(context);
    }

    /**
     * Last focused EditText seen by isShouldHideInput; its focus is cleared when the keyboard is
     * hidden.
     */
    EditText editText = null;

    //软键盘隐藏
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The check runs only on ACTION_DOWN: a touch outside the focused EditText hides the
        // keyboard unless isClickButton is set. The event is then passed on normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // 如果不是落在EditText区域，则需要关闭输入法
            boolean isHideInput = isShouldHideInput(v, ev);
            if (isHideInput) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    if (!isClickButton) {
                        KeyboardUtils.hideSoftInput(mActivity);
                        if (editText != null)
                            editText.clearFocus();
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * bounds; null or non-EditText focus returns false. The comparisons are strict. For an
     * EditText at (20,100) sized 200x50, inside means 20<x<220 and 100<y<150, so a touch at
     * (250,120) returns true.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && v instanceof EditText) {
            editText = (EditText) v;
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }


    @Override
    protected int backViewInitOffset() {
        // Returns 100 dp converted to pixels as the back-view offset QMUIActivity asks for.
        return QMUIDisplayHelper.dp2px(getContext(), 100);
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (isFullWindow()) {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and before setContentView; overriding it replaces the
        // DensityUtils.setDefault call.
        setOrientation();
        if (isSoftInputMode()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        // Must come before setNotch, ButterKnife.bind and the init hooks, because all of them look
        // up views in this layout.
        setContentView(getLayoutId());
        //设置刘海屏
        setNotch();
        TAG = getClass().getSimpleName();
        unBinder = ButterKnife.bind(this);
        // Balanced by removeActivity in onDestroy and in onEvent's finish handling.
        BaseApplication.getAppContext().getActivityControl().addActivity(this);
        mActivity = this;
        nativeCache = NativeCacheHelper.get(mActivity);

        initTitle();//初始化标题
        initImmersionBar();
        initView(); //初始化View
        initEditorActionListener();

        // The isRegistered guard prevents registering twice, which EventBus rejects;
        // onMessageEvent supplies the @Subscribe method EventBus requires.
        if (regEvent && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (regPictureSelecter) {
            RxPermissions rxPermission = new RxPermissions(this);
            // On grant, the selector's cache files are deleted; on refusal, a warning toast
            // appears; errors are ignored.
            rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                //获取读写权限
                                PictureFileUtils.deleteCacheDirFile((mActivity));
                            } else {
                                ToastUtils.showTipsWarning(getString(R.string.picture_jurisdiction));
                            }
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
        }
    }

    public void setOrientation() {
        DensityUtils.setDefault(this);
    }

    private void setStatusBarLight(boolean isLight) {
        if (isLight)
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        else
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    //初始化标题栏
    protected void initImmersionBar() {
        // Uses statusBarColor with dark status-bar text and auto dark mode; fitsSystemWindows
        // keeps content out from under the status bar. Subclasses can override this to style the
        // bar differently.
        mImmersionBar = ImmersionBar.with(this)
                .statusBarColor(statusBarColor)
                .statusBarDarkFont(true, 0.2f)
                .autoDarkModeEnable(true, 0.2f);
        mImmersionBar.fitsSystemWindows(true, R.color.transparent).init();
    }

    //获取屏幕的content部分 不含titlebar
    public static View getContentView(Activity activity) {
        // Returns the first child of the content frame, which is the root inflated by
        // setContentView.
        ViewGroup view = activity.findViewById(android.R.id.content);
        return view.getChildAt(0);
    }

    /**
     * The brand is matched exactly and case-sensitively against four strings. With no match,
     * isNotch stays false and type stays 0, and these values are still passed to
     * onConfigurationChanged with the content frame.
     */
    public void setNotch() {
        String brand = NotchPhoneHelper.getDeviceBrand(); // 获取手机品牌
        if ("vivo".equals(brand)) {
            isNotch = NotchPhoneHelper.HasNotchVivo(this);
            type = 1;
        } else if ("HUAWEI".equals(brand)) {
            isNotch = NotchPhoneHelper.hasNotchAtHuawei(this);
            type = 2;
        } else if ("OPPO".equals(brand)) {
            isNotch = NotchPhoneHelper.HasNotchOPPO(this);
            type = 3;
        } else if ("Xiaomi".equals(brand)) {
            isNotch = NotchPhoneHelper.HasNotchXiaoMi();
            type = 4;
        }
        NotchPhoneHelper.onConfigurationChanged(this, isNotch, type, (ViewGroup) findViewById(android.R.id.content));
    }

    /**
     * Every disposable added here is disposed when onDestroy clears the composite.
     */
    public void addDisposable(Disposable d) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(d);
    }

    /**
     * 继承此方法，实现消息处理事件
     *
     * @param t 事件
     */
    protected void onEvent(BaseEventbusBean t) {
        if (t.getType() == EventBusBean.PULISH_FINNISH_ACTIVITY) {
            if (t.getObj().toString().equals(TAG)) {
                Logger.d("removeAct:" + TAG + "," + this);
                BaseApplication.getAppContext().getActivityControl().removeActivity(this);
            }
        }
    }

    protected void initEditorActionListener() {
    }

    /**
     * EventBus delivers here on the main thread, and only while the activity is registered, which
     * requires regEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEventbusBean t) {
        onEvent(t);
    }

    public void showToast(String msg) {
        ToastUtils.showTipsInfo(msg);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void selectGalary(int maxSelectNum, boolean isSingle, boolean showCamera, boolean cropImage, boolean waterMark, boolean needCircleCrop, boolean freeStyleCrop, boolean isGrid) {
        if (isDestory) return;
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.PictureSina)         // 主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                .maxSelectNum(maxSelectNum)         // 最大图片选择数量 int
                .minSelectNum(1)                    // 最小选择数量 int
                .imageSpanCount(4)                  // 每行显示个数 int
                .selectionMode(isSingle ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)         // 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)                 // 是否可预览图片 true or false
                .isCamera(showCamera)               // 是否显示拍照按钮 true or false
                .isZoomAnim(true)                   // 图片列表点击 缩放效果 默认true
                .enableCrop(cropImage)              // 是否裁剪 true or false
                .compress(waterMark)                // 是否压缩 true or false
                .synOrAsy(true)                     //同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)            // int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)                     // 是否显示uCrop工具栏，默认不显示 true or false
                .freeStyleCropEnabled(true)                  // 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(needCircleCrop)                    // 是否圆形裁剪 true or false
                .showCropFrame(freeStyleCrop)                    // 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(isGrid)                     // 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .selectionMedia(selectList)             // 是否传入已选图片 List<LocalMedia> list
                .minimumCompressSize(100)           // 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);  //结果回调onActivityResult code
    }

    @SuppressLint("WrongConstant")
    @Override
    public void selectCamera(int maxSelectNum, boolean isSingle, boolean showCamera, boolean cropImage, boolean waterMark, boolean needCircleCrop, boolean freeStyleCrop, boolean isGrid) {
        if (isDestory) return;
        PictureSelector.create(mActivity)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.PictureSina)         // 主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                .maxSelectNum(maxSelectNum)         // 最大图片选择数量 int
                .minSelectNum(1)                    // 最小选择数量 int
                .selectionMode(isSingle ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)          // 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)                 // 是否可预览图片 true or false
                .isCamera(showCamera)               // 是否显示拍照按钮 true or false
                .enableCrop(cropImage)              // 是否裁剪 true or false
                .compress(waterMark)                // 是否压缩 true or false
                .glideOverride(160, 160)            // int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)                    // 是否显示uCrop工具栏，默认不显示 true or false
                .freeStyleCropEnabled(true)                 // 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(needCircleCrop)                   // 是否圆形裁剪 true or false
                .showCropFrame(freeStyleCrop)                   // 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(isGrid)                    // 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .selectionMedia(selectList)            // 是否传入已选图片 List<LocalMedia> list
                .previewEggs(false)                //预览界面底部是否显示余下个数的小点点
                .minimumCompressSize(100)           // 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);  //结果回调onActivityResult code
    }

    /**
     * Focuses the field at once, then shows the keyboard after 200 ms from the Timer's thread,
     * which gives the focus change time to settle. The timer cancels itself after one run.
     */
    public void setEditTextState(final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editText
                        .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
                timer.cancel();
            }

        }, 200);
    }

    /**
     * Opens the camera in video mode with preview, click sound and quality 0; the result also
     * arrives under CHOOSE_REQUEST.
     */
    public void selectVideo(int maxSelectNum, boolean isSingle, boolean showCamera, boolean cropImage, boolean waterMark, boolean needCircleCrop, boolean freeStyleCrop, boolean isGrid) {
        if (isDestory) return;
        PictureSelector.create(mActivity)
                .openCamera(PictureMimeType.ofVideo())
                .theme(R.style.PictureSina)         // 主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                .maxSelectNum(maxSelectNum)         // 最大图片选择数量 int
                .minSelectNum(1)                    // 最小选择数量 int
                .selectionMode(isSingle ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)          // 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)                 // 是否可预览图片 true or false
                .previewVideo(true)                 // 是否可预览视频 true or false
                .enablePreviewAudio(true)           // 是否可播放音频 true or false
                .isCamera(showCamera)               // 是否显示拍照按钮 true or false
                .enableCrop(cropImage)              // 是否裁剪 true or false
                .compress(waterMark)                // 是否压缩 true or false
                .glideOverride(160, 160)            // int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)                    // 是否显示uCrop工具栏，默认不显示 true or false
                .freeStyleCropEnabled(true)                 // 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(needCircleCrop)                   // 是否圆形裁剪 true or false
                .showCropFrame(freeStyleCrop)                   // 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(isGrid)                    // 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(true)               // 是否开启点击声音 true or false
                .selectionMedia(selectList)            // 是否传入已选图片 List<LocalMedia> list
                .previewEggs(false)                //预览界面底部是否显示余下个数的小点点
                .minimumCompressSize(100)           // 小于100kb的图片不压缩
                .videoQuality(0)                    // 视频录制质量 0 or 1    int
                .forResult(PictureConfig.CHOOSE_REQUEST);  //结果回调onActivityResult code
    }

    @Override
    public void showError(String errorMsg, String errorCode) {
        if ("-1".equals(errorCode)) {
            ToastUtils.showShort(mActivity, errorMsg);
        }
    }

    protected void onResume() {
        super.onResume();
        Logger.i("当前运行的activity:" + getClass().getName() + "===onResume");
        // Marks this activity as the current one in the activity control each time it returns to
        // the foreground.
        BaseApplication.getAppContext().getActivityControl().setCurrentAtivity(this);
    }

    protected void onPause() {
        super.onPause();
        Logger.i("当前运行的activity:" + getClass().getName() + "===onPause");

    }

    /**
     * 结束本activity
     *
     * @param view 点击的控件
     */
    public void back(View view) {
        onBackPressed();
    }

    protected void onDestroy() {
        super.onDestroy();
        isClickButton = false;
        // Clearing disposes of every subscription added through addDisposable, so none delivers
        // into this destroyed screen.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        if (unBinder != null)
            unBinder.unbind();
        // Unregisters only when regEvent is true, which matches the condition used for
        // registration in onCreate.
        if (regEvent) {
            EventBus.getDefault().unregister(this);
        }

        isDestory = true;

        // Passing null drops every pending message and runnable, including a scheduled HUD show,
        // its timeout and any tip-dialog auto-dismiss.
        if (hudHandler != null)
            hudHandler.removeCallbacksAndMessages(null);

        if (dialog != null && dialog.isShowing())
            dialog.dismiss();

        if (mCustomTipsDialog != null)
            mCustomTipsDialog.dismiss();

        // Closes the loading and tip dialogs that the dropped messages would otherwise have
        // closed.
        dismissHUD();

        BaseApplication.getAppContext().getActivityControl().removeActivity(this);
    }

    public void showTipsLoading(String text) {
        // Replaces mTipDialog and shows it; the runnable posted for 2000 ms later reads the field
        // when it fires, so it dismisses whichever tip dialog is current at that moment.
        mTipDialog = new QMUITipDialog.Builder(mActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(text)
                .create();
        mTipDialog.show();
        hudHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mTipDialog != null) {
                    mTipDialog.dismiss();
                }
            }
        }, 2000);
    }

    public void showTipsSuccess(String text) {
        mTipDialog = new QMUITipDialog.Builder(mActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord(text)
                .create();
        mTipDialog.show();
        hudHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mTipDialog != null) {
                    mTipDialog.dismiss();
                }
            }
        }, 2000);
    }

    public void showTipsFail(String text) {
        // Any exception while building or showing the dialog is swallowed, so in that case no tip
        // appears and no error is reported.
        try {
            mTipDialog = new QMUITipDialog.Builder(mActivity)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                    .setTipWord(text)
                    .create();
            mTipDialog.show();
            hudHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mTipDialog != null) {
                        mTipDialog.dismiss();
                    }
                }
            }, 2000);
        } catch (Exception e) {
        }
    }

    public void showTipsInfo(String text) {
        mTipDialog = new QMUITipDialog.Builder(mActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(text)
                .create();
        mTipDialog.show();
        hudHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mTipDialog != null) {
                    mTipDialog.dismiss();
                }
            }
        }, 2000);
    }

    public void showTipsMsg(String text) {
        // Same as the other tip variants but with no icon type, so only the text is shown.
        mTipDialog = new QMUITipDialog.Builder(mActivity)
                .setTipWord(text)
                .create();
        mTipDialog.show();
        hudHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mTipDialog != null) {
                    mTipDialog.dismiss();
                }
            }
        }, 2000);
    }

    @Override
    public Context getContext() {
        return this;
    }


    /**
     * Routes to the main activity with the given position, then finishes this one.
     */
    protected void junp2MainActivity(int positon) {
        RouterCenter.toMainActivity(positon);
        finish();
    }

    @Override
    public void doOnBackPressed() {
        // Hides the keyboard and calls ClickUtils.remove for this activity before the superclass
        // handles the back action.
        KeyboardUtils.hideSoftInput(mActivity);
        ClickUtils.remove(mActivity);
        super.doOnBackPressed();
    }

    public void saveNativeCache(String key, Serializable data) {
        L.d(TAG, "[" + key + "]==>加入本地缓存数据:data=" + JSON.toJSONString(data));
        // Every key gets the same fixed prefix, so entries saved here can only be read back
        // through lodeNativeCache. For example, key "selectDishList" is stored as the prefix
        // followed by "selectDishList".
        nativeCache.put("2.1.28_85_" + key, data);
    }

    public Object lodeNativeCache(String key) {
        // Reads the cache twice, once for the JSON log line and once for the return value.
        L.d(TAG, "[" + key + "]==>加载本地缓存数据:data=" + JSON.toJSONString(nativeCache.getAsObject("2.1.28_85_" + key)));
        return nativeCache.getAsObject("2.1.28_85_" + key);
    }

    protected void notifyRing() {
        // Plays the default notification sound; any failure is printed and otherwise ignored.
        try {
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone ring = RingtoneManager.getRingtone(getApplicationContext(), uri);
            ring.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void share(View view, ScaleImageBean imageList) {
        Intent intent = new Intent(mActivity, ScaleImageActivity2.class);
        intent.putExtra("K_SCALE_IMAGE_LIST", imageList);
        // On API 21 and above, the clicked view becomes a shared element named "share", so the
        // target screen needs the same transition name for the animation to run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this, view, "share").toBundle());
        } else {
            startActivity(intent);
        }
    }

    public void showTipsPopuWindow(String tips, View anchorView) {
        // The popup and its text view are created on first use and then reused.
        if (mPopup == null || mTipsTextView == null) {
            initTipsPopuWindow();
        }
        mTipsTextView.setText(tips);
        // A popup that is already open only has its text updated; it is not re-anchored.
        if (!mPopup.isShowing()) {
            mPopup.show(anchorView);
        }
    }

    protected void initTipsPopuWindow() {
        mPopup = new QMUIPopup(mActivity, QMUIPopup.DIRECTION_BOTTOM);
        @SuppressLint("WrongConstant") View contentView = View.inflate(mActivity, R.layout.layout_business_setting_tip, null);
        mTipsTextView = contentView.findViewById(R.id.tv_tip_show);
        mTipsTextView.setText("");
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The content gets a 5 dp top margin, and the -15 dp offset pulls the bubble up when it
        // shows below the anchor.
        layoutParams.topMargin = DensityUtils.dip2px(mActivity, 5);
        contentView.setLayoutParams(layoutParams);
        mPopup.setContentView(contentView);
        //气泡位于箭头底部向下偏移 偏移量为距离上方View的距离
        mPopup.setPositionOffsetYWhenBottom(DensityUtils.dip2px(mActivity, -15));
        mPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
        mPopup.setPreferredDirection(QMUIPopup.DIRECTION_BOTTOM);
    }

    protected void showTipsDialog(String msg) {
        CustomTipsDialog dialog = new CustomTipsDialog(mActivity);
        dialog.setSureText(getString(R.string.sure_text));
        dialog.setShowCancel(false);
        dialog.setMsg(msg);
        dialog.setCanceledOnTouchOutside(false);
        // Both callbacks are empty, so tapping the buttons triggers no extra action here.
        dialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {

            }

            @Override
            public void onClickCancel() {

            }
        });
        dialog.show();
    }

    /**
     * Variant with no title and no cancel button, only the confirm button and the close icon; its
     * callbacks do nothing.
     */
    public void showSureMsgDialog(String msg) {
        final CustomSureMessageDialog dialog = new CustomSureMessageDialog(mActivity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("");
        dialog.setMsg(msg);
        dialog.setCancelText("");
        dialog.setSureText(getString(R.string.confirm));
        dialog.setShowCancel(false);
        dialog.setShowIvCancel(true);
        dialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {

            }

            @Override
            public void onClickCancel() {

            }
        });
        dialog.show();
    }

    /**
     * Variant with both cancel and confirm buttons; the caller's listener receives the clicks.
     */
    public void showSureMsgDialog(String msg, CustomMsgDialogListener dialogListener) {
        final CustomSureMessageDialog dialog = new CustomSureMessageDialog(mActivity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("");
        dialog.setMsg(msg);
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setSureText(getString(R.string.confirm));
        dialog.setShowCancel(true);
        dialog.setShowIvCancel(true);
        dialog.setCustomMsgDialogListener(dialogListener);
        dialog.show();
    }

    public <T> void cacheDishList(OnDishList<T> onDishList, String... name) {
        Flowable.create((FlowableOnSubscribe<T>) flowableEmitter -> {
            // Uses the first name argument as the cache key, or "selectDishList" when none is
            // given.
            String key = name != null && name.length > 0 ? name[0] : "selectDishList";
            T data = (T) lodeNativeCache(key);
            flowableEmitter.onNext(data);
        }, BackpressureStrategy.ERROR)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requesting Long.MAX_VALUE means the ERROR backpressure strategy never
                        // fails for lack of demand. showHUD only schedules the dialog, so a read
                        // that finishes within 400 ms shows nothing.
                        s.request(Long.MAX_VALUE);
                        showHUD();
                    }

                    @Override
                    public void onNext(T dealList) {
                        // A null cache entry is reported through onOther with "data null" instead
                        // of onNext.
                        if (dealList != null) {
                            onDishList.onNext(dealList);
                        } else {
                            onDishList.onOther("data null");
                        }
                        // The emitter never completes, so onComplete is called here to hide the
                        // HUD after the single item.
                        onComplete();
                    }

                    @Override
                    public void onError(Throwable t) {
                        onDishList.onOther(t.getMessage());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        hideHUD();
                    }
                });
    }
}
