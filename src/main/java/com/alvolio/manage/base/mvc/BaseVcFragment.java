/*
 * Base fragment for the screens. On view creation it inflates the layout from getLayout(), binds
 * views with ButterKnife, then calls initTitle() and initView(), switches the status bar to light
 * mode and, if regEvent is set, registers with EventBus. HUD and error calls from IView are
 * forwarded to the host activity, which is cast to BaseVcActivity. Subscriptions passed to
 * addDisposable, the view binding and the EventBus registration are all released in onDestroy. The
 * picker methods launch PictureSelector with the shared selectList and CHOOSE_REQUEST, so results
 * come back to this fragment.
 */
package com.alvolio.manage.base.mvc;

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
import com.alvolio.manage.base.mvp.inter.IView;
import com.alvolio.manage.util.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment基类
 */
public abstract class BaseVcFragment extends Fragment implements IView {

    /**
     * Stays empty until onCreateView sets it to the simple class name, after initTitle() and
     * initView() have run.
     */
    protected String TAG = "";

    private Unbinder unBinder;

    /**沉浸栏*/
    ImmersionBar mImmersionBar;
    public IView mView = this;

    /**
     * Created lazily by addDisposable, so it stays null when nothing was added.
     */
    private CompositeDisposable compositeDisposable;
    protected Context mContext;

    /**图片选择列表*/
    protected List<LocalMedia> selectList = new ArrayList<>();
    /**是否接收事件通知*/
    protected boolean regEvent;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so subclasses have a context from attach onward.
        this.mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayout(), container, false);
        // Binding happens before initTitle() and initView() so bound fields are already set when
        // they run.
        unBinder = ButterKnife.bind(this, view);

        initTitle();

        initView();
        setStatusBarLight(true);

        TAG = getClass().getSimpleName();
        // regEvent has to be set before this point to take effect. The isRegistered check avoids
        // registering twice when the view is recreated for the same instance.
        if (regEvent && !EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return view;
    }

    /**
     * 设置状态栏亮暗模式
     */
    private void setStatusBarLight(boolean light) {
        if (light) {
            QMUIStatusBarHelper.setStatusBarLightMode(getActivity());  //光
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());   //黑暗
        }
    }

    /**
     * Never called in this class; subclasses call it to get dark status bar icons.
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this).statusBarDarkFont(true, 0.2f); // 深色图标
        mImmersionBar.init();
    }

    /**
     * 初始化标题
     */
    protected abstract void initTitle();

    protected abstract int getLayout();

    protected abstract void initView();

    protected abstract String getCurentPageName();

    protected void addDisposable(Disposable disposable) {
        // For example, the first call creates the container and later calls reuse it.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    @Override
    public void showHUD(String msg) {
        // Works only when the host activity is a BaseVcActivity; any other host fails the cast.
        if (getActivity() != null)
            ((BaseVcActivity) getActivity()).showHUD(msg);
    }

    @Override
    public void dismissHUD() {
        if (getActivity() != null)
            ((BaseVcActivity) getActivity()).dismissHUD();
    }

    @Override
    public void showHUD() {
        if (getActivity() != null)
            ((BaseVcActivity) getActivity()).showHUD();
    }

    @Override
    public void hideHUD() {
        if (getActivity() != null)
            ((BaseVcActivity) getActivity()).hideHUD();
    }

    @Override
    public void showError(String msg, String code) {
        // Only code "-1" shows a failure toast; every other code is ignored here.
        if ("-1".equals(code)) {
            ToastUtils.showTipsFail(msg);
        }
    }

    /**
     * Runs on the main thread and only receives events while the fragment is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEventbusBean bean) {
        onEvent(bean);
    }

    /**
     * Empty by default; subclasses override it to handle events.
     */
    protected void onEvent(BaseEventbusBean bean) {}

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null) {
            // clear() disposes every added subscription but leaves the container usable.
            compositeDisposable.clear();
        }
        if (unBinder != null) {
            unBinder.unbind();
        }

        if (regEvent)
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void selectGalary(int maxNum, boolean single, boolean camera, boolean enableCrop, boolean compress, boolean circle, boolean showCropFrame, boolean showCropGrid) {
        // selectList is passed as the current selection so earlier picks stay marked; the result
        // arrives in this fragment with request code CHOOSE_REQUEST.
        PictureSelector.create(BaseVcFragment.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.PictureSina)
                .maxSelectNum(maxNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(single ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(camera)
                .isZoomAnim(true)//开启裁剪缩放动画
                .enableCrop(enableCrop)
                .compress(compress)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .hideBottomControls(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(circle)
                .showCropFrame(showCropFrame)
                .showCropGrid(showCropGrid)
                .selectionMedia(selectList)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void selectCamera(int maxNum, boolean single, boolean camera, boolean enableCrop, boolean compress, boolean circle, boolean showCropFrame, boolean showCropGrid) {
        // Same options as selectGalary, but it opens the camera first.
        PictureSelector.create(BaseVcFragment.this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.PictureSina)
                .maxSelectNum(maxNum)
                .minSelectNum(1)
                .selectionMode(single ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(camera)
                .enableCrop(enableCrop)
                .compress(compress)
                .glideOverride(160, 160)
                .hideBottomControls(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(circle)
                .showCropFrame(showCropFrame)
                .showCropGrid(showCropGrid)
                .selectionMedia(selectList)
                .previewEggs(false)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Only logs the visibility of the running fragment; it does not change any state.
     */
    public void showCurentPage(boolean show) {
        if (show)
            Logger.i("当前运行的fragment:" + getClass().getName() + "===可见");
        else
            Logger.i("当前运行的fragment:" + getClass().getName() + "===不可见");
    }
}
