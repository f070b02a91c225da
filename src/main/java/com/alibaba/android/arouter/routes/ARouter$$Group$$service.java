/*
 * Puts the one activity route of the "service" group, "/service/facility/activity" for
 * ServiceFacilityActivity, into the route map that loadInto receives, overwriting any entry
 * already stored under that path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.depstore.service.ServiceFacilityActivity;

import java.util.Map;

public class ARouter$$Group$$service implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/service/facility/activity", RouteMeta.build(RouteType.ACTIVITY, ServiceFacilityActivity.class, "/service/facility/activity", "service", null, -1, Integer.MIN_VALUE));
  }
}
