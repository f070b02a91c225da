/*
 * When the router asks for group "reset", loadInto puts one activity route into the map it is
 * given: "/reset/pass/activity", pointing to ResetPassActivity, with no parameter-type map
 * attached.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.login.ResetPassActivity;

import java.util.Map;

public class ARouter$$Group$$reset implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/reset/pass/activity", RouteMeta.build(RouteType.ACTIVITY, ResetPassActivity.class, "/reset/pass/activity", "reset", null, -1, Integer.MIN_VALUE));
  }
}
