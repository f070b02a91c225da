/*
 * Puts one entry into the supplied route table: the path "/face/detect/activity" resolves to
 * FaceDetectActivity as an ACTIVITY route in group "face".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.manage.activity.face.FaceDetectActivity;

import java.util.Map;

public class ARouter$$Group$$face implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/face/detect/activity", RouteMeta.build(RouteType.ACTIVITY, FaceDetectActivity.class, "/face/detect/activity", "face", null, -1, Integer.MIN_VALUE));
  }
}
