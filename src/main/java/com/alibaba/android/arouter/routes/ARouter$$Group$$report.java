/*
 * Adds one entry to the router's path table: loadInto takes the shared route map and stores the
 * activity route "/report/detail/activity" for ReportDetailActivity under the group "report".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.message.ReportDetailActivity;

import java.util.Map;

public class ARouter$$Group$$report implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument repeats the first segment of the path.
    atlas.put("/report/detail/activity", RouteMeta.build(RouteType.ACTIVITY, ReportDetailActivity.class, "/report/detail/activity", "report", null, -1, Integer.MIN_VALUE));
  }
}
