/*
 * Writes the three activity routes of group "staff" into the router's map, for staff level, staff
 * list and the staff operation log. Each class is taken from its own package.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.employ.employer.StaffListActivity;
import com.alvolio.manage.activity.employ.level.StaffLevelActivity;
import com.alvolio.manage.activity.employ.operationlog.StaffOperateLogActivity;

import java.util.Map;

public class ARouter$$Group$$staff implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/staff/level/activity", RouteMeta.build(RouteType.ACTIVITY, StaffLevelActivity.class, "/staff/level/activity", "staff", null, -1, Integer.MIN_VALUE));
    atlas.put("/staff/list/activity", RouteMeta.build(RouteType.ACTIVITY, StaffListActivity.class, "/staff/list/activity", "staff", null, -1, Integer.MIN_VALUE));
    // The path spreads "operate/log" across two segments while the class is
    // StaffOperateLogActivity; the group stays "staff" because it follows only the first segment.
    atlas.put("/staff/operate/log/activity", RouteMeta.build(RouteType.ACTIVITY, StaffOperateLogActivity.class, "/staff/operate/log/activity", "staff", null, -1, Integer.MIN_VALUE));
  }
}
