/*
 * Loads group "sub" into the router's path map with one loadInto call. The group holds five
 * activity routes, for box, matter, printer, spec and taste, and all five classes come from one
 * package.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.dish.dishsub.SubBoxActivity;
import com.alvolio.manage.activity.dish.dishsub.SubMatterActivty;
import com.alvolio.manage.activity.dish.dishsub.SubPrinterActivity;
import com.alvolio.manage.activity.dish.dishsub.SubSpecActivity;
import com.alvolio.manage.activity.dish.dishsub.SubTasteActivity;

import java.util.Map;

public class ARouter$$Group$$sub implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/sub/box/activity", RouteMeta.build(RouteType.ACTIVITY, SubBoxActivity.class, "/sub/box/activity", "sub", null, -1, Integer.MIN_VALUE));
    // The path "/sub/matter/activity" maps to the class spelled SubMatterActivty, used as it
    // stands.
    atlas.put("/sub/matter/activity", RouteMeta.build(RouteType.ACTIVITY, SubMatterActivty.class, "/sub/matter/activity", "sub", null, -1, Integer.MIN_VALUE));
    atlas.put("/sub/printer/activity", RouteMeta.build(RouteType.ACTIVITY, SubPrinterActivity.class, "/sub/printer/activity", "sub", null, -1, Integer.MIN_VALUE));
    atlas.put("/sub/spec/activity", RouteMeta.build(RouteType.ACTIVITY, SubSpecActivity.class, "/sub/spec/activity", "sub", null, -1, Integer.MIN_VALUE));
    // As in every entry here, the group argument "sub" repeats the first path segment, which is
    // how the router finds this loader for these paths.
    atlas.put("/sub/taste/activity", RouteMeta.build(RouteType.ACTIVITY, SubTasteActivity.class, "/sub/taste/activity", "sub", null, -1, Integer.MIN_VALUE));
  }
}
