/*
 * Registers the one activity route of the likeMessage group, /likeMessage/activity to
 * LikeAttentionMsgActivity, in the map given to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galdara.commonbase.my.activity.LikeAttentionMsgActivity;

import java.util.Map;

public class ARouter$$Group$$likeMessage implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group stored in RouteMeta is likemessage in lowercase, while the key segment is
    // likeMessage.
    atlas.put("/likeMessage/activity", RouteMeta.build(RouteType.ACTIVITY, LikeAttentionMsgActivity.class, "/likemessage/activity", "likemessage", null, -1, -2147483648));
  }
}
