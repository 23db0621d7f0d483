/*
 * Adds the only route of the function group, /function/zoneChoose, to the caller's map, pointing
 * at ZoneChooseActivity as an activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galdara.commonbase.function.activity.ZoneChooseActivity;

import java.util.Map;

public class ARouter$$Group$$function implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A lookup by key must use the camel-case zoneChoose, because the stored path is zonechoose.
    atlas.put("/function/zoneChoose", RouteMeta.build(RouteType.ACTIVITY, ZoneChooseActivity.class, "/function/zonechoose", "function", null, -1, -2147483648));
  }
}
