/*
 * Fills the "dep" route group: loadInto puts one RouteMeta per path into the supplied map, four of
 * them launching Activity classes and one returning a Fragment. Each key equals the path argument,
 * and every group argument is "dep", the first path segment. A repeated key would overwrite the
 * earlier entry through Map.put.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.guide.store.DepInfoActivity;
import com.alvolio.manage.activity.guide.store.DepModelActivity;
import com.alvolio.manage.activity.guide.store.DepNumActivity;
import com.alvolio.manage.activity.scanorder.DepCodeActivity;
import com.alvolio.manage.fragment.DepModelFragment;

import java.util.Map;

public class ARouter$$Group$$dep implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/dep/code/activity", RouteMeta.build(RouteType.ACTIVITY, DepCodeActivity.class, "/dep/code/activity", "dep", null, -1, Integer.MIN_VALUE));
    atlas.put("/dep/info/activity", RouteMeta.build(RouteType.ACTIVITY, DepInfoActivity.class, "/dep/info/activity", "dep", null, -1, Integer.MIN_VALUE));
    atlas.put("/dep/model/activity", RouteMeta.build(RouteType.ACTIVITY, DepModelActivity.class, "/dep/model/activity", "dep", null, -1, Integer.MIN_VALUE));
    // FRAGMENT type, so navigating to this path hands back a DepModelFragment instance for the
    // caller to attach instead of starting an Activity.
    atlas.put("/dep/model/fragment", RouteMeta.build(RouteType.FRAGMENT, DepModelFragment.class, "/dep/model/fragment", "dep", null, -1, Integer.MIN_VALUE));
    atlas.put("/dep/num/activity", RouteMeta.build(RouteType.ACTIVITY, DepNumActivity.class, "/dep/num/activity", "dep", null, -1, Integer.MIN_VALUE));
  }
}
