/*
 * Registers the password group in the map passed to loadInto; its one activity route,
 * /password/login, points at LoginActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galdara.commonbase.user.activity.LoginActivity;

import java.util.Map;

public class ARouter$$Group$$password implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the stored path are the same string here.
    atlas.put("/password/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/password/login", "password", null, -1, -2147483648));
  }
}
