// Stand-in for QMUI 1.x QMUIRoundButtonDrawable: the rounded, per-state coloured background of the round widgets.
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.qmuiteam.qmui.R;

public class QMUIRoundButtonDrawable extends GradientDrawable {
    /**
     * When true the corner radius is half the shorter side, so the ends are fully round.
     */
    private boolean mRadiusAdjustBounds = true;

    @Override
    protected void onBoundsChange(Rect r) {
        super.onBoundsChange(r);
        if (mRadiusAdjustBounds) {
            setCornerRadius(Math.min(r.width(), r.height()) / 2f);
        }
    }

    /**
     * Builds the background from the view's qmui_ attributes. Without qmui_backgroundColor the
     * colour (or colour list) of a colour android:background is kept; the GradientDrawable picks the fill and
     * border colour for the view's current state. Returns null when the view has another kind of
     * background and no qmui_ colours, so that background stays.
     */
    static QMUIRoundButtonDrawable fromAttributeSet(Context context, AttributeSet attrs, View view) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.QMUIRoundButton);
        ColorStateList fill = ta.getColorStateList(R.styleable.QMUIRoundButton_qmui_backgroundColor);
        ColorStateList border = ta.getColorStateList(R.styleable.QMUIRoundButton_qmui_borderColor);
        int borderWidth = ta.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_borderWidth, 0);
        int radius = ta.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_radius, 0);
        boolean adjustBounds = ta.getBoolean(R.styleable.QMUIRoundButton_qmui_isRadiusAdjustBounds, radius == 0);
        ta.recycle();

        Drawable current = view.getBackground();
        if (fill == null) {
            if (current instanceof ColorDrawable) {
                fill = ColorStateList.valueOf(((ColorDrawable) current).getColor());
            } else if (Build.VERSION.SDK_INT >= 29 && current instanceof ColorStateListDrawable) {
                fill = ((ColorStateListDrawable) current).getColorStateList();
            } else if (current != null && border == null) {
                return null;
            } else {
                fill = ColorStateList.valueOf(0);
            }
        }
        QMUIRoundButtonDrawable drawable = new QMUIRoundButtonDrawable();
        drawable.setColor(fill);
        if (border != null && borderWidth > 0) {
            drawable.setStroke(borderWidth, border);
        }
        drawable.mRadiusAdjustBounds = adjustBounds;
        if (!adjustBounds) {
            drawable.setCornerRadius(radius);
        }
        return drawable;
    }
}
