/*
 * Clips the image to a circle centred in the view whose diameter is the shorter side. The path is
 * rebuilt on every draw, so size changes take effect.
 */
package com.alvolio.manage.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView clipped to the largest circle that fits, for avatars.
 */
public class CircularImageView extends AppCompatImageView {

    private final Path path = new Path();

    public CircularImageView(Context context) {
        this(context, null);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // A 200 x 100 view gives a circle of radius 50 centred at (100, 50), which cuts off the
        // left and right ends.
        path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        // Restoring drops the clip for whatever draws next.
        canvas.restoreToCount(save);
    }
}
