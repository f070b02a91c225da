/*
 * Abstract base screen that each activity extends: onCreate sets up density, soft-input mode, the
 * subclass layout, notch handling, view binding, registration with the application's activity
 * control, the immersion bar and the local cache, then runs the subclass hooks and, if flagged,
 * registers with EventBus and asks for storage permission. A loading HUD is driven through
 * messages on hudHandler: showHUD() queues a delayed show, the show schedules an automatic hide
 * after 20 seconds, and hideHUD() cancels both and queues a hide. Timed tip dialogs, a tips popup,
 * image and video pickers, a serializable object cache and an image-viewer launch are offered to
 * subclasses. onDestroy tears this down and sets isDestory, which the HUD and picker entry points
 * check so they do nothing afterwards.
 */
package com.alvolio.manage.base.mvc;

import android.Manifest;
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
import com.alvolio.manage.R;
import com.alvolio.manage.activity.common.ScaleImageActivity2;
import com.alvolio.manage.arouter.RouterCenter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.bean.ScaleImageBean;
import com.alvolio.manage.base.constants.BaseApplication;
import com.alvolio.manage.base.mvp.inter.IView;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.KeyboardUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.LanguageUtils;
import com.alvolio.manage.util.NativeCacheHelper;
import com.alvolio.manage.util.NotchPhoneHelper;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.CustomTipsDialog;

import dev.utils.app.ClickUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses supply the layout, title and view setup; the IView methods are implemented here so
 * presenters can reach them through mView.
 */
public abstract class BaseVcWebActivity extends QMUIActivity implements IView {
    // hud 消息类型
    private static final int AUTO_HIDDEN_HUD_WHAT = 909997;
    private static final int COMMOM_HIDDEN_HUD_WHAT = 909998;
    /**
     * These codes are matched in handleMessage and removed by code in showHUD() and hideHUD(), so
     * each must stay distinct from the others and from any other what sent to this handler.
     */
    private static final int LOADING_HUD_TIME_WHAT = 909999;

