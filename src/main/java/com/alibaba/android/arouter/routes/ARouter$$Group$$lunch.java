/*
 * Puts one route into the supplied table: "/lunch/box/activity" launches LunchBoxActivity and is
 * stored under the same path string, in group "lunch".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.dish.lunchbox.LunchBoxActivity;

import java.util.Map;

public class ARouter$$Group$$lunch implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/lunch/box/activity", RouteMeta.build(RouteType.ACTIVITY, LunchBoxActivity.class, "/lunch/box/activity", "lunch", null, -1, Integer.MIN_VALUE));
  }
}
