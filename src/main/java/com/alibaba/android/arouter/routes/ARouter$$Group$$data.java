/*
 * Adds one FRAGMENT route, "/data/fragment" in group "data", to the given map, so navigating to
 * that path yields a DataFragment object rather than opening a screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.fragment.DataFragment;

import java.util.Map;

public class ARouter$$Group$$data implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/data/fragment", RouteMeta.build(RouteType.FRAGMENT, DataFragment.class, "/data/fragment", "data", null, -1, -2147483648));
  }
}
