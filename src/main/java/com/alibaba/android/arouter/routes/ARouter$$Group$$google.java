/*
 * Registers "/google/map/activity" in the supplied route map as an ACTIVITY route to
 * GoogleMapActivity, in group "google", its path's first segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.common.GoogleMapActivity;

import java.util.Map;

public class ARouter$$Group$$google implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/google/map/activity", RouteMeta.build(RouteType.ACTIVITY, GoogleMapActivity.class, "/google/map/activity", "google", null, -1, Integer.MIN_VALUE));
  }
}
