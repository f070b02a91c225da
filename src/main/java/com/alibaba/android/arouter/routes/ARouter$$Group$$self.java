/*
 * Registers one route for group "self", typed RouteType.FRAGMENT rather than ACTIVITY, which maps
 * "/self/fragment" to MySelfFragment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.fragment.MySelfFragment;

import java.util.Map;

public class ARouter$$Group$$self implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Because of the fragment type, navigating to this path yields a fragment instance instead of
    // starting an activity.
    atlas.put("/self/fragment", RouteMeta.build(RouteType.FRAGMENT, MySelfFragment.class, "/self/fragment", "self", null, -1, Integer.MIN_VALUE));
  }
}
