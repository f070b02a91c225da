/*
 * Adds the activity route "/cost/card/activity" in group "cost" to the given map, resolving to
 * CostCardActivity. The separate "/add/cost/card/activity" key opens AddCostcardActivity instead.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.supplychain.costcard.CostCardActivity;

import java.util.Map;

public class ARouter$$Group$$cost implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/cost/card/activity", RouteMeta.build(RouteType.ACTIVITY, CostCardActivity.class, "/cost/card/activity", "cost", null, -1, -2147483648));
  }
}
