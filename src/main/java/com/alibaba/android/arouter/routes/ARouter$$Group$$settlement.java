/*
 * Registers the group "settlement" with one activity route, which sends
 * "/settlement/record/activity" to SettlementRecordActivity. loadInto adds to the caller's map and
 * returns nothing, so its result shows only through that map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.depstore.setting.SettlementRecordActivity;

import java.util.Map;

public class ARouter$$Group$$settlement implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/settlement/record/activity", RouteMeta.build(RouteType.ACTIVITY, SettlementRecordActivity.class, "/settlement/record/activity", "settlement", null, -1, Integer.MIN_VALUE));
  }
}
