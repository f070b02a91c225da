/*
 * Fills the router's route map with the three activity routes of group "scan", for
 * ScanModelActivity, ScanOrderActivity and ScanPayActivity, which come from two different
 * packages. loadInto only writes into the caller's map and keeps no state of its own, so calling
 * it again stores the same routes under the same keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.guide.scan.ScanModelActivity;
import com.alvolio.manage.activity.scanorder.ScanOrderActivity;
import com.alvolio.manage.activity.scanorder.ScanPayActivity;

import java.util.Map;

public class ARouter$$Group$$scan implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/scan/model/activity", RouteMeta.build(RouteType.ACTIVITY, ScanModelActivity.class, "/scan/model/activity", "scan", null, -1, Integer.MIN_VALUE));
    atlas.put("/scan/order/activity", RouteMeta.build(RouteType.ACTIVITY, ScanOrderActivity.class, "/scan/order/activity", "scan", null, -1, Integer.MIN_VALUE));
    atlas.put("/scan/pay/activity", RouteMeta.build(RouteType.ACTIVITY, ScanPayActivity.class, "/scan/pay/activity", "scan", null, -1, Integer.MIN_VALUE));
  }
}
