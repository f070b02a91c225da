/*
 * Holds the whole "sms" group: one loadInto call writes nine activity routes, all under the
 * "/sms/" prefix, into the router's shared path map. Each put is independent, so their order has
 * no effect on lookup, and a repeated key would keep only the later RouteMeta. All the classes
 * share one package, but some paths do not match their class names word for word.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.member.sms.SmsActivity;
import com.alvolio.manage.activity.member.sms.SmsConfirmActivity;
import com.alvolio.manage.activity.member.sms.SmsPreviewActivity;
import com.alvolio.manage.activity.member.sms.SmsRechargeActivity;
import com.alvolio.manage.activity.member.sms.SmsRechargeRecordActivity;
import com.alvolio.manage.activity.member.sms.SmsSendActivity;
import com.alvolio.manage.activity.member.sms.SmsSendRecordActivity;
import com.alvolio.manage.activity.member.sms.SmsSettingActivity;
import com.alvolio.manage.activity.member.sms.SmsSuccessActivity;

import java.util.Map;

public class ARouter$$Group$$sms implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/sms/activity", RouteMeta.build(RouteType.ACTIVITY, SmsActivity.class, "/sms/activity", "sms", null, -1, Integer.MIN_VALUE));
    atlas.put("/sms/confirm/activity", RouteMeta.build(RouteType.ACTIVITY, SmsConfirmActivity.class, "/sms/confirm/activity", "sms", null, -1, Integer.MIN_VALUE));
    atlas.put("/sms/preview/activity", RouteMeta.build(RouteType.ACTIVITY, SmsPreviewActivity.class, "/sms/preview/activity", "sms", null, -1, Integer.MIN_VALUE));
    // The recharge page and its record page both start with "/sms/recharge", but they remain two
    // separate keys.
    atlas.put("/sms/recharge/activity", RouteMeta.build(RouteType.ACTIVITY, SmsRechargeActivity.class, "/sms/recharge/activity", "sms", null, -1, Integer.MIN_VALUE));
    atlas.put("/sms/recharge/record/activity", RouteMeta.build(RouteType.ACTIVITY, SmsRechargeRecordActivity.class, "/sms/recharge/record/activity", "sms", null, -1, Integer.MIN_VALUE));
    // The key "/sms/record/activity" leads to SmsSendRecordActivity, while
    // "/sms/recharge/record/activity" above leads to SmsRechargeRecordActivity.
    atlas.put("/sms/record/activity", RouteMeta.build(RouteType.ACTIVITY, SmsSendRecordActivity.class, "/sms/record/activity", "sms", null, -1, Integer.MIN_VALUE));
    atlas.put("/sms/send/activity", RouteMeta.build(RouteType.ACTIVITY, SmsSendActivity.class, "/sms/send/activity", "sms", null, -1, Integer.MIN_VALUE));
    atlas.put("/sms/setting/activity", RouteMeta.build(RouteType.ACTIVITY, SmsSettingActivity.class, "/sms/setting/activity", "sms", null, -1, Integer.MIN_VALUE));
    // Like every other entry here, the last one passes null, -1 and Integer.MIN_VALUE as its
    // trailing build arguments.
    atlas.put("/sms/success/activity", RouteMeta.build(RouteType.ACTIVITY, SmsSuccessActivity.class, "/sms/success/activity", "sms", null, -1, Integer.MIN_VALUE));
  }
}
