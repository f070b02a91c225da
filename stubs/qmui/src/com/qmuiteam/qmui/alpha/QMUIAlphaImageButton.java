// Stand-in for QMUI 1.x QMUIAlphaImageButton: an image button that fades while pressed or disabled.
package com.qmuiteam.qmui.alpha;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class QMUIAlphaImageButton extends ImageButton {
    /**
     * Both states use this fixed value here; QMUI reads pressed and disabled alpha from the theme
     * and can turn either change off.
     */
    private static final float PRESSED_OR_DISABLED_ALPHA = 0.5f;

    public QMUIAlphaImageButton(Context context) {
        this(context, null);
    }

    public QMUIAlphaImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        updateAlpha();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateAlpha();
    }

    private void updateAlpha() {
        setAlpha(isEnabled() && !isPressed() ? 1f : PRESSED_OR_DISABLED_ALPHA);
    }
}
