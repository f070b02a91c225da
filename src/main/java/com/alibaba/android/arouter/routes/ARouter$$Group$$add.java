/*
 * Fills a caller-supplied map with the 34 activity routes of the "add" group, one put per path.
 * Each key is repeated as the path stored inside its RouteMeta, and the group argument "add"
 * matches the first segment of every key. Every entry passes the same trailing arguments: a null
 * parameter-type map, priority -1, and an extra value of -2147483648, which is Integer.MIN_VALUE.
 * The map is never cleared here, so entries it already holds under other paths stay. A repeated
 * path would be overwritten by the later put.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.depstore.credit.AddCreditActivity;
import com.alvolio.manage.activity.depstore.depinfo.AddNewDepActivity;
import com.alvolio.manage.activity.depstore.depinfo.AddOtherStoreActivity;
import com.alvolio.manage.activity.depstore.printer.AddCashPointActivity;
import com.alvolio.manage.activity.depstore.table.AddBatchTableActivity;
import com.alvolio.manage.activity.depstore.table.AddPositionActivity;
import com.alvolio.manage.activity.depstore.table.AddTableActivity;
import com.alvolio.manage.activity.dish.group.AddGroupActivity;
import com.alvolio.manage.activity.dish.lunchbox.AddLunchBoxActivity;
import com.alvolio.manage.activity.employ.attendance.AddEmployAttendanceActivity;
import com.alvolio.manage.activity.employ.attendance.AddSchemeCycleActivity;
import com.alvolio.manage.activity.employ.attendance.AddSchemeShiftActivity;
import com.alvolio.manage.activity.employ.attendance.AddSchemeTimeActivity;
import com.alvolio.manage.activity.employ.attendance.AddSchemeWorkerActivity;
import com.alvolio.manage.activity.employ.attendance.AddWorkSchemeActivity;
import com.alvolio.manage.activity.employ.employer.AddStaffActivity;
import com.alvolio.manage.activity.employ.employer.AddStaffFaceActivity;
import com.alvolio.manage.activity.employ.level.AddStaffLevelActivity;
import com.alvolio.manage.activity.financialmanage.AddReceiveAccountActivity;
import com.alvolio.manage.activity.marketingmanage.AddPreferActivity;
import com.alvolio.manage.activity.marketingmanage.AddSaleMaiZengActivity;
import com.alvolio.manage.activity.marketingmanage.AddSalePreferActivity;
import com.alvolio.manage.activity.marketingmanage.AddSaleSecondPromotionActivity;
import com.alvolio.manage.activity.marketingmanage.AddSaleTejiaActivity;
import com.alvolio.manage.activity.member.AddMemberActivity;
import com.alvolio.manage.activity.member.level.AddLevelActivity;
import com.alvolio.manage.activity.supplychain.basic.group.AddMaterailTypeActivity;
import com.alvolio.manage.activity.supplychain.basic.matetial.AddMaterailActivity;
import com.alvolio.manage.activity.supplychain.basic.storage.AddStorageActivity;
import com.alvolio.manage.activity.supplychain.basic.unit.AddUnitActivity;
import com.alvolio.manage.activity.supplychain.costcard.AddCostcardActivity;
import com.alvolio.manage.activity.supplychain.stock.AddComActivity;
import com.alvolio.manage.activity.supplychain.supplier.AddSupplierActivity;
import com.alvolio.manage.activity.takeaway.AddTakeawayDishActivity;

import java.util.Map;

/**
 * Holds no state, so each call to loadInto writes the same 34 keys, and calling it twice on one
 * map leaves those keys mapped to equivalent metadata.
 */
