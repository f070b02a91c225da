/*
 * Adds two routes in the "comment" group to the given map, of mixed types. "/comment/activity" is
 * an activity route, while "/comment/fragment" is a FRAGMENT route whose navigation yields a
 * CommentFragment object instead of starting a screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.depstore.comment.CommentActivity;
import com.alvolio.manage.fragment.CommentFragment;

import java.util.Map;

public class ARouter$$Group$$comment implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/comment/activity", RouteMeta.build(RouteType.ACTIVITY, CommentActivity.class, "/comment/activity", "comment", null, -1, -2147483648));
    atlas.put("/comment/fragment", RouteMeta.build(RouteType.FRAGMENT, CommentFragment.class, "/comment/fragment", "comment", null, -1, -2147483648));
  }
}
