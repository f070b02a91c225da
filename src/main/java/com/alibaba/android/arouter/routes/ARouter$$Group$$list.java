/*
 * Registers one "list" group route: "/list/dept/activity" resolves to DepListActivity as an
 * ACTIVITY, keyed by the same string passed as its path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.depstore.depinfo.DepListActivity;

import java.util.Map;

public class ARouter$$Group$$list implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/list/dept/activity", RouteMeta.build(RouteType.ACTIVITY, DepListActivity.class, "/list/dept/activity", "list", null, -1, Integer.MIN_VALUE));
  }
}
