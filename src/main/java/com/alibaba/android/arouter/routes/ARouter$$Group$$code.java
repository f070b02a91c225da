/*
 * Adds two activity routes in the "code" group to the given map. "/code/model/activity" opens
 * CodeModelActivity from the guide scan package, and "/code/style/activity" opens
 * CodeStyleActivity from the table package.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.depstore.table.CodeStyleActivity;
import com.alvolio.manage.activity.guide.scan.CodeModelActivity;

import java.util.Map;

public class ARouter$$Group$$code implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/code/model/activity", RouteMeta.build(RouteType.ACTIVITY, CodeModelActivity.class, "/code/model/activity", "code", null, -1, -2147483648));
    atlas.put("/code/style/activity", RouteMeta.build(RouteType.ACTIVITY, CodeStyleActivity.class, "/code/style/activity", "code", null, -1, -2147483648));
  }
}
