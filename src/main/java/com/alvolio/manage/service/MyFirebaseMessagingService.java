/*
 * Handles incoming Firebase push messages and new push tokens. For a message with a data payload,
 * it turns the data map into a PushMessage. It uses the notification body as the message text when
 * one is present. Operations "13" and "14" post an unread-count refresh event. onNewToken follows
 * the same path as the instance ID service: it stores a non-empty token through SPUtil and posts
 * it on the default EventBus.
 */
package com.alvolio.manage.service;

import com.alibaba.fastjson.JSON;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.bean.PushMessage;
import com.alvolio.manage.base.constants.BaseApplication;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    String TAG = getClass().getSimpleName();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        L.e(TAG, "收到推送 From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            // The data map is written to a JSON string and parsed back with fastjson, so the map's
            // keys bind by name to PushMessage's fields.
            String bean = JSON.toJSONString(remoteMessage.getData());
            L.e(TAG, "收到推送 Message data payload: " + bean);

            if (StringUtils.isNotEmpty(bean)) {
                PushMessage pushMessage = JSON.parseObject(bean, PushMessage.class);
                if (pushMessage != null) {
                    if (remoteMessage.getNotification() != null
                            && StringUtils.isNotEmpty(remoteMessage.getNotification().getBody())) {
                        // A non-empty notification body overrides whatever message field came from
                        // the data map.
                        pushMessage.setMessage(remoteMessage.getNotification().getBody());
                    }

                    //---------------------- 通知页面刷新数据 ----------------------
                    String operation = pushMessage.getOperation();
                    // Both "13" and "14" post the same unread-count event with an empty payload;
                    // other operation codes post nothing.
                    switch (operation) {
                        case "13":
                        case "14":
                            EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_UNREAD_MSG_COUNT, ""));
                            break;
                    }
                }
            }
        }

        if (remoteMessage.getNotification() != null) {
            L.e(TAG, "收到通知 Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    /**
     * Empty tokens are skipped, so the stored token is only replaced by a real value.
     */
    private void sendRegistrationToServer(String refreshedToken) {
        if (StringUtils.isNotEmpty(refreshedToken)) {
            SPUtil.setPushToken(BaseApplication.getAppContext(), refreshedToken);
            EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_PUSH_TOKEN, refreshedToken));
        }
    }

    /**
     * 收到新的推送 token 时保存并通知
     */
    @Override
    public void onNewToken(String token) {
        L.d(TAG, "Refreshed token: " + token);
        sendRegistrationToServer(token);
    }
}
