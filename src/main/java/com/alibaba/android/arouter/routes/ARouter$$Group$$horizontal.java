/*
 * Adds one route to the supplied table: "/horizontal/web/activity" launches HorizontalWebActivity.
 * It is stored as an ACTIVITY RouteMeta in group "horizontal" with null parameter types.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.common.HorizontalWebActivity;

import java.util.Map;

public class ARouter$$Group$$horizontal implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/horizontal/web/activity", RouteMeta.build(RouteType.ACTIVITY, HorizontalWebActivity.class, "/horizontal/web/activity", "horizontal", null, -1, Integer.MIN_VALUE));
  }
}
