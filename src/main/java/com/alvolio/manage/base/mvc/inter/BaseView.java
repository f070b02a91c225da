/*
 * View contract combining loading-dialog control with error reporting by message and code.
 */
package com.alvolio.manage.base.mvc.inter;

public interface BaseView extends ILoadingDialogView {

    void showError(String message, String code);
}
