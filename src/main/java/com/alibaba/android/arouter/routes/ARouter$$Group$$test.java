/*
 * Registers the one route of the test group, /test/login, in the caller's map as an activity route
 * whose destination class is RegisterActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galdara.commonbase.user.activity.RegisterActivity;

import java.util.Map;

public class ARouter$$Group$$test implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/test/login", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/test/login", "test", null, -1, -2147483648));
  }
}
