/*
 * Registers the three "info" group routes: two department screens and one system screen, all in
 * group "info", taken from the first path segment. Keys are matched exactly, so
 * "/info/dept/activity" and "/info/dept/add/activity" are separate entries and neither is resolved
 * through the other.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.depstore.depinfo.AddDeptInfoActivity;
import com.alvolio.manage.activity.depstore.depinfo.DeptInfoActivity;
import com.alvolio.manage.activity.login.SystemInfoActivity;

import java.util.Map;

public class ARouter$$Group$$info implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/info/dept/activity", RouteMeta.build(RouteType.ACTIVITY, DeptInfoActivity.class, "/info/dept/activity", "info", null, -1, Integer.MIN_VALUE));
    atlas.put("/info/dept/add/activity", RouteMeta.build(RouteType.ACTIVITY, AddDeptInfoActivity.class, "/info/dept/add/activity", "info", null, -1, Integer.MIN_VALUE));
    atlas.put("/info/system/activity", RouteMeta.build(RouteType.ACTIVITY, SystemInfoActivity.class, "/info/system/activity", "info", null, -1, Integer.MIN_VALUE));
  }
}
