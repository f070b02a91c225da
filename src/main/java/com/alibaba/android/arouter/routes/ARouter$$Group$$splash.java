/*
 * Loads group "splash" with two activity routes into the router's route map in a single call:
 * "/splash/activity" for SplashActivity and "/splash/login/activity" for SplashLoginActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.login.SplashActivity;
import com.alvolio.manage.activity.login.SplashLoginActivity;

import java.util.Map;

public class ARouter$$Group$$splash implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/splash/activity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/splash/activity", "splash", null, -1, Integer.MIN_VALUE));
    // The login path adds a segment to the first path but is stored as its own key.
    atlas.put("/splash/login/activity", RouteMeta.build(RouteType.ACTIVITY, SplashLoginActivity.class, "/splash/login/activity", "splash", null, -1, Integer.MIN_VALUE));
  }
}
