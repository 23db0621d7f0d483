/*
 * Registers the two cityService routes, scanner and template, as activity routes in the map passed
 * to loadInto. Both entries carry the lowercase group name cityservice.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galdara.commonbase.function.activity.CityServiceClassifyActivity;
import com.galdara.commonbase.function.activity.ScanCodeActivity;

import java.util.Map;

public class ARouter$$Group$$cityService implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps the capital S of cityService, but the path and group stored in RouteMeta are
    // lowercase.
    atlas.put("/cityService/scaner", RouteMeta.build(RouteType.ACTIVITY, ScanCodeActivity.class, "/cityservice/scaner", "cityservice", null, -1, -2147483648));
    atlas.put("/cityService/template", RouteMeta.build(RouteType.ACTIVITY, CityServiceClassifyActivity.class, "/cityservice/template", "cityservice", null, -1, -2147483648));
  }
}
