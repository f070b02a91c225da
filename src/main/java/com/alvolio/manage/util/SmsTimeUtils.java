package com.alvolio.manage.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 60-second resend countdown on a "get code" text. While it runs the view is disabled and shows the
 * seconds left; at the end, or on stop, its own text comes back and it is enabled again.
 */
public class SmsTimeUtils {

    private static final long TOTAL = 60 * 1000L;
    private static final Map<TextView, CountDownTimer> TIMERS = new WeakHashMap<>();
    private static final Map<TextView, CharSequence> TEXTS = new WeakHashMap<>();

    private SmsTimeUtils() {
    }

    /**
     * Shows "59s", "58s", ... in place of the text.
     */
    public static void startCountdown(TextView view) {
        start(view, false);
    }

    public static void stopCountdown(TextView view) {
        stop(view);
    }

    /**
     * Keeps the text and adds the seconds after it: "Resend (59s)".
     */
    public static void startCountdownNew(TextView view) {
        start(view, true);
    }

    public static void stopCountdownNew(TextView view) {
        stop(view);
    }

    private static void start(final TextView view, final boolean keepText) {
        stop(view);
        final CharSequence text = view.getText();
        TEXTS.put(view, text);
        view.setEnabled(false);
        CountDownTimer timer = new CountDownTimer(TOTAL, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = Math.round(millisUntilFinished / 1000.0);
                view.setText(keepText ? text + " (" + seconds + "s)" : seconds + "s");
            }

            @Override
            public void onFinish() {
                stop(view);
            }
        };
        TIMERS.put(view, timer);
        timer.start();
    }

    private static void stop(TextView view) {
        CountDownTimer timer = TIMERS.remove(view);
        if (timer != null) {
            timer.cancel();
        }
        // A view that was not counting down is left as it is.
        CharSequence text = TEXTS.remove(view);
        if (text != null) {
            view.setText(text);
            view.setEnabled(true);
        }
    }
}
