/*
 * Fills in group "start" with five activity routes whose second path segment is member, scan,
 * supply or takeaway. All five go into the map handed to loadInto in one call, and their classes
 * come from four packages.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.member.StartMemberActionActivity;
import com.alvolio.manage.activity.member.StartMemberSetingActivity;
import com.alvolio.manage.activity.scanorder.StartScanActivity;
import com.alvolio.manage.activity.supplychain.firstguide.StartSupplyActivity;
import com.alvolio.manage.activity.takeaway.StartTakeawayActivity;

import java.util.Map;

public class ARouter$$Group$$start implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/start/member/action/activity", RouteMeta.build(RouteType.ACTIVITY, StartMemberActionActivity.class, "/start/member/action/activity", "start", null, -1, Integer.MIN_VALUE));
    // The path says "setting" while the class is StartMemberSetingActivity; lookups use the key
    // string, so the spelling of the class name has no effect on them.
    atlas.put("/start/member/setting/activity", RouteMeta.build(RouteType.ACTIVITY, StartMemberSetingActivity.class, "/start/member/setting/activity", "start", null, -1, Integer.MIN_VALUE));
    atlas.put("/start/scan/activity", RouteMeta.build(RouteType.ACTIVITY, StartScanActivity.class, "/start/scan/activity", "start", null, -1, Integer.MIN_VALUE));
    atlas.put("/start/supply/activity", RouteMeta.build(RouteType.ACTIVITY, StartSupplyActivity.class, "/start/supply/activity", "start", null, -1, Integer.MIN_VALUE));
    atlas.put("/start/takeaway/activity", RouteMeta.build(RouteType.ACTIVITY, StartTakeawayActivity.class, "/start/takeaway/activity", "start", null, -1, Integer.MIN_VALUE));
  }
}
