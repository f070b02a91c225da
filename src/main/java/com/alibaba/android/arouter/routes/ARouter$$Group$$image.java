/*
 * Registers the "image" group's only route, putting "/image/manage/activity" into the map with
 * metadata that launches ImageManageActivity as an ACTIVITY.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.takeaway.ImageManageActivity;

import java.util.Map;

public class ARouter$$Group$$image implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/image/manage/activity", RouteMeta.build(RouteType.ACTIVITY, ImageManageActivity.class, "/image/manage/activity", "image", null, -1, Integer.MIN_VALUE));
  }
}
