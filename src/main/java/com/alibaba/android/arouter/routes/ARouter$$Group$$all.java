/*
 * Adds one activity route to the given map: the key "/all/comment/activity" maps to
 * AllCommentActivity in group "all", replacing any entry already under that key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.takeaway.AllCommentActivity;

import java.util.Map;

public class ARouter$$Group$$all implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/all/comment/activity", RouteMeta.build(RouteType.ACTIVITY, AllCommentActivity.class, "/all/comment/activity", "all", null, -1, -2147483648));
  }
}
