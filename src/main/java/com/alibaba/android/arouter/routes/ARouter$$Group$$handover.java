/*
 * Registers the single "handover" group route, mapping "/handover/detail/activity" to
 * HandoverDetailActivity; the map key and the path passed to RouteMeta.build are the same string.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.message.HandoverDetailActivity;

import java.util.Map;

public class ARouter$$Group$$handover implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/handover/detail/activity", RouteMeta.build(RouteType.ACTIVITY, HandoverDetailActivity.class, "/handover/detail/activity", "handover", null, -1, Integer.MIN_VALUE));
  }
}
