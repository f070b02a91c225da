/*
 * Puts the single two-segment path "/level/activity" into the supplied map, mapping it to
 * LevelActivity in group "level", the path's first segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.member.level.LevelActivity;

import java.util.Map;

public class ARouter$$Group$$level implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/level/activity", RouteMeta.build(RouteType.ACTIVITY, LevelActivity.class, "/level/activity", "level", null, -1, Integer.MIN_VALUE));
  }
}
