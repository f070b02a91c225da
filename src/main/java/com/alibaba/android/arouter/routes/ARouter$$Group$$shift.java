/*
 * Supplies both activity routes of group "shift", "/shift/activity" for ShiftActivity and
 * "/shift/detail/activity" for ShiftDetailActivity, writing them into the map the router passes to
 * loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.employ.shift.ShiftActivity;
import com.alvolio.manage.activity.employ.shift.ShiftDetailActivity;

import java.util.Map;

public class ARouter$$Group$$shift implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/shift/activity", RouteMeta.build(RouteType.ACTIVITY, ShiftActivity.class, "/shift/activity", "shift", null, -1, Integer.MIN_VALUE));
    // This is a separate key from "/shift/activity", not a child of it inside the map.
    atlas.put("/shift/detail/activity", RouteMeta.build(RouteType.ACTIVITY, ShiftDetailActivity.class, "/shift/detail/activity", "shift", null, -1, Integer.MIN_VALUE));
  }
}
