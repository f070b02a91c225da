/*
 * Registers the single "edit" group route, mapping "/edit/other/activity" to EditOtherActivity in
 * the map ARouter passes to loadInto, with no parameter-type map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.member.EditOtherActivity;

import java.util.Map;

public class ARouter$$Group$$edit implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/edit/other/activity", RouteMeta.build(RouteType.ACTIVITY, EditOtherActivity.class, "/edit/other/activity", "edit", null, -1, Integer.MIN_VALUE));
  }
}