    protected BluetoothAdapter mBtAdapter;
    /**
     * A subclass may assign this dialog; onDestroy dismisses it if it is still showing.
     */
    protected ProgressDialog dialog;
    /**
     * Set in onDestroy; showHUD(String), selectGalary, selectCamera and selectVideo return at once
     * when it is true.
     */
    protected boolean isDestory = false;
    /**
     * Assigned in onCreate after initImmersionBar, so it is null before that point; dialogs,
     * pickers and the cache helper are built with it.
     */
    public BaseVcWebActivity mActivity;
    public IView mView = this;
    public ImmersionBar mImmersionBar;
    /**
     * Replaced in onCreate by the runtime class's simple name; onEvent compares event payloads
     * against it.
     */
    public String TAG = "";
    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that creates the activity, and the HUD dialogs are shown and dismissed on that thread.
     */
    public Handler hudHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOADING_HUD_TIME_WHAT:
                    // A LOADING message only arrives here after the 400 ms delay from showHUD();
                    // if hideHUD() ran within that time the message was removed and no dialog
                    // appears.
                    showHUD(getString(R.string.REFRESH_HEADER_LOADING));
                    //20秒后，自动隐藏hud
                    hudHandler.sendEmptyMessageDelayed(AUTO_HIDDEN_HUD_WHAT, 20 * 1000);
                    break;
                // No break here: COMMOM falls through into the AUTO case, so both hide the HUD the
                // same way.
                case COMMOM_HIDDEN_HUD_WHAT:
                    //正常隐藏hud
                case AUTO_HIDDEN_HUD_WHAT:
                    dismissHUD();
                    break;
            }
        }
    };
    /**
     * Last focused EditText seen by isShouldHideInput; it keeps pointing at that view until
     * another EditText gains focus.
     */
    EditText editText = null;
    /**
     * Read in onCreate after initView, so a subclass can set it in a field initializer or in
     * initView; onDestroy unregisters on the same flag.
     */
    protected boolean regEvent;// 是否注册事件分发
    protected CustomTipsDialog mCustomTipsDialog = null;
    protected int statusBarColor = R.color.colorBgTitle;
    /**
     * When true, a touch outside the focused EditText clears its focus but leaves the keyboard up;
     * onDestroy resets it to false.
     */
    protected boolean isClickButton = false;
    /**
     * Read in onCreate after initView, like regEvent; when set, storage permission is requested
     * and the picker cache directory is cleared once it is granted.
     */
    protected boolean regPictureSelecter;// 是否相册请求权限
    /**
     * mLoadingDialog belongs to the showHUD path and mTipDialog to the timed tips; dismissHUD
     * closes whichever each field holds.
     */
    protected QMUITipDialog mLoadingDialog = null;
    protected QMUITipDialog mTipDialog = null;
    private Unbinder unBinder;
    /**
     * Created lazily by addDisposable, so it stays null for screens that never add one; onDestroy
     * clears it.
     */
    private CompositeDisposable compositeDisposable;// 管理在activity生命周期内订阅的所有事件
    /**
     * Handed to every picker as the already selected media; this class never adds to it itself.
     */
    protected List<LocalMedia> selectList = new ArrayList<>();// 保存用户相册选择
    private Boolean isNotch = false;
    /**
     * Set by setNotch from the device brand: 1 to 4 for the four brands checked, 0 for any other
     * brand.
     */
    private int type;
    private NativeCacheHelper nativeCache;
    private QMUIPopup mPopup = null;
    /**
     * Text view inside the tips popup, created together with mPopup by initTipsPopuWindow.
     */
    private TextView mTipsTextView = null;

    protected abstract String getCurentPageName();

    /**
     * Inflated by setContentView before ButterKnife binds, so every bound view must exist in this
     * layout.
     */
    protected abstract int getLayoutId();

    @Override
    public void showHUD() {
        // Removing the earlier LOADING message first restarts the 400 ms wait, so repeated calls
        // lead to one show, and a request hidden within 400 ms never shows a dialog at all.
        hudHandler.removeMessages(LOADING_HUD_TIME_WHAT);
        hudHandler.sendEmptyMessageDelayed(LOADING_HUD_TIME_WHAT, 400);
    }

    @Override
    public void hideHUD() {
        // Pending shows and the 20 s auto-hide are removed before the hide is queued, so a late
        // LOADING message cannot reopen the HUD once it has been hidden.
        hudHandler.removeMessages(LOADING_HUD_TIME_WHAT);
        hudHandler.removeMessages(AUTO_HIDDEN_HUD_WHAT);
        // Queued rather than called directly, so the dismissal runs on the handler's thread
        // whatever thread calls hideHUD().
        hudHandler.sendEmptyMessage(COMMOM_HIDDEN_HUD_WHAT);
    }

    @Override
    public void dismissHUD() {
        // Only dismisses; the dialog objects stay in the fields, so a later showHUD sees a
        // non-null mLoadingDialog and takes its else branch.
        if (mLoadingDialog != null)
            mLoadingDialog.dismiss();
        if (mTipDialog != null)
            mTipDialog.dismiss();
    }

    @Override
    public void showHUD(String info) {
        // Returns before touching mActivity, so no dialog is built once onDestroy has run.
        if (isDestory) return;
        // A null text becomes an empty string before it reaches setTipWord.
        if (info == null) {
            info = "";
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new QMUITipDialog.Builder(mActivity)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(info)
                    .create();
            mLoadingDialog.show();
        } else {
            // The earlier dialog is dismissed, then a fresh one is built and shown. Only the
            // newest is kept in mLoadingDialog, and that is the one dismissHUD() closes.
            mLoadingDialog.dismiss();
            mLoadingDialog = new QMUITipDialog.Builder(mActivity)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(info)
                    .create();
            mLoadingDialog.show();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped with the locale stored by SPUtil before anything reads
        // resources, so getString and inflated layouts use the saved language.
        super.attachBaseContext(LanguageUtils.wrap(newBase, SPUtil.getLocale()));
    }

    /***
     * 单击空白处隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN checks focus, and it does so before normal dispatch, so the keyboard is
        // hidden even when a child view consumes the touch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, event)) {
                //获取输入方法管理类实例
                InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The manager is fetched only for this null check; the hiding itself goes through
                // KeyboardUtils.
                if (im != null) {
                    if (!isClickButton) {//不是点击操作
                        KeyboardUtils.hideSoftInput(mActivity);//获取输入方法管理类实例，隐藏输入法
                    }
                    if (editText != null) {
                        editText.clearFocus();//清除当前控件焦点
                    }
                }
            }
            // After the focus handling, down events go through the normal Activity dispatch.
            return super.dispatchTouchEvent(event);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(event)) {
            // Other actions go straight to the window, and only those no view consumed reach the
            // activity's onTouchEvent.
            return true;
        }
        return onTouchEvent(event);
    }


    /***
     * 解决该问题的方法是：在焦点变换前先判断用户点击事件发生的坐标值，和当前焦点所在view的宽高，
     * 如果不在当前焦点view的范围内，就隐藏键盘，否则就不隐藏
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Example: an EditText at window x 100..400 and y 200..260; a touch at (150, 230) is
        // inside and gives false, a touch at (150, 300) is below it and gives true. The
        // comparisons are strict, so a touch exactly on an edge counts as outside.
        boolean rs = false;
        // A null focus or a focused view that is not an EditText returns false, leaving the
        // keyboard alone.
        if (v != null && (v instanceof EditText)) {
            // Side effect: the focused EditText is stored so dispatchTouchEvent can clear its
            // focus.
            editText = ((EditText) v);//获取焦点的Et对象
            int[] location = {0, 0};
            //记录该Et在屏幕上的location
            v.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            //如果按下的点不在该Et的范围内，返回true隐藏键盘
            if (!(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom)) {
                rs = true;
            }
        }
        return rs;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, so whatever DensityUtils.setDefault changes is already in
        // place when the layout is inflated.
        setOrientation();
        //禁止键盘调起，在布局的时候弹出输入法
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(getLayoutId());
        // Runs after setContentView because it looks up android.R.id.content, which must already
        // hold the layout.
        setNotch();// 设置刘海
        TAG = getClass().getSimpleName();
        // Binding needs the content view set above; the Unbinder is released in onDestroy.
        unBinder = ButterKnife.bind(this);
        // Added to the application's activity control here and removed again in onDestroy.
        BaseApplication.getAppContext().getActivityControl().addActivity(this);
        initImmersionBar();
        mActivity = this;
        nativeCache = NativeCacheHelper.get(mActivity);
        // The subclass hooks run after binding and after mActivity and nativeCache are set, so
        // they can use all three.
        initTitle();
        initView();
        setStatusBarLight(true);
        initEditorActionListener();
        // The isRegistered check keeps a second register from happening for the same instance.
        if (regEvent) {
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
        }
        if (regPictureSelecter) {
            // onNext receives true when the permission is granted; only then is the picker cache
            // directory for this activity deleted, otherwise a warning toast is shown. Errors are
            // ignored.
            new RxPermissions(this)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new io.reactivex.Observer<Boolean>() {
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                PictureFileUtils.deleteCacheDirFile(mActivity);
                            } else {
                                ToastUtils.showTipsWarning(getString(R.string.picture_jurisdiction));
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    protected int backViewInitOffset() {
        // Value handed to QMUIActivity for its back view offset: 100 dp in pixels, for example 300
        // px at density 3.0.
        return QMUIDisplayHelper.dp2px(getContext(), 100);
    }

    protected abstract void initTitle();

    protected abstract void initView();

    /**
     * 智能设置横竖屏
     */
    public void setOrientation() {
        DensityUtils.setDefault(this);
    }

    private void setStatusBarLight(boolean tintColor) {
        // In this class it is only called with true, from onCreate, giving dark status bar text.
        if (tintColor) {
            // 设置状态栏字体为黑色
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            // 设置状态栏字体为白色
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
    }

    protected void initImmersionBar() {
        // statusBarColor is read here, so a subclass must change it before onCreate reaches
        // initImmersionBar.
        mImmersionBar = ImmersionBar.with(this)
                .statusBarColor(statusBarColor)
                .statusBarDarkFont(true, 0.2f)
                .autoDarkModeEnable(true, 0.2f);
        mImmersionBar.fitsSystemWindows(true, R.color.transparent).init();
    }

    /**
     * Returns the first child of the android.R.id.content container, which is the root of the
     * layout passed to setContentView.
     */
    public static View getContentView(Activity activity) {
        ViewGroup viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
        return viewGroup.getChildAt(0);
    }

    /**
     * Brand names must match exactly, including case. vivo, HUAWEI and OPPO are tried as
     * alternatives and Xiaomi is checked on its own; for any other brand isNotch stays false and
     * type 0, and onConfigurationChanged still runs with those values.
     */
    public void setNotch() {
        String brand = NotchPhoneHelper.getDeviceBrand();
        if ("vivo".equals(brand)) {
            isNotch = NotchPhoneHelper.HasNotchVivo(this);
            type = 1;
        } else if ("HUAWEI".equals(brand)) {
            isNotch = NotchPhoneHelper.hasNotchAtHuawei(this);
            type = 2;
        } else if ("OPPO".equals(brand)) {
            isNotch = NotchPhoneHelper.HasNotchOPPO(this);
            type = 3;
        }
        if ("Xiaomi".equals(brand)) {
            isNotch = NotchPhoneHelper.HasNotchXiaoMi();
            type = 4;
        }
        ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
        NotchPhoneHelper.onConfigurationChanged(this, isNotch, type, content);
    }

    /**
     * 将事件添加到管理的对象中
     *
     * @param disposable
     */
    protected void addDisposable(Disposable disposable) {
        // Lazy creation means onDestroy's null check covers screens that never added a disposable.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * 处理事件分发
     *
     * @param notifyMessage notifyMessage实体类
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEventbusBean notifyMessage) {
        // Main-thread subscriber that forwards each BaseEventbusBean to onEvent; EventBus only
        // calls it while this instance is registered, which onCreate does only when regEvent is
        // true.
        onEvent(notifyMessage);
    }

    /**
     * 通过 EventBus 所获得的事件时，会回调这个方法
     * 需要在子页面重写
     */
    protected void onEvent(BaseEventbusBean notifyMessage) {
        // A finish-activity event whose payload's toString equals this screen's TAG, its simple
        // class name, removes this screen from the activity control; any other event type is
        // ignored. getObj() must be non-null for this event type, and an override that skips super
        // loses this behaviour.
        if (notifyMessage.getType() == EventBusBean.PULISH_FINNISH_ACTIVITY) {
            if (notifyMessage.getObj().toString().equals(TAG)) {
                BaseApplication baseApplication = BaseApplication.getAppContext();
                baseApplication.getActivityControl().removeActivity(this);
            }
        }
    }

    public void showToast(String message) {
        ToastUtils.showTipsInfo(message);
    }

    /**
     * Opens the image gallery with at least one and at most maxSelctNum picks; the result comes
     * back in onActivityResult with request code PictureConfig.CHOOSE_REQUEST, which the subclass
     * handles.
     */
    @Override
    public void selectGalary(int maxSelctNum, boolean isSingle, boolean showCamera,
                             boolean enableCrop, boolean compress, boolean circleDimmedLayer, boolean showCropFrame,
                             boolean showCropGrid) {
        if (isDestory) return;
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.PictureSina)
                .maxSelectNum(maxSelctNum)
                .minSelectNum(1)
                .imageSpanCount(4)//  每行显示个数
                .selectionMode(isSingle ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)//单选或多选
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(showCamera)
                .isZoomAnim(true)//  图片列表点击 缩放效果 默认true
                .enableCrop(enableCrop)
                .compress(compress)//是否压缩 true or false
                .synOrAsy(true)//同步或异步压缩(同步会卡线程影响自定义loading,异步虽不会出现卡线程现象,但也会出现卡顿一下的现象)
                .glideOverride(160, 160)// glide 加载宽高(如果压缩会收影响,注意改变压缩后的图片大小)，越小图片列表越流畅
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽(自由控制裁剪框大小)
                .circleDimmedLayer(circleDimmedLayer)// 是否圆形裁剪(控制选择框)
                .showCropFrame(showCropFrame)// 是否显示裁剪矩形边框(控制选择框)
                .showCropGrid(showCropGrid)// 是否显示裁剪矩形网格(控制选择框)
                .selectionMedia(selectList)//是否传入已选择图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Same builder as selectGalary but starts the camera directly and leaves out the span count,
     * zoom animation and synOrAsy settings.
     */
    @Override
    public void selectCamera(int maxSelctNum, boolean isSingle, boolean showCamera,
                             boolean enableCrop, boolean compress, boolean circleDimmedLayer, boolean showCropFrame,
                             boolean showCropGrid) {
        if (isDestory) return;
        PictureSelector.create(mActivity)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.PictureSina)
                .maxSelectNum(maxSelctNum)
                .minSelectNum(1)
                .selectionMode(isSingle ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)//单选或多选
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(showCamera)//是否显示拍照按钮
                .enableCrop(enableCrop)
                .compress(compress)//是否压缩 true or false
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽(自由控制裁剪框大小)
                .circleDimmedLayer(circleDimmedLayer)// 是否圆形裁剪(控制选择框)
                .showCropFrame(showCropFrame)// 是否显示裁剪矩形边框(控制选择框)
                .showCropGrid(showCropGrid)// 是否显示裁剪矩形网格(控制选择框)
                .selectionMedia(selectList)//是否传入已选择图片
                .previewEggs(false)//预览时底部显示已选图片切换按钮
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Focus is requested on the caller's thread; the keyboard is shown 200 ms later from the
     * Timer's own background thread, and the task cancels its Timer so it runs only once.
     */
    public void setEditTextState(final EditText et) {
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                InputMethodManager inputManager =
                        (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et, 0);
            }
        }, 200);
    }

    /**
     * Starts the camera in video mode with preview, playback and click sound on; the result
     * arrives with the same CHOOSE_REQUEST code as the image pickers.
     */
    public void selectVideo(int maxSelctNum, boolean isSingle, boolean showCamera,
                            boolean enableCrop, boolean compress, boolean circleDimmedLayer, boolean showCropFrame,
                            boolean showCropGrid) {
        if (isDestory) return;
        PictureSelector.create(mActivity)
                .openCamera(PictureMimeType.ofVideo())
                .theme(R.style.PictureSina)
                .maxSelectNum(maxSelctNum)
                .minSelectNum(1)
                .selectionMode(isSingle ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)//单选或多选
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(showCamera)//是否显示拍照按钮
                .enableCrop(enableCrop)
                .compress(compress)//是否压缩 true or false
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽(自由控制裁剪框大小)
                .circleDimmedLayer(circleDimmedLayer)// 是否圆形裁剪(控制选择框)
                .showCropFrame(showCropFrame)// 是否显示裁剪矩形边框(控制选择框)
                .showCropGrid(showCropGrid)// 是否显示裁剪矩形网格(控制选择框)
                .openClickSound(true)
                .selectionMedia(selectList)//是否传入已选择图片
                .previewEggs(false)//预览时底部显示已选图片切换按钮
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .videoQuality(0)//视频录制质量 0 or 1
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    public void showError(String msg, String goodName) {
        // Only a goodName of exactly "-1" shows the message as a toast; any other value, null
        // included, shows nothing here.
        if ("-1".equals(goodName)) {
            ToastUtils.showShort(mActivity, msg);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.i("当前运行的activity:" + this.getClass().getName() + "===onResume");
        // 更新当前运行的Activity，方便全局使用
        BaseApplication.getAppContext().getActivityControl().setCurrentAtivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.i("当前运行的activity:" + this.getClass().getName() + "===onPause");
    }

    /**
     * Public with a single View parameter, the signature an android:onClick layout attribute
     * needs; it goes through onBackPressed.
     */
    public void back(View v) {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // isDestory is set only after unbinding and unregistering, and hudHandler is cleared after
        // that, so a queued LOADING message cannot show the HUD once teardown has begun.
        super.onDestroy();
        isClickButton = false;
        if (compositeDisposable != null) {
            compositeDisposable.clear();// 将所有的订阅事件全部清除，便于内存回收
        }
        if (unBinder != null) {
            unBinder.unbind();
        }
        if (regEvent) {
            EventBus.getDefault().unregister(this);
        }
        isDestory = true;
        // Passing null removes every pending message and Runnable, including the 2 s tip
        // dismissals and the 20 s auto-hide.
        if (hudHandler != null)
            hudHandler.removeCallbacksAndMessages(null);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (mCustomTipsDialog != null)
            mCustomTipsDialog.dismiss();
        dismissHUD();
        if (mPopup != null && mPopup.isShowing()) {
            mPopup.dismiss();
        }
        BaseApplication.getAppContext().getActivityControl().removeActivity(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    public void showTipsLoading(String info) {
        // Each tip method replaces mTipDialog with a new dialog and posts a dismiss 2 s later. The
        // Runnable reads the field when it runs, not when it is posted, so it closes whichever tip
        // dialog is current at that moment.
        mTipDialog = new QMUITipDialog.Builder(mActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(info)
                .create();
        mTipDialog.show();
        // Posted on hudHandler so onDestroy's removeCallbacksAndMessages drops it along with the
        // HUD messages.
        hudHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mTipDialog != null)
                    mTipDialog.dismiss();
            }
        }, 2000);
    }

    public void showTipsSuccess(String info) {
        mTipDialog = new QMUITipDialog.Builder(mActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord(info)
                .create();
        mTipDialog.show();
        hudHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mTipDialog != null)
                    mTipDialog.dismiss();
            }
        }, 2000);
    }

    public void showTipsFail(String info) {
        // Unlike the other tip methods, building and showing sit in a try block whose catch does
        // nothing, so an exception here leaves no dialog and no log.
        try {
            mTipDialog = new QMUITipDialog.Builder(mActivity)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                    .setTipWord(info)
                    .create();
            mTipDialog.show();
            hudHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mTipDialog != null)
                        mTipDialog.dismiss();
                }
            }, 2000);
        } catch (Exception e) {

        }
    }

    public void showTipsInfo(String info) {
        mTipDialog = new QMUITipDialog.Builder(mActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(info)
                .create();
        mTipDialog.show();
        hudHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mTipDialog != null)
                    mTipDialog.dismiss();
            }
        }, 2000);
    }

    public void showTipsMsg(String info) {
        // No icon type is set, so this dialog shows only the text.
        mTipDialog = new QMUITipDialog.Builder(mActivity)
                .setTipWord(info)
                .create();
        mTipDialog.show();
        hudHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mTipDialog != null)
                    mTipDialog.dismiss();
            }
        }, 2000);
    }

    protected void junp2MainActivity(int index) {
        // Opens the main screen at the given index through RouterCenter, then finishes this one.
        RouterCenter.toMainActivity(index);
        finish();
    }

    /***
     * 返回键处理
     */
    @Override
    public void doOnBackPressed() {
        // The keyboard is hidden and ClickUtils state for this activity is removed before
        // QMUIActivity handles the back press.
        KeyboardUtils.hideSoftInput(mActivity);
        ClickUtils.remove(mActivity);
        super.doOnBackPressed();
    }

    /**
     * 保存app缓存
     */
    public void saveNativeCache(String key, Serializable data) {
        // Logs the value as JSON through fastjson, then stores it under key; nativeCache exists
        // only after onCreate has run.
        L.d(TAG, "加入本地缓存数据:data=" + JSON.toJSONString(data));
        nativeCache.put(key, data);
    }

    /**
     * 加载app缓存
     */
    public Object lodeNativeCache(String key) {
        // The key is read once for the log line and again for the returned value.
        L.d(TAG, "加载本地缓存数据:data=" + JSON.toJSONString(nativeCache.getAsObject(key)));
        return nativeCache.getAsObject(key);
    }

    protected void notifyRing() {
        try {
            // Plays the default notification sound; any exception, including a null Ringtone when
            // none is available, is caught and printed.
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享
     */
    public void share(View view, ScaleImageBean bean) {
        // The bean travels as the K_SCALE_IMAGE_LIST extra. From Lollipop on, the tapped view is
        // shared with the new screen under the transition name "share", which the matching view in
        // that screen must carry; older versions start it without the shared transition.
        Intent intent = new Intent(mActivity, ScaleImageActivity2.class);
        intent.putExtra("K_SCALE_IMAGE_LIST", bean);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptions activityOptions =
                    ActivityOptions.makeSceneTransitionAnimation(this, view, "share");
            startActivity(intent, activityOptions.toBundle());
        } else {
            startActivity(intent);
        }
    }

    protected void initEditorActionListener() {
        // Empty hook called from onCreate right after initView, so an override can reach the views
        // set up there.
        return;
    }

    protected void showTipsPopuWindow(String msg, View anchor) {
        // The popup and its text view are built together on first use; later calls only swap the
        // text, and a popup already showing is left where it is.
        if (mPopup == null || mTipsTextView == null) {
            initTipsPopuWindow();
        }
        mTipsTextView.setText(msg);
        if (!mPopup.isShowing()) {
            mPopup.show(anchor);
        }
    }

    /**
     * 概述: 初始化提示框
     */
    protected void initTipsPopuWindow() {
        // DIRECTION_BOTTOM is given both here and as the preferred direction; the -15 dp Y offset
        // applies when the popup sits below its anchor, and the 5 dp top margin is inside the
        // popup's own view.
        mPopup = new QMUIPopup(mActivity, QMUIPopup.DIRECTION_BOTTOM);
        View tipsView = View.inflate(mActivity, R.layout.layout_business_setting_tip, null);
        mTipsTextView = (TextView) tipsView.findViewById(R.id.tips_info);
        mTipsTextView.setText("");
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = DensityUtils.dip2px(mActivity, 5);
        tipsView.setLayoutParams(lp);

        mPopup.setContentView(tipsView);
        mPopup.setPositionOffsetYWhenBottom(DensityUtils.dip2px(mActivity, -15));
        mPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
        mPopup.setPreferredDirection(QMUIPopup.DIRECTION_BOTTOM);
    }

    /**
     * 清除友盟统计id
     */
    protected void clearUMUserId() {
    }

    /**
     * 友盟统计id
     *
     * @param userId
     */
    protected void setUMUserId(String userId) {
    }
}
