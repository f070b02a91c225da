/*
 * Registers the seventeen Activity routes of the "dish" group. Each put stores a RouteMeta whose
 * path argument equals its key and whose group is "dish". The target classes come from several
 * packages (printer, store setting, scan order, takeaway), so the group follows the path prefix,
 * not the Java package.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.depstore.printer.AddPointActivity;
import com.alvolio.manage.activity.depstore.printer.PointManagerActivity;
import com.alvolio.manage.activity.depstore.setting.StoreSetActivity;
import com.alvolio.manage.activity.dish.dishinfo.AddDishActivity;
import com.alvolio.manage.activity.dish.dishinfo.UploadDishExcelActivity;
import com.alvolio.manage.activity.dish.dishtag.DishTagManageActivity;
import com.alvolio.manage.activity.dish.group.AddDishGroupActivity;
import com.alvolio.manage.activity.dish.matter.AddMatterActivity;
import com.alvolio.manage.activity.dish.matter.SelectMatterActivity;
import com.alvolio.manage.activity.dish.select.DishListActivity;
import com.alvolio.manage.activity.dish.select.SelectPointDishActivity;
import com.alvolio.manage.activity.dish.taste.AddTasteActivity;
import com.alvolio.manage.activity.dish.taste.SelectTasteActivity;
import com.alvolio.manage.activity.dish.unit.DishUnitManageActivity;
import com.alvolio.manage.activity.dish.warning.DishYujingActivity;
import com.alvolio.manage.activity.scanorder.DishSettingActivity;
import com.alvolio.manage.activity.takeaway.DishManageActivity;

import java.util.Map;

public class ARouter$$Group$$dish implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry passes null for the parameter-type map, so no extra names or types are declared
    // for the route, and all pass the same -1 and Integer.MIN_VALUE trailing values.
    atlas.put("/dish/add/activity", RouteMeta.build(RouteType.ACTIVITY, AddDishActivity.class, "/dish/add/activity", "dish", null, -1, Integer.MIN_VALUE));
    atlas.put("/dish/add/matter/activity", RouteMeta.build(RouteType.ACTIVITY, AddMatterActivity.class, "/dish/add/matter/activity", "dish", null, -1, Integer.MIN_VALUE));
    // Lookup is by exact key, so this path and "/dish/add/point/dish/activity" below are
    // independent routes to different classes; the shared prefix creates no nesting.
    atlas.put("/dish/add/point/activity", RouteMeta.build(RouteType.ACTIVITY, AddPointActivity.class, "/dish/add/point/activity", "dish", null, -1, Integer.MIN_VALUE));
    atlas.put("/dish/add/point/dish/activity", RouteMeta.build(RouteType.ACTIVITY, SelectPointDishActivity.class, "/dish/add/point/dish/activity", "dish", null, -1, Integer.MIN_VALUE));
    atlas.put("/dish/add/taste/activity", RouteMeta.build(RouteType.ACTIVITY, AddTasteActivity.class, "/dish/add/taste/activity", "dish", null, -1, Integer.MIN_VALUE));
    atlas.put("/dish/excel/upload/activity", RouteMeta.build(RouteType.ACTIVITY, UploadDishExcelActivity.class, "/dish/excel/upload/activity", "dish", null, -1, Integer.MIN_VALUE));
    // The screen opened comes only from the Class argument, so this "manage" path launches
    // AddDishGroupActivity; a renamed path must stay identical in both the key and the path
    // argument.
    atlas.put("/dish/group/manage/activity", RouteMeta.build(RouteType.ACTIVITY, AddDishGroupActivity.class, "/dish/group/manage/activity", "dish", null, -1, Integer.MIN_VALUE));
    atlas.put("/dish/list/activity", RouteMeta.build(RouteType.ACTIVITY, DishListActivity.class, "/dish/list/activity", "dish", null, -1, Integer.MIN_VALUE));
    atlas.put("/dish/manage/activity", RouteMeta.build(RouteType.ACTIVITY, DishManageActivity.class, "/dish/manage/activity", "dish", null, -1, Integer.MIN_VALUE));
    atlas.put("/dish/matter/activity", RouteMeta.build(RouteType.ACTIVITY, SelectMatterActivity.class, "/dish/matter/activity", "dish", null, -1, Integer.MIN_VALUE));
    atlas.put("/dish/point/activity", RouteMeta.build(RouteType.ACTIVITY, PointManagerActivity.class, "/dish/point/activity", "dish", null, -1, Integer.MIN_VALUE));
    atlas.put("/dish/select/taste/activity", RouteMeta.build(RouteType.ACTIVITY, SelectTasteActivity.class, "/dish/select/taste/activity", "dish", null, -1, Integer.MIN_VALUE));
    atlas.put("/dish/set/store/activity", RouteMeta.build(RouteType.ACTIVITY, StoreSetActivity.class, "/dish/set/store/activity", "dish", null, -1, Integer.MIN_VALUE));
    atlas.put("/dish/setting/activity", RouteMeta.build(RouteType.ACTIVITY, DishSettingActivity.class, "/dish/setting/activity", "dish", null, -1, Integer.MIN_VALUE));
    atlas.put("/dish/tag/manage/activity", RouteMeta.build(RouteType.ACTIVITY, DishTagManageActivity.class, "/dish/tag/manage/activity", "dish", null, -1, Integer.MIN_VALUE));
    atlas.put("/dish/unit/manage/activity", RouteMeta.build(RouteType.ACTIVITY, DishUnitManageActivity.class, "/dish/unit/manage/activity", "dish", null, -1, Integer.MIN_VALUE));
    // Keys are distinct in this method; if two puts shared a key, Map.put would keep only the
    // later RouteMeta and the first screen could no longer be reached by path.
    atlas.put("/dish/yujing/activity", RouteMeta.build(RouteType.ACTIVITY, DishYujingActivity.class, "/dish/yujing/activity", "dish", null, -1, Integer.MIN_VALUE));
  }
}
