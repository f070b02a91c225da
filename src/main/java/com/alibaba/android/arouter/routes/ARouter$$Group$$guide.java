/*
 * Puts the one "guide" group route into the map. The four-level path
 * "/guide/ocr/dish/add/activity" still belongs to group "guide", because only the first segment
 * decides the group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.dish.dishinfo.AddOcrDishGuideActivity;

import java.util.Map;

public class ARouter$$Group$$guide implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/guide/ocr/dish/add/activity", RouteMeta.build(RouteType.ACTIVITY, AddOcrDishGuideActivity.class, "/guide/ocr/dish/add/activity", "guide", null, -1, Integer.MIN_VALUE));
  }
}
