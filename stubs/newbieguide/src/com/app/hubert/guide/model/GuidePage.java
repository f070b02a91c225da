// Stand-in for NewbieGuide's com.app.hubert.guide.model.GuidePage: one guide page, its highlights (views or rects
// with a padding), its tip layout and whether a tap anywhere goes on.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The shape given with each highlight is only stored: this stub's overlay cuts every highlight as
 * an oval, whereas NewbieGuide draws the chosen shape, such as a circle or rectangle.
 */
public class GuidePage {

    public static class Item {
        public final View view;
        public final RectF rect;
        public final HighLight.Shape shape;
        public final int padding;

        Item(View view, RectF rect, HighLight.Shape shape, int padding) {
            this.view = view;
            this.rect = rect;
            this.shape = shape;
            this.padding = padding;
        }
    }

    private final List<Item> mHighLights = new ArrayList<>();
    private int mLayoutResId;
    private boolean mEverywhereCancelable = true;
    private OnLayoutInflatedListener mOnLayoutInflatedListener;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape) {
        return addHighLight(view, shape, 0);
    }

    /**
     * @param padding grows the highlight by this many px on every side (a negative value shrinks it)
     */
    public GuidePage addHighLight(View view, HighLight.Shape shape, int padding) {
        mHighLights.add(new Item(view, null, shape, padding));
        return this;
    }

    public GuidePage addHighLight(RectF rectF, HighLight.Shape shape, int padding) {
        mHighLights.add(new Item(null, rectF, shape, padding));
        return this;
    }

    public GuidePage setLayoutRes(int resId) {
        mLayoutResId = resId;
        return this;
    }

    public GuidePage setEverywhereCancelable(boolean everywhereCancelable) {
        mEverywhereCancelable = everywhereCancelable;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener onLayoutInflatedListener) {
        mOnLayoutInflatedListener = onLayoutInflatedListener;
        return this;
    }

    public List<Item> getHighLights() {
        return mHighLights;
    }

    public int getLayoutResId() {
        return mLayoutResId;
    }

    public boolean isEverywhereCancelable() {
        return mEverywhereCancelable;
    }

    public OnLayoutInflatedListener getOnLayoutInflatedListener() {
        return mOnLayoutInflatedListener;
    }
}
