/*
 * Contract for a view that shows a loading dialog with a message and dismisses it.
 */
package com.alvolio.manage.base.mvc.inter;

/**
 * 带loading dialog的view
 */
public interface ILoadingDialogView {

    void dismissHUD();

    void showHUD(String message);

}
