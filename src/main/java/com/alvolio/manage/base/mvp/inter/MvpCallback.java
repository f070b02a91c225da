package com.alvolio.manage.base.mvp.inter;

/**
 * 页面创建与持有 mvp 的 View 和 Presenter
 */
public interface MvpCallback<V extends IView, P extends IPresenter<V>> {

    V createView();

    P createPresenter();

    P getPresenter();

    void setPresenter(P presenter);

    V getMvpView();

    void setMvpView(V view);
}
