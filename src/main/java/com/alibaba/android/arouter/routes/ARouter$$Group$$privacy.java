/*
 * Puts the one activity route of the privacy group, /privacy/privacyPassword to
 * SettingPrivacyPasswordActivity, into the caller's map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galdara.commonbase.my.activity.realauthentication.SettingPrivacyPasswordActivity;

import java.util.Map;

public class ARouter$$Group$$privacy implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The stored path lowercases privacyPassword to privacypassword, so it is not equal to the map
    // key.
    atlas.put("/privacy/privacyPassword", RouteMeta.build(RouteType.ACTIVITY, SettingPrivacyPasswordActivity.class, "/privacy/privacypassword", "privacy", null, -1, -2147483648));
  }
}
