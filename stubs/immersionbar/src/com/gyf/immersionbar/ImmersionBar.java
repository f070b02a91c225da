// Stand-in for ImmersionBar's com.gyf.immersionbar.ImmersionBar: status bar colour, dark status bar icons and
// fitsSystemWindows applied to the host Activity's Window.
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {

    private final Activity mActivity;
    private final Window mWindow;

    private boolean mStatusBarColorSet = false;
    private int mStatusBarColor = Color.TRANSPARENT;
    private boolean mDarkFont = false;
    private float mDarkFontAlpha = 0f;
    private boolean mAutoDarkMode = false;
    private float mAutoDarkModeAlpha = 0f;
    private boolean mFitsSet = false;
    private boolean mFits = false;
    private int mContentColor = Color.TRANSPARENT;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
        mWindow = activity.getWindow();
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /**
     * A fragment's bar is its activity's bar.
     */
    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    /**
     * @param statusBarColor a colour resource id
     */
    public ImmersionBar statusBarColor(int statusBarColor) {
        mStatusBarColor = ContextCompat.getColor(mActivity, statusBarColor);
        mStatusBarColorSet = true;
        return this;
    }

    /**
     * @param statusBarColor a colour string such as "#7fFE813C"
     */
    public ImmersionBar statusBarColor(String statusBarColor) {
        mStatusBarColor = Color.parseColor(statusBarColor);
        mStatusBarColorSet = true;
        return this;
    }

    /**
     * @param statusAlpha where dark icons are not supported (before Android 6.0), the bar colour is darkened by this
     *                    much instead
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        mDarkFont = isDarkFont;
        mDarkFontAlpha = statusAlpha;
        return this;
    }

    public ImmersionBar autoDarkModeEnable(boolean isEnable) {
        return autoDarkModeEnable(isEnable, 0.2f);
    }

    /**
     * With auto dark mode the icons turn dark exactly when the bar colour is light; a fully transparent bar keeps
     * the statusBarDarkFont choice.
     */
    public ImmersionBar autoDarkModeEnable(boolean isEnable, float darkModeAlpha) {
        mAutoDarkMode = isEnable;
        mAutoDarkModeAlpha = darkModeAlpha;
        return this;
    }

    /**
     * @param contentColor a colour resource id for the content frame behind the layout
     */
    public ImmersionBar fitsSystemWindows(boolean fits, int contentColor) {
        mFitsSet = true;
        mFits = fits;
        mContentColor = ContextCompat.getColor(mActivity, contentColor);
        return this;
    }

    public void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int color = mStatusBarColorSet ? mStatusBarColor : mWindow.getStatusBarColor();
            boolean darkFont = mDarkFont;
            float alpha = mDarkFontAlpha;
            if (mAutoDarkMode && Color.alpha(color) != 0) {
                darkFont = ColorUtils.calculateLuminance(ColorUtils.setAlphaComponent(color, 255)) > 0.5;
                alpha = mAutoDarkModeAlpha;
            }
            View decorView = mWindow.getDecorView();
            int flags = decorView.getSystemUiVisibility();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags = darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else if (darkFont) {
                color = ColorUtils.blendARGB(color, Color.BLACK, alpha);
            }
            decorView.setSystemUiVisibility(flags);
            mWindow.setStatusBarColor(color);
        }
        if (mFitsSet) {
            ViewGroup content = mWindow.getDecorView().findViewById(android.R.id.content);
            if (content != null) {
                content.setBackgroundColor(mContentColor);
                View root = content.getChildAt(0);
                if (root != null) {
                    root.setFitsSystemWindows(mFits);
                }
            }
        }
    }
}
