/*
 * Adds the single activity route of the tests group, /tests/RetrievePassword to
 * RetrievePasswordAuthenticationActivity, to the caller's map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galdara.commonbase.user.activity.RetrievePasswordAuthenticationActivity;

import java.util.Map;

public class ARouter$$Group$$tests implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps RetrievePassword capitalised, while the stored path and group are lowercase.
    atlas.put("/tests/RetrievePassword", RouteMeta.build(RouteType.ACTIVITY, RetrievePasswordAuthenticationActivity.class, "/tests/retrievepassword", "tests", null, -1, -2147483648));
  }
}
