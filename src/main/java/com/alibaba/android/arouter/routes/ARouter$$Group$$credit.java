/*
 * Adds three activity routes in the "credit" group to the caller's map, with all destinations from
 * the depstore credit package. Each put uses its path both as the map key and as the path stored
 * in the RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.depstore.credit.CreditActivity;
import com.alvolio.manage.activity.depstore.credit.CreditDetailActivity;
import com.alvolio.manage.activity.depstore.credit.CreditRecordActivity;

import java.util.Map;

public class ARouter$$Group$$credit implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The bare "/credit/activity" key is separate from the detail and record keys, because map
    // keys match whole strings, not prefixes.
    atlas.put("/credit/activity", RouteMeta.build(RouteType.ACTIVITY, CreditActivity.class, "/credit/activity", "credit", null, -1, -2147483648));
    atlas.put("/credit/detail/activity", RouteMeta.build(RouteType.ACTIVITY, CreditDetailActivity.class, "/credit/detail/activity", "credit", null, -1, -2147483648));
    atlas.put("/credit/record/activity", RouteMeta.build(RouteType.ACTIVITY, CreditRecordActivity.class, "/credit/record/activity", "credit", null, -1, -2147483648));
  }
}
