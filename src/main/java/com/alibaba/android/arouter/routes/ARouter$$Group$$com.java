/*
 * Puts one activity route into the given map: "/com/manage/activity" in group "com" resolves to
 * ComManageActivity, a separate key from "/add/com/activity".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.supplychain.stock.ComManageActivity;

import java.util.Map;

public class ARouter$$Group$$com implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/com/manage/activity", RouteMeta.build(RouteType.ACTIVITY, ComManageActivity.class, "/com/manage/activity", "com", null, -1, -2147483648));
  }
}
