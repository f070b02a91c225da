/*
 * Adds the "log" group's only route, mapping "/log/clear/data/activity" to ClearDataLogActivity.
 * Although the path has four segments, the group is "log", taken from the first one.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.depstore.cleardata.ClearDataLogActivity;

import java.util.Map;

public class ARouter$$Group$$log implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/log/clear/data/activity", RouteMeta.build(RouteType.ACTIVITY, ClearDataLogActivity.class, "/log/clear/data/activity", "log", null, -1, Integer.MIN_VALUE));
  }
}
