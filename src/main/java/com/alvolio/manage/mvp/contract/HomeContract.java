/*
 * Groups this screen's Model, View and Presenter interfaces; Presenter is tied to this View
 * through IPresenter's type parameter.
 */
package com.alvolio.manage.mvp.contract;

import com.alvolio.manage.base.mvp.inter.IModel;
import com.alvolio.manage.base.mvp.inter.IPresenter;
import com.alvolio.manage.base.mvp.inter.IView;

public interface HomeContract {
    interface Model extends IModel {

    }
    interface View extends IView {

    }
    interface  Presenter extends IPresenter<View>{

    }
}
