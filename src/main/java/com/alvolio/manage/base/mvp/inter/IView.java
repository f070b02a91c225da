/*
 * View contract for pages: show, hide or dismiss a loading HUD, report an error with its code, and
 * open a gallery or camera picker.
 */
package com.alvolio.manage.base.mvp.inter;

/**
 * 所有页面的View接口: 加载框, 错误提示, 图片选择
 */
public interface IView {

    void showHUD();

    void showHUD(String msg);

    void hideHUD();

    void dismissHUD();

    void showError(String msg, String code);

    /**
     * Both pickers take the same eight arguments in the same order.
     */
    void selectGalary(int maxNum, boolean isSingle, boolean isCamera, boolean enableCrop, boolean compress,
                      boolean circleDimmedLayer, boolean showCropFrame, boolean showCropGrid);

    void selectCamera(int maxNum, boolean isSingle, boolean isCamera, boolean enableCrop, boolean compress,
                      boolean circleDimmedLayer, boolean showCropFrame, boolean showCropGrid);
}
