/*
 * Registers four fragment routes of the "base" group into the caller's map. Their type is
 * FRAGMENT, so navigating to one of these paths yields a fragment object for the caller to place
 * rather than starting a new screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.fragment.BaseBussinessInfoFragment;
import com.alvolio.manage.fragment.BaseCommentManageFragment;
import com.alvolio.manage.fragment.BaseDeptInfoFragment;
import com.alvolio.manage.fragment.BaseDeptManageFragment;

import java.util.Map;

public class ARouter$$Group$$base implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/base/business/info/fragment", RouteMeta.build(RouteType.FRAGMENT, BaseBussinessInfoFragment.class, "/base/business/info/fragment", "base", null, -1, -2147483648));
    atlas.put("/base/comment/manage/fragment", RouteMeta.build(RouteType.FRAGMENT, BaseCommentManageFragment.class, "/base/comment/manage/fragment", "base", null, -1, -2147483648));
    // The dept info and dept manage routes differ only in their third segment, so both keys
    // coexist in the map.
    atlas.put("/base/dept/info/fragment", RouteMeta.build(RouteType.FRAGMENT, BaseDeptInfoFragment.class, "/base/dept/info/fragment", "base", null, -1, -2147483648));
    atlas.put("/base/dept/manage/fragment", RouteMeta.build(RouteType.FRAGMENT, BaseDeptManageFragment.class, "/base/dept/manage/fragment", "base", null, -1, -2147483648));
  }
}