public class ARouter$$Group$$add implements IRouteGroup {
  /**
   * The atlas must not be null, or the first put throws a NullPointerException. The keys are
   * inserted in alphabetical order, which only shows if the map keeps insertion order.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The batch-table route and "/add/table/activity" are separate keys that open different
    // activity classes from the same table package.
    atlas.put("/add/batch/table/activity", RouteMeta.build(RouteType.ACTIVITY, AddBatchTableActivity.class, "/add/batch/table/activity", "add", null, -1, -2147483648));
    atlas.put("/add/cash/point/activity", RouteMeta.build(RouteType.ACTIVITY, AddCashPointActivity.class, "/add/cash/point/activity", "add", null, -1, -2147483648));
    // The "com" segment here opens AddComActivity. The key "/com/manage/activity" in the "com"
    // group is a different entry that opens ComManageActivity.
    atlas.put("/add/com/activity", RouteMeta.build(RouteType.ACTIVITY, AddComActivity.class, "/add/com/activity", "add", null, -1, -2147483648));
    // Differs from "/cost/card/activity" only in its first segment, so the two sit in different
    // groups and resolve to AddCostcardActivity and CostCardActivity respectively.
    atlas.put("/add/cost/card/activity", RouteMeta.build(RouteType.ACTIVITY, AddCostcardActivity.class, "/add/cost/card/activity", "add", null, -1, -2147483648));
    // Opens AddCreditActivity, while the "/credit/..." paths in the credit group open the listing,
    // detail and record screens.
    atlas.put("/add/credit/activity", RouteMeta.build(RouteType.ACTIVITY, AddCreditActivity.class, "/add/credit/activity", "add", null, -1, -2147483648));
    // The five scheme paths (cycle, shift, time, worker, work) each map to their own attendance
    // activity. The word order differs from the class names; for example,
    // "/add/cycle/scheme/activity" opens AddSchemeCycleActivity.
    atlas.put("/add/cycle/scheme/activity", RouteMeta.build(RouteType.ACTIVITY, AddSchemeCycleActivity.class, "/add/cycle/scheme/activity", "add", null, -1, -2147483648));
    atlas.put("/add/employee/attendance/activity", RouteMeta.build(RouteType.ACTIVITY, AddEmployAttendanceActivity.class, "/add/employee/attendance/activity", "add", null, -1, -2147483648));
    atlas.put("/add/group/activity", RouteMeta.build(RouteType.ACTIVITY, AddGroupActivity.class, "/add/group/activity", "add", null, -1, -2147483648));
    // "/add/level/activity" opens the member-level AddLevelActivity. The employee level screen is
    // reached through "/add/staff/level/activity" instead.
    atlas.put("/add/level/activity", RouteMeta.build(RouteType.ACTIVITY, AddLevelActivity.class, "/add/level/activity", "add", null, -1, -2147483648));
    atlas.put("/add/lunch/box/activity", RouteMeta.build(RouteType.ACTIVITY, AddLunchBoxActivity.class, "/add/lunch/box/activity", "add", null, -1, -2147483648));
    // "/add/materail/activity" and "/add/materail/type/activity" share a prefix but are whole,
    // distinct keys, so neither put overwrites the other.
    atlas.put("/add/materail/activity", RouteMeta.build(RouteType.ACTIVITY, AddMaterailActivity.class, "/add/materail/activity", "add", null, -1, -2147483648));
    atlas.put("/add/materail/type/activity", RouteMeta.build(RouteType.ACTIVITY, AddMaterailTypeActivity.class, "/add/materail/type/activity", "add", null, -1, -2147483648));
    atlas.put("/add/member/activity", RouteMeta.build(RouteType.ACTIVITY, AddMemberActivity.class, "/add/member/activity", "add", null, -1, -2147483648));
    // New department and other-store routes both open activities from the depinfo package, under
    // separate keys.
    atlas.put("/add/new/dep/activity", RouteMeta.build(RouteType.ACTIVITY, AddNewDepActivity.class, "/add/new/dep/activity", "add", null, -1, -2147483648));
    atlas.put("/add/other/store/activity", RouteMeta.build(RouteType.ACTIVITY, AddOtherStoreActivity.class, "/add/other/store/activity", "add", null, -1, -2147483648));
    atlas.put("/add/position/activity", RouteMeta.build(RouteType.ACTIVITY, AddPositionActivity.class, "/add/position/activity", "add", null, -1, -2147483648));
    atlas.put("/add/prefer/activity", RouteMeta.build(RouteType.ACTIVITY, AddPreferActivity.class, "/add/prefer/activity", "add", null, -1, -2147483648));
    atlas.put("/add/receive/account/activity", RouteMeta.build(RouteType.ACTIVITY, AddReceiveAccountActivity.class, "/add/receive/account/activity", "add", null, -1, -2147483648));
    // The four "/add/sale/..." keys each open a different marketing activity. The third segment
    // (maizeng, prefer, second, tejia) alone tells them apart.
    atlas.put("/add/sale/maizeng/activity", RouteMeta.build(RouteType.ACTIVITY, AddSaleMaiZengActivity.class, "/add/sale/maizeng/activity", "add", null, -1, -2147483648));
    atlas.put("/add/sale/prefer/activity", RouteMeta.build(RouteType.ACTIVITY, AddSalePreferActivity.class, "/add/sale/prefer/activity", "add", null, -1, -2147483648));
    atlas.put("/add/sale/second/promotion/activity", RouteMeta.build(RouteType.ACTIVITY, AddSaleSecondPromotionActivity.class, "/add/sale/second/promotion/activity", "add", null, -1, -2147483648));
    atlas.put("/add/sale/tejia/activity", RouteMeta.build(RouteType.ACTIVITY, AddSaleTejiaActivity.class, "/add/sale/tejia/activity", "add", null, -1, -2147483648));
    // Opens AddSchemeShiftActivity; see the scheme note above for how these path words map to
    // class names.
    atlas.put("/add/shift/scheme/activity", RouteMeta.build(RouteType.ACTIVITY, AddSchemeShiftActivity.class, "/add/shift/scheme/activity", "add", null, -1, -2147483648));
    // "/add/staff/activity", "/add/staff/face/activity" and "/add/staff/level/activity" are three
    // independent keys opening three different classes.
    atlas.put("/add/staff/activity", RouteMeta.build(RouteType.ACTIVITY, AddStaffActivity.class, "/add/staff/activity", "add", null, -1, -2147483648));
    atlas.put("/add/staff/face/activity", RouteMeta.build(RouteType.ACTIVITY, AddStaffFaceActivity.class, "/add/staff/face/activity", "add", null, -1, -2147483648));
    atlas.put("/add/staff/level/activity", RouteMeta.build(RouteType.ACTIVITY, AddStaffLevelActivity.class, "/add/staff/level/activity", "add", null, -1, -2147483648));
    atlas.put("/add/storage/activity", RouteMeta.build(RouteType.ACTIVITY, AddStorageActivity.class, "/add/storage/activity", "add", null, -1, -2147483648));
    atlas.put("/add/supplier/activity", RouteMeta.build(RouteType.ACTIVITY, AddSupplierActivity.class, "/add/supplier/activity", "add", null, -1, -2147483648));
    // Single-table counterpart of the batch route at the top of this list.
    atlas.put("/add/table/activity", RouteMeta.build(RouteType.ACTIVITY, AddTableActivity.class, "/add/table/activity", "add", null, -1, -2147483648));
    // The only entry here whose destination comes from the takeaway package.
    atlas.put("/add/takeaway/dish/activity", RouteMeta.build(RouteType.ACTIVITY, AddTakeawayDishActivity.class, "/add/takeaway/dish/activity", "add", null, -1, -2147483648));
    atlas.put("/add/time/scheme/activity", RouteMeta.build(RouteType.ACTIVITY, AddSchemeTimeActivity.class, "/add/time/scheme/activity", "add", null, -1, -2147483648));
    atlas.put("/add/unit/activity", RouteMeta.build(RouteType.ACTIVITY, AddUnitActivity.class, "/add/unit/activity", "add", null, -1, -2147483648));
    // "/add/work/scheme/activity" and "/add/worker/scheme/activity" differ only by "er" in the
    // second segment. They open AddWorkSchemeActivity and AddSchemeWorkerActivity respectively.
    atlas.put("/add/work/scheme/activity", RouteMeta.build(RouteType.ACTIVITY, AddWorkSchemeActivity.class, "/add/work/scheme/activity", "add", null, -1, -2147483648));
    atlas.put("/add/worker/scheme/activity", RouteMeta.build(RouteType.ACTIVITY, AddSchemeWorkerActivity.class, "/add/worker/scheme/activity", "add", null, -1, -2147483648));
  }
}
