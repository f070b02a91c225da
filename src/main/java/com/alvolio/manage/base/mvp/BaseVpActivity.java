package com.alvolio.manage.base.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.inter.IPresenter;
import com.alvolio.manage.base.mvp.inter.IView;
import com.alvolio.manage.base.mvp.inter.MvpCallback;

/**
 * 绑定了mvp的基础activity, 与 BaseVpFragment 相同的 mvp 接线
 *
 * @param <V> view类型
 * @param <P> presenter类型
 */
public abstract class BaseVpActivity<V extends IView, P extends IPresenter<V>> extends BaseVcActivity implements
        MvpCallback<V, P> {

    protected P mPresenter;
    private V mMvpView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is attached before super.onCreate runs initTitle and initView, so both may
        // already use it. It is created and added as a lifecycle observer once per activity.
        mMvpView = createView();
        if (getPresenter() == null) {
            mPresenter = createPresenter();
            getLifecycle().addObserver(mPresenter);
        }
        mPresenter.attachView(getMvpView());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setPresenter(null);
        setMvpView(null);
    }

    @Override
    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    @Override
    public V getMvpView() {
        return mMvpView;
    }

    @Override
    public void setMvpView(V view) {
        mMvpView = view;
    }
}
