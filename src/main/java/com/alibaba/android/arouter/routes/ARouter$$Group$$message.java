/*
 * Adds the single route of the message group, /message/mysetting, to the caller's map, bound to
 * MessageNotification1Activity as an activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galdara.commonbase.my.activity.MessageNotification1Activity;

import java.util.Map;

public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the stored path match exactly here, so no case difference arises.
    atlas.put("/message/mysetting", RouteMeta.build(RouteType.ACTIVITY, MessageNotification1Activity.class, "/message/mysetting", "message", null, -1, -2147483648));
  }
}
