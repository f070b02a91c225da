/*
 * Loads the "scale" group, which has one activity route. Its path "/scale/image2/activity" carries
 * the same "image2" part as the class ScaleImageActivity2, and loadInto writes it into the
 * router's shared route map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.common.ScaleImageActivity2;

import java.util.Map;

public class ARouter$$Group$$scale implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/scale/image2/activity", RouteMeta.build(RouteType.ACTIVITY, ScaleImageActivity2.class, "/scale/image2/activity", "scale", null, -1, Integer.MIN_VALUE));
  }
}
