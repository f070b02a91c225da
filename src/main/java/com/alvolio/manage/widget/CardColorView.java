/*
 * Holds two colours and a checked flag set by init, which then asks for a redraw. onDraw rebuilds
 * the gradient shader from the current size on every pass, so a resize needs no extra call. Until
 * init runs, both colours are light grey.
 */
package com.alvolio.manage.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small member-card colour choice: a rounded rectangle with a left-to-right gradient. The checked
 * one gets a dark border.
 */
public class CardColorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int startColor = Color.LTGRAY;
    private int endColor = Color.LTGRAY;
    private boolean checked;

    public CardColorView(Context context) {
        this(context, null);
    }

    public CardColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(int startColor, int endColor, boolean checked) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.checked = checked;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float border = 2 * density;
        float radius = 6 * density;
        // The rectangle is inset by the border width on every side, so a checked stroke centred on
        // its edge stays inside the view. Unchecked cards keep the same inset, so both states are
        // the same size.
        rect.set(border, border, getWidth() - border, getHeight() - border);
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(new LinearGradient(rect.left, 0, rect.right, 0, startColor, endColor, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(rect, radius, radius, paint);
        // The shader must be cleared before the stroke; otherwise the border would be painted with
        // the gradient instead of the solid dark colour.
        paint.setShader(null);
        if (checked) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(border);
            paint.setColor(Color.parseColor("#333333"));
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
