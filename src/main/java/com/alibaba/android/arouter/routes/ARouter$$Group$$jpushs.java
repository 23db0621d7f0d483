/*
 * Registers the jpushs group in the map passed in; its only route, /jpushs/messageActivity, opens
 * MessageActivity as an activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galdara.commonbase.my.activity.MessageActivity;

import java.util.Map;

public class ARouter$$Group$$jpushs implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The stored path is messageactivity in lowercase, while the map key keeps messageActivity.
    atlas.put("/jpushs/messageActivity", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/jpushs/messageactivity", "jpushs", null, -1, -2147483648));
  }
}
