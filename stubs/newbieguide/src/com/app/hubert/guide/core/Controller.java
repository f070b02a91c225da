// Stand-in for NewbieGuide's com.app.hubert.guide.core.Controller: shows the guide's pages one after another over
// the anchor and records the label in SharedPreferences so the guide is shown once; remove() takes it away.
package com.app.hubert.guide.core;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.app.hubert.guide.model.GuidePage;

public class Controller {

    private static final String PREFS = "NewbieGuide";

    private final Builder mBuilder;
    private final SharedPreferences mPrefs;
    private ViewGroup mParent;
    private GuideLayout mCurrentLayout;
    private int mIndex = -1;

    Controller(Builder builder) {
        mBuilder = builder;
        mPrefs = builder.activity.getSharedPreferences(PREFS, 0);
    }

    /**
     * Shows the first page, unless the label was shown before and alwaysShow is off.
     */
    public void show() {
        if (!mBuilder.alwaysShow && mPrefs.getBoolean(mBuilder.label, false)) {
            return;
        }
        if (mBuilder.guidePages.isEmpty()) {
            return;
        }
        mParent = mBuilder.anchor instanceof ViewGroup ? (ViewGroup) mBuilder.anchor
                : (ViewGroup) mBuilder.activity.getWindow().getDecorView();
        mPrefs.edit().putBoolean(mBuilder.label, true).apply();
        showPage(0);
    }

    /**
     * Shows the page after the current one, or removes the guide after the last.
     */
    void showNextPage() {
        if (mIndex + 1 < mBuilder.guidePages.size()) {
            showPage(mIndex + 1);
        } else {
            remove();
        }
    }

    /**
     * Takes the guide off the screen.
     */
    public void remove() {
        if (mCurrentLayout != null) {
            mParent.removeView(mCurrentLayout);
            mCurrentLayout = null;
        }
        mIndex = mBuilder.guidePages.size();
    }

    private void showPage(int index) {
        if (mCurrentLayout != null) {
            mParent.removeView(mCurrentLayout);
        }
        mIndex = index;
        GuidePage page = mBuilder.guidePages.get(index);
        mCurrentLayout = new GuideLayout(mBuilder.activity, page, mParent, this);
        mParent.addView(mCurrentLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (page.getLayoutResId() != 0) {
            View view = mBuilder.activity.getLayoutInflater().inflate(page.getLayoutResId(), mCurrentLayout, false);
            mCurrentLayout.addView(view);
            if (page.getOnLayoutInflatedListener() != null) {
                page.getOnLayoutInflatedListener().onLayoutInflated(view, this);
            }
        }
    }
}
