/*
 * Adds SchemeActivity as an activity route under the key "/scheme/activity" and the group
 * "scheme". The map passed to loadInto is the only state this code touches.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.employ.attendance.SchemeActivity;

import java.util.Map;

public class ARouter$$Group$$scheme implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/scheme/activity", RouteMeta.build(RouteType.ACTIVITY, SchemeActivity.class, "/scheme/activity", "scheme", null, -1, Integer.MIN_VALUE));
  }
}
