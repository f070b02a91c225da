/*
 * Adds the two "delivery" group routes to the map ARouter passes into loadInto. Each key is the
 * same path string handed to RouteMeta.build, so a lookup on that key returns metadata naming the
 * Activity class to launch. Both entries use group "delivery", which is the first path segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.takeaway.DeliverySettingActivity;
import com.alvolio.manage.activity.takeaway.DeliveryTimeActivity;

import java.util.Map;

public class ARouter$$Group$$delivery implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/delivery/setting/activity", RouteMeta.build(RouteType.ACTIVITY, DeliverySettingActivity.class, "/delivery/setting/activity", "delivery", null, -1, Integer.MIN_VALUE));
    atlas.put("/delivery/time/activity", RouteMeta.build(RouteType.ACTIVITY, DeliveryTimeActivity.class, "/delivery/time/activity", "delivery", null, -1, Integer.MIN_VALUE));
  }
}
