/*
 * Base fragment that ties an MVP presenter and view to the fragment lifecycle. onCreateView
 * inflates the subclass layout, binds ButterKnife, then creates the view and, only when none
 * exists yet, the presenter, which is added as a lifecycle observer and attached to the view
 * before initTitle and initView run. Loading-dialog calls are forwarded to the host activity,
 * which must be a BaseVcActivity or the cast throws. When regEvent is true the fragment registers
 * with EventBus and forwards BaseEventbusBean posts to onEvent. onDestroy unbinds views, clears
 * presenter and view, and unregisters events. It also launches the PictureSelector gallery or
 * camera, seeded with the shared selectList.
 */
package com.alvolio.manage.base.mvp;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.inter.IPresenter;
import com.alvolio.manage.base.mvp.inter.IView;
import com.alvolio.manage.base.mvp.inter.MvpCallback;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 绑定了mvp的基础fragment，可实现mvp，需需要实现mvp定义的型变
 *
 * @param <V> view类型
 * @param <P> presenter类型
 */
public abstract class BaseVpFragment<V extends IView, P extends IPresenter<V>> extends Fragment implements
        MvpCallback<V, P>, IView {

    private CompositeDisposable compositeDisposable;
    private Unbinder unBinder;
    protected Context mContext;
    /**
     * Empty until onCreateView sets it to the simple class name, so it is still empty inside
     * initTitle and initView.
     */
    protected String TAG = "";
    protected P mPresenter;
    protected V mView;
    /**
     * Filled only by initImmersionBar.
     */
    ImmersionBar mImmersionBar;
    /**
     * Passed to both picker launches as the already-selected media; subclasses own its contents
     * between picks.
     */
    protected List<LocalMedia> selectList = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set before onCreate, so it is available to init and every later hook.
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists; savedInstanceState is null on a first creation.
        init(savedInstanceState);
    }

    /**
     * Host activity cached by the first showHUD call; dismissHUD and hideHUD do nothing until a
     * show call has set it.
     */
    private BaseVcActivity mBaseActivity;

    /**
     * true selects QMUI light mode for the host activity, false dark mode; onCreateView always
     * passes true.
     */
    private void setStatusBarLight(boolean lightMode) {
        if (lightMode) {
            QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
        }
    }

    /**
     * 初始化沉浸式栏
     */
    protected void initImmersionBar() {
        // Not called here; a subclass calls it to apply a dark status bar font and keep the
        // ImmersionBar instance.
        mImmersionBar = ImmersionBar.with(this).statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }

    /**
     * @param maxSelectNum       配置最多选择的图片数
     * @param isSingle           单选or多选
     * @param isCamera           是否显示拍照按钮
     * @param enableCrop         是否裁剪
     * @param compress           是否压缩
     * @param circleDimmedLayer  是否圆形裁剪
     * @param showCropFrame      是否显示裁剪矩形边框 圆形裁剪时建议设为false
     * @param showCropGrid       是否显示裁剪矩形网格 圆形裁剪时建议设为false
     */
    @Override
    public void selectGalary(int maxSelectNum, boolean isSingle, boolean isCamera,
                             boolean enableCrop, boolean compress, boolean circleDimmedLayer,
                             boolean showCropFrame,
                             boolean showCropGrid) {
        // The selector is created from the host activity rather than the fragment; at least one
        // image is required, and isSingle picks SINGLE or MULTIPLE mode.
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.PictureSina)//主题样式
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(isSingle ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(isCamera)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(enableCrop)// 是否裁剪
                .compress(compress)// 是否压缩
                .synOrAsy(true) // 同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false) // 是否隐藏uCrop工具栏
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(circleDimmedLayer)// 是否圆形裁剪
                .showCropFrame(showCropFrame)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(showCropGrid)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .selectionMedia(selectList)// 传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);// 结果回调onActivityResult code
    }

    /**
     * Same settings as the gallery launch but opens the camera directly, omits span count, zoom
     * animation and synOrAsy, and adds previewEggs(false); it uses the same CHOOSE_REQUEST code,
     * so the code alone cannot tell camera from gallery results.
     */
    @Override
    public void selectCamera(int maxSelectNum, boolean isSingle, boolean isCamera,
                             boolean enableCrop, boolean compress, boolean circleDimmedLayer,
                             boolean showCropFrame,
                             boolean showCropGrid) {
        PictureSelector.create(getActivity())
                .openCamera(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.PictureSina)//主题样式
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .selectionMode(isSingle ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(isCamera)// 是否显示拍照按钮
                .enableCrop(enableCrop)// 是否裁剪
                .compress(compress)// 是否压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false) // 是否隐藏uCrop工具栏
                .freeStyleCropEnabled(true)     // 裁剪框是否可拖拽
                .circleDimmedLayer(circleDimmedLayer)// 是否圆形裁剪
                .showCropFrame(showCropFrame)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(showCropGrid)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .selectionMedia(selectList)// 传入已选图片
                .previewEggs(false) // 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);// 结果回调onActivityResult code
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(getLayout(), container, false);
        unBinder = ButterKnife.bind(this, rootView);
        // Presenter setup must come before initTitle and initView so subclasses can use mPresenter
        // in them.
        onViewCreated();
        initTitle();
        initView();
        //统一设置沉浸样式
        setStatusBarLight(true);
        TAG = this.getClass().getSimpleName();
        //如果需要注册eventbus
        if (regEvent && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    /**
     * Defaults to false, which skips EventBus registration and unregistration.
     */
    protected boolean regEvent;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    //在onCreateView中执行,同时避免了在Fragment替换时，重复的创建p
    public void onViewCreated() {
        // A fresh view is created on every call, but a presenter only when getPresenter returns
        // null, so a fragment whose view is rebuilt reuses its presenter and is not added as a
        // lifecycle observer twice.
        mView = createView();
        //第一次创建

        if (getPresenter() == null) {
            mPresenter = createPresenter();
            getLifecycle().addObserver(mPresenter);
        }

        // Reads back through getPresenter so a subclass override of it decides which presenter
        // gets the view.
        mPresenter = getPresenter();
        mPresenter.attachView(getMvpView());

    }


    protected abstract int getLayout();

    protected abstract void initView();

    protected abstract void initTitle();


    /**
     * Empty hook called from onCreate.
     */
    protected void init(Bundle savedInstanceState) {

    }


    @Override
    public void showHUD(String tipString) {
        // When the fragment is detached getActivity is null and the request is dropped.
        if (getActivity() != null) {
            if (mBaseActivity == null) {
                mBaseActivity = (BaseVcActivity) getActivity();
            }
            mBaseActivity.showHUD(tipString);
        }
    }

    @Override
    public void dismissHUD() {
        if (getActivity() != null && mBaseActivity != null) {
            mBaseActivity.dismissHUD();
        }

    }

    @Override
    public void showHUD() {
        if (getActivity() != null) {

            if (mBaseActivity == null) {
                mBaseActivity = (BaseVcActivity) getActivity();
            }
            mBaseActivity.showHUD();
        }
    }


    @Override
    public void hideHUD() {
        if (getActivity() != null && mBaseActivity != null) {
            mBaseActivity.hideHUD();
        }
    }

    /**
     * 显示错误
     *
     * @param mes
     */
    @Override
    public void showError(String mes, String code) {
        // Only code "-1" shows a failure toast; every other code is ignored unless a subclass
        // overrides this.
        if ("-1".equals(code)) {
            ToastUtils.showTipsFail(mes);
        }
    }

    /**
     * Delivered on the main thread and only while registered, which needs regEvent true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEventbusBean bean) {
        onEvent(bean);
    }

    /**
     * Empty by default; subclasses override to react to events.
     */
    protected void onEvent(BaseEventbusBean bean) {
    }

    @Override
    public void onDestroy() {
        // Clears bindings, presenter and view after the framework teardown; because the presenter
        // becomes null, a later onViewCreated() would create a new one.
        super.onDestroy();
        if (unBinder != null) {
            unBinder.unbind();
        }
        setPresenter(null);
        setMvpView(null);
        if (regEvent) EventBus.getDefault().unregister(this);
    }


    /**
     * Lets a subclass stop receiving events before onDestroy; regEvent stays true.
     */
    public void unregistEvent() {
        if (regEvent) EventBus.getDefault().unregister(this);
    }


    @Override
    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void setPresenter(P p) {
        mPresenter = p;
    }

    @Override
    public void setMvpView(V view) {
        mView = view;
    }

    @Override
    public V getMvpView() {
        return mView;
    }

    /**
     * 在显示隐藏时打印当前fragment的可见状态
     *
     * @param visible
     */
    public void showCurentPage(boolean visible) {
        // Logs the class name with a visible or invisible marker; callers choose when to call it.
        if (visible) {
            Logger.i("当前运行的fragment:" + getClass().getName() + "===可见");
            String pageName = getCurentPageName();
            if (StringUtils.isNotEmpty(pageName)) {
            }
        } else {
            Logger.i("当前运行的fragment:" + getClass().getName() + "===不可见");
            String pageName = getCurentPageName();
            if (StringUtils.isNotEmpty(pageName)) {
            }

        }
    }

    /**
     * Each subclass supplies a page name.
     */
    protected abstract String getCurentPageName();

}
