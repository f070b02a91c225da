/*
 * Adds the activity route "/create/dep/activity" in group "create" to the given map, so this path
 * resolves to CreateDepActivity. An existing entry under the same path is replaced.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.guide.store.CreateDepActivity;

import java.util.Map;

public class ARouter$$Group$$create implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/create/dep/activity", RouteMeta.build(RouteType.ACTIVITY, CreateDepActivity.class, "/create/dep/activity", "create", null, -1, -2147483648));
  }
}
