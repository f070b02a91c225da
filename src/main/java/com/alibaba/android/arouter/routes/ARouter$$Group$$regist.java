/*
 * Adds the single route of the "regist" group to the router's path table, so that a request for
 * "/regist/activity" resolves to RegistActivity as an activity target.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.login.RegistActivity;

import java.util.Map;

public class ARouter$$Group$$regist implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put replaces any entry already stored under this path key.
    atlas.put("/regist/activity", RouteMeta.build(RouteType.ACTIVITY, RegistActivity.class, "/regist/activity", "regist", null, -1, Integer.MIN_VALUE));
  }
}
