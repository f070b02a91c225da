/*
 * Loads the two activity routes of group "set", one for SetEditextActivity and one for
 * SetBasicSupplyActivity, into the router's map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.common.SetEditextActivity;
import com.alvolio.manage.activity.supplychain.firstguide.SetBasicSupplyActivity;

import java.util.Map;

public class ARouter$$Group$$set implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/set/editext/activity", RouteMeta.build(RouteType.ACTIVITY, SetEditextActivity.class, "/set/editext/activity", "set", null, -1, Integer.MIN_VALUE));
    // This path puts its words in the order supply/basic while the class name reads
    // SetBasicSupply; only the string key matters for lookup.
    atlas.put("/set/supply/basic/activity", RouteMeta.build(RouteType.ACTIVITY, SetBasicSupplyActivity.class, "/set/supply/basic/activity", "set", null, -1, Integer.MIN_VALUE));
  }
}
