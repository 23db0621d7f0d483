/*
 * Adds the single activity route of the systemMessage group, /systemMessage/activity to
 * SystemMessageActivity, to whatever map the caller passes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galdara.commonbase.my.activity.SystemMessageActivity;

import java.util.Map;

public class ARouter$$Group$$systemMessage implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group inside RouteMeta is systemmessage in lowercase, unlike systemMessage in the key.
    atlas.put("/systemMessage/activity", RouteMeta.build(RouteType.ACTIVITY, SystemMessageActivity.class, "/systemmessage/activity", "systemmessage", null, -1, -2147483648));
  }
}
