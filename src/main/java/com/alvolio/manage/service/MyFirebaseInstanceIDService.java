/*
 * Stores each refreshed Firebase instance ID push token and announces it on the default EventBus.
 * onTokenRefresh reads the current token and hands it to sendRegistrationToServer, which does
 * nothing for a null or empty token.
 */
package com.alvolio.manage.service;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.constants.BaseApplication;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    String TAG = getClass().getSimpleName();

    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        L.d(TAG, "Refreshed token: " + refreshedToken);

        sendRegistrationToServer(refreshedToken);
    }

    /**
     * 保存推送 token 并通知更新
     */
    private void sendRegistrationToServer(String refreshedToken) {
        // An empty token is dropped, so the stored token and EventBus subscribers keep the
        // previous value.
        if (StringUtils.isNotEmpty(refreshedToken)) {
            SPUtil.setPushToken(BaseApplication.getAppContext(), refreshedToken);
            EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_PUSH_TOKEN, refreshedToken));
        }
    }
}
