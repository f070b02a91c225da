/*
 * Supplies the only route of the "score" group: loadInto writes "/score/record/activity" into the
 * given map, paired with a RouteMeta that names ScoreRecordActivity as an activity destination.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.member.record.ScoreRecordActivity;

import java.util.Map;

public class ARouter$$Group$$score implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/score/record/activity", RouteMeta.build(RouteType.ACTIVITY, ScoreRecordActivity.class, "/score/record/activity", "score", null, -1, Integer.MIN_VALUE));
  }
}
