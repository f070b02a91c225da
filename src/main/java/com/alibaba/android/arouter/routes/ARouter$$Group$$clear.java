/*
 * Adds one activity route, "/clear/data/activity" in group "clear", to the caller's map so that
 * this path resolves to ClearDataActivity. An existing entry under that key is replaced.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.depstore.cleardata.ClearDataActivity;

import java.util.Map;

public class ARouter$$Group$$clear implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/clear/data/activity", RouteMeta.build(RouteType.ACTIVITY, ClearDataActivity.class, "/clear/data/activity", "clear", null, -1, -2147483648));
  }
}
