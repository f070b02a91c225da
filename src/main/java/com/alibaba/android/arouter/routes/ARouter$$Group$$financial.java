/*
 * Registers both "financial" group routes into the map given to loadInto, with the key and path
 * argument matching in each entry. The screen opened comes only from the Class argument, so
 * "/financial/supply/activity" launches StartFinancialActivity despite its different wording.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.financialmanage.FinancialManageActivity;
import com.alvolio.manage.activity.financialmanage.StartFinancialActivity;

import java.util.Map;

public class ARouter$$Group$$financial implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/financial/manage/activity", RouteMeta.build(RouteType.ACTIVITY, FinancialManageActivity.class, "/financial/manage/activity", "financial", null, -1, Integer.MIN_VALUE));
    atlas.put("/financial/supply/activity", RouteMeta.build(RouteType.ACTIVITY, StartFinancialActivity.class, "/financial/supply/activity", "financial", null, -1, Integer.MIN_VALUE));
  }
}
