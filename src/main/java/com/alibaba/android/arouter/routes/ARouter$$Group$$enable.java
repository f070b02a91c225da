/*
 * Registers the "enable" group's only route, putting an ACTIVITY RouteMeta for EnablePayActivity
 * under "/enable/pay/activity" into the map handed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.financialmanage.EnablePayActivity;

import java.util.Map;

public class ARouter$$Group$$enable implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/enable/pay/activity", RouteMeta.build(RouteType.ACTIVITY, EnablePayActivity.class, "/enable/pay/activity", "enable", null, -1, Integer.MIN_VALUE));
  }
}
