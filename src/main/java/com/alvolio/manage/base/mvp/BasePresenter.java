package com.alvolio.manage.base.mvp;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.view.View;

import com.alvolio.manage.base.mvp.inter.IModel;
import com.alvolio.manage.base.mvp.inter.IPresenter;
import com.alvolio.manage.base.mvp.inter.IView;

/**
 * Presenter基类: 持有View与Model, 页面销毁时释放View
 *
 * @param <V> view类型
 * @param <M> model类型
 */
public abstract class BasePresenter<V extends IView, M extends IModel> implements IPresenter<V> {

    protected V mView;
    protected M mModel;

    @Override
    public void attachView(V view) {
        mView = view;
        if (mModel == null) {
            mModel = createModel();
        }
    }

    /**
     * Called by the page's Lifecycle, to which BaseVpFragment adds the presenter as observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void detachView() {
        mView = null;
    }

    protected abstract M createModel();

    protected abstract View createEmptyView();
}
