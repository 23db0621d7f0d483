/*
 * Fills the caller's route map with the single entry of the circleim group, which sends the path
 * /circleim/privateletter to the MessageCenter activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galdara.commonbase.my.activity.MessageCenter;

import java.util.Map;

public class ARouter$$Group$$circleim implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Here the key and the stored path match exactly, and both are lowercase.
    atlas.put("/circleim/privateletter", RouteMeta.build(RouteType.ACTIVITY, MessageCenter.class, "/circleim/privateletter", "circleim", null, -1, -2147483648));
  }
}
