/*
 * Registers the commentMessage group in whatever map the caller passes, with one activity route,
 * /commentMessage/activity, that opens CommentReplyMessageActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galdara.commonbase.my.activity.CommentReplyMessageActivity;

import java.util.Map;

public class ARouter$$Group$$commentMessage implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path and group inside RouteMeta are lowercased versions of the segments in the key.
    atlas.put("/commentMessage/activity", RouteMeta.build(RouteType.ACTIVITY, CommentReplyMessageActivity.class, "/commentmessage/activity", "commentmessage", null, -1, -2147483648));
  }
}
