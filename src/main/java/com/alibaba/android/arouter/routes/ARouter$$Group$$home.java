/*
 * Fills the caller's map with the three home routes, for MainActivity, AllServiceActivity and
 * HomeSearchActivity, all as activities in the lowercase group home. loadInto only adds entries
 * and never clears the map, so it can run after other groups have filled the same map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galdara.commonbase.function.activity.AllServiceActivity;
import com.galdara.commonbase.function.activity.HomeSearchActivity;
import com.galdara.commonbase.launch.activity.MainActivity;

import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/home/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/home/mainactivity", "home", null, -1, -2147483648));
    atlas.put("/home/allService", RouteMeta.build(RouteType.ACTIVITY, AllServiceActivity.class, "/home/allservice", "home", null, -1, -2147483648));
    atlas.put("/home/search", RouteMeta.build(RouteType.ACTIVITY, HomeSearchActivity.class, "/home/search", "home", null, -1, -2147483648));
  }
}
