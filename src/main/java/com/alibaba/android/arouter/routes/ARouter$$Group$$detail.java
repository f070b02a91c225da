/*
 * Registers the "detail" group's two Activity routes into the map passed to loadInto. Each key
 * repeats the path given to RouteMeta.build, and the group string "detail" matches the path's
 * first segment; both use null parameter types and the same trailing values.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.marketingmanage.PreferDetailActivity;
import com.alvolio.manage.activity.member.MemberDetailActivity;

import java.util.Map;

public class ARouter$$Group$$detail implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/detail/member/activity", RouteMeta.build(RouteType.ACTIVITY, MemberDetailActivity.class, "/detail/member/activity", "detail", null, -1, Integer.MIN_VALUE));
    atlas.put("/detail/prefer/activity", RouteMeta.build(RouteType.ACTIVITY, PreferDetailActivity.class, "/detail/prefer/activity", "detail", null, -1, Integer.MIN_VALUE));
  }
}
