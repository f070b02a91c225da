/*
 * Adds one entry to the route map it is given, binding the path "/account/manage/activity" to an
 * activity route in group "account".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.account.AccountManageActivity;

import java.util.Map;

public class ARouter$$Group$$account implements IRouteGroup {
  /**
   * put replaces any entry the map already holds under the same path.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/account/manage/activity", RouteMeta.build(RouteType.ACTIVITY, AccountManageActivity.class, "/account/manage/activity", "account", null, -1, -2147483648));
  }
}
