/*
 * Registers group "spec" by storing one activity route, "/spec/manage/activity" for
 * SpecManageActivity, in the map given to loadInto, which has no other input and no other side
 * effect.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.dish.dishtag.SpecManageActivity;

import java.util.Map;

public class ARouter$$Group$$spec implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/spec/manage/activity", RouteMeta.build(RouteType.ACTIVITY, SpecManageActivity.class, "/spec/manage/activity", "spec", null, -1, Integer.MIN_VALUE));
  }
}
