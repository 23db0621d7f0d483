/*
 * Adds the single route of the real group, /real/authentication, to the caller's map, opening
 * RealAuthenticationNoActivity as an activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galdara.commonbase.my.activity.realauthentication.RealAuthenticationNoActivity;

import java.util.Map;

public class ARouter$$Group$$real implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The priority of -1 and the extra of Integer.MIN_VALUE match every other route in these
    // groups.
    atlas.put("/real/authentication", RouteMeta.build(RouteType.ACTIVITY, RealAuthenticationNoActivity.class, "/real/authentication", "real", null, -1, -2147483648));
  }
}
