/*
 * Registers the group "scancode", whose one path "/scancode/activity" has just two segments. The
 * whole group name therefore sits in the first segment, and ScanCodeActivity is the activity
 * target.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.common.ScanCodeActivity;

import java.util.Map;

public class ARouter$$Group$$scancode implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/scancode/activity", RouteMeta.build(RouteType.ACTIVITY, ScanCodeActivity.class, "/scancode/activity", "scancode", null, -1, Integer.MIN_VALUE));
  }
}
