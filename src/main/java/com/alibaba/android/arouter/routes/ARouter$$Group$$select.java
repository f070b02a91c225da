/*
 * Loads the four routes of group "select" into the router's path table in one call, each an
 * activity under the shared "/select/" prefix. The classes come from four different packages, and
 * the path string used as the map key is the only link between a path and its class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.dish.select.SelectDishListActivity;
import com.alvolio.manage.activity.employ.attendance.SeclectTimeActivity;
import com.alvolio.manage.activity.supplychain.basic.matetial.SelectMaterailActivity;
import com.alvolio.manage.activity.takeaway.SelectDishActivity;

import java.util.Map;

public class ARouter$$Group$$select implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/select/dish/activity", RouteMeta.build(RouteType.ACTIVITY, SelectDishActivity.class, "/select/dish/activity", "select", null, -1, Integer.MIN_VALUE));
    // The list path adds one segment to "/select/dish", but it is a separate key, distinct from
    // the entry above.
    atlas.put("/select/dish/list/activity", RouteMeta.build(RouteType.ACTIVITY, SelectDishListActivity.class, "/select/dish/list/activity", "select", null, -1, Integer.MIN_VALUE));
    atlas.put("/select/materail/activity", RouteMeta.build(RouteType.ACTIVITY, SelectMaterailActivity.class, "/select/materail/activity", "select", null, -1, Integer.MIN_VALUE));
    // The path says "time" while the class is SeclectTimeActivity; lookups match the key, not the
    // class name.
    atlas.put("/select/time/activity", RouteMeta.build(RouteType.ACTIVITY, SeclectTimeActivity.class, "/select/time/activity", "select", null, -1, Integer.MIN_VALUE));
  }
}
