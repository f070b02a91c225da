/*
 * Forwards every message to the wrapped Handler and ignores WindowManager.BadTokenException, so a
 * message aimed at a window whose token is no longer valid is dropped instead of propagating.
 */
package com.alvolio.manage.toast;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

public class HandlerProxy extends Handler {

    private Handler mHandler;


    public HandlerProxy(Handler mHandler) {
        this.mHandler = mHandler;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            mHandler.handleMessage(msg);
        } catch (WindowManager.BadTokenException e) {
            // 忽略窗口已失效导致的异常
        }
    }
}
