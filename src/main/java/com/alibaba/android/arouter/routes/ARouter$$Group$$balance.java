/*
 * Adds the activity route "/balance/record/activity" to the given map, grouped under "balance" and
 * opening BalanceRecordActivity. A prior entry with the same path is overwritten.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.member.record.BalanceRecordActivity;

import java.util.Map;

public class ARouter$$Group$$balance implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/balance/record/activity", RouteMeta.build(RouteType.ACTIVITY, BalanceRecordActivity.class, "/balance/record/activity", "balance", null, -1, -2147483648));
  }
}
