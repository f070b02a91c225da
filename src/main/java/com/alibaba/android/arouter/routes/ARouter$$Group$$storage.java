/*
 * Registers group "storage": loadInto puts the activity route "/storage/manage/activity", with
 * StorageManageActivity as its destination, into the shared route map and leaves every other key
 * untouched.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.supplychain.basic.storage.StorageManageActivity;

import java.util.Map;

public class ARouter$$Group$$storage implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/storage/manage/activity", RouteMeta.build(RouteType.ACTIVITY, StorageManageActivity.class, "/storage/manage/activity", "storage", null, -1, Integer.MIN_VALUE));
  }
}
