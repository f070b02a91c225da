/*
 * Presenter contract whose attachView receives the view; extending LifecycleObserver lets a
 * presenter join a Lifecycle.
 */
package com.alvolio.manage.base.mvp.inter;

import android.arch.lifecycle.LifecycleObserver;

/**
 * mvp 的Presenter接口, 作为生命周期观察者加入页面的Lifecycle
 */
public interface IPresenter<V extends IView> extends LifecycleObserver {

    void attachView(V view);
}
