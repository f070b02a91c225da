/*
 * Builds custom toasts in code: each public method picks a background colour and, for the four
 * typed ones, a system icon when withIcon is true, then hands off to custom. custom lays out an
 * optional icon and white text in a rounded, tinted horizontal bar sized from the screen density,
 * puts it in a new Toast, and on one platform release patches the toast's internal handler through
 * reflection. Callers must call show() themselves; every call builds fresh views, so returned
 * toasts share no state.
 */
package com.alvolio.manage.toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * Toasts with a coloured rounded background and an optional icon: error, info, success, warning
 * and a plain one with a given icon. Each method returns the toast unshown.
 */
public class Toasty {

    private static final int ERROR_COLOR = Color.parseColor("#D50000");
    private static final int INFO_COLOR = Color.parseColor("#3F51B5");
    private static final int SUCCESS_COLOR = Color.parseColor("#388E3C");
    private static final int WARNING_COLOR = Color.parseColor("#FFA900");
    private static final int NORMAL_COLOR = Color.parseColor("#353A3E");

    private Toasty() {
    }

    /**
     * With withIcon false the icon is null, so custom adds no ImageView and the text stands alone;
     * the same holds for the other typed methods.
     */
    public static Toast error(Context context, String message, int duration, boolean withIcon) {
        return custom(context, message, withIcon ? context.getResources().getDrawable(android.R.drawable.ic_delete) : null, ERROR_COLOR, duration);
    }

    public static Toast info(Context context, String message, int duration, boolean withIcon) {
        return custom(context, message, withIcon ? context.getResources().getDrawable(android.R.drawable.ic_dialog_info) : null, INFO_COLOR, duration);
    }

    public static Toast success(Context context, String message, int duration, boolean withIcon) {
        return custom(context, message, withIcon ? context.getResources().getDrawable(android.R.drawable.checkbox_on_background) : null, SUCCESS_COLOR, duration);
    }

    public static Toast warning(Context context, String message, int duration, boolean withIcon) {
        return custom(context, message, withIcon ? context.getResources().getDrawable(android.R.drawable.ic_dialog_alert) : null, WARNING_COLOR, duration);
    }

    /**
     * Always LENGTH_SHORT; a null icon gives a text-only toast.
     */
    public static Toast normal(Context context, String message, Drawable icon) {
        return custom(context, message, icon, NORMAL_COLOR, Toast.LENGTH_SHORT);
    }

    private static Toast custom(Context context, String message, Drawable icon, int tintColor, int duration) {
        // All sizes scale from 12 and 24 dp: at density 2.0, padding is 24px horizontally and 12px
        // vertically, the corner radius 48px and the icon 48px square.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(tintColor);
        background.setCornerRadius(24 * density);
        layout.setBackground(background);

        if (icon != null) {
            ImageView iconView = new ImageView(context);
            int size = (int) (24 * density);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Half the padding separates the icon from the text, 12px at density 2.0.
            params.rightMargin = padding / 2;
            iconView.setImageDrawable(icon);
            layout.addView(iconView, params);
        }
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        // setTextSize(float) takes scaled pixels, so the text follows the user's font size
        // setting.
        textView.setTextSize(16);
        textView.setText(message);
        layout.addView(textView);

        Toast toast = new Toast(context);
        toast.setDuration(duration);
        toast.setView(layout);
        // Patched before the toast is returned, so the change is in place before any show().
        hookHandler(toast);
        return toast;
    }

    /**
     * On Android 7.1 a toast whose window token is gone throws BadTokenException from its own
     * handler; HandlerProxy swallows it there.
     */
    private static void hookHandler(Toast toast) {
        // On any other API level the toast is left as built.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N_MR1) return;
        try {
            // Reaches the private mTN object inside the Toast, then its mHandler field, and
            // replaces that handler with a HandlerProxy built around the original.
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tn = tnField.get(toast);
            Field handlerField = tn.getClass().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            handlerField.set(tn, new HandlerProxy((Handler) handlerField.get(tn)));
        } catch (Exception e) {
            // left unhooked
        }
    }
}
