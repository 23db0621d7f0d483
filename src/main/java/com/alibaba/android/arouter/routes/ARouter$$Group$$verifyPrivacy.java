/*
 * Adds one activity route for the verifyPrivacy group to the map ARouter passes in, keyed by its
 * path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galdara.commonbase.my.activity.realauthentication.ChangePrivacyPasswordActivity;

import java.util.Map;

public class ARouter$$Group$$verifyPrivacy implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps its mixed case, while the path and group stored in the meta are lowercase.
    atlas.put("/verifyPrivacy/privacyPassword", RouteMeta.build(RouteType.ACTIVITY, ChangePrivacyPasswordActivity.class, "/verifyprivacy/privacypassword", "verifyprivacy", null, -1, -2147483648));
  }
}
