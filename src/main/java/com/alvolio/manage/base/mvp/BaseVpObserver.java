package com.alvolio.manage.base.mvp;

import io.reactivex.observers.DisposableObserver;

/**
 * 网络请求的观察者: 每个返回都交给 onNextSuccess, 由页面判断 code 并提示 msg
 * The page shows the loading box in onStart and hides it in onComplete; the result of
 * subscribeWith is a Disposable that the page adds to its addDisposable.
 */
public abstract class BaseVpObserver<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
        onNextSuccess(t);
    }

    public abstract void onNextSuccess(T t);
}
