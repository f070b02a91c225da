/*
 * Adds two activity routes in the "business" group to the given map. The destinations come from
 * different packages, hours under depstore and setting under takeaway. Both are still passed the
 * group "business", matching their shared first path segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.depstore.depabount.BusinessHoursActivity;
import com.alvolio.manage.activity.takeaway.BusinessSettingActivity;

import java.util.Map;

public class ARouter$$Group$$business implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/business/hours/activity", RouteMeta.build(RouteType.ACTIVITY, BusinessHoursActivity.class, "/business/hours/activity", "business", null, -1, -2147483648));
    atlas.put("/business/setting/activity", RouteMeta.build(RouteType.ACTIVITY, BusinessSettingActivity.class, "/business/setting/activity", "business", null, -1, -2147483648));
  }
}
