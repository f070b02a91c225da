/*
 * Adds one activity route to the caller's map: path "/count/setting/activity", group "count",
 * destination CountSettingActivity, with a null parameter-type map and priority -1.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.takeaway.CountSettingActivity;

import java.util.Map;

public class ARouter$$Group$$count implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/count/setting/activity", RouteMeta.build(RouteType.ACTIVITY, CountSettingActivity.class, "/count/setting/activity", "count", null, -1, -2147483648));
  }
}
