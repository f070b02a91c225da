/*
 * Adds the "generate" group's single route: "/generate/code/activity" maps to
 * GenerateCodeActivity, keyed by the same string passed as its path, with null parameter types.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.depstore.table.GenerateCodeActivity;

import java.util.Map;

public class ARouter$$Group$$generate implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/generate/code/activity", RouteMeta.build(RouteType.ACTIVITY, GenerateCodeActivity.class, "/generate/code/activity", "generate", null, -1, Integer.MIN_VALUE));
  }
}
