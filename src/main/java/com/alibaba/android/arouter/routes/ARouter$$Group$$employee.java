/*
 * Adds one route to the supplied map: "/employee/attendance/activity" launches
 * EmployeeAttendanceActivity. It is stored under the same path string it is built with, in group
 * "employee", its first segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.employ.attendance.EmployeeAttendanceActivity;

import java.util.Map;

public class ARouter$$Group$$employee implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/employee/attendance/activity", RouteMeta.build(RouteType.ACTIVITY, EmployeeAttendanceActivity.class, "/employee/attendance/activity", "employee", null, -1, Integer.MIN_VALUE));
  }
}
