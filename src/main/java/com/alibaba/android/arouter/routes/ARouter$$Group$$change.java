/*
 * Adds the single route "/change/phone/activity" to the given map, an activity route in group
 * "change" that opens ChangePhoneActivity. Nothing else in the map is touched.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.account.ChangePhoneActivity;

import java.util.Map;

public class ARouter$$Group$$change implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/change/phone/activity", RouteMeta.build(RouteType.ACTIVITY, ChangePhoneActivity.class, "/change/phone/activity", "change", null, -1, -2147483648));
  }
}
