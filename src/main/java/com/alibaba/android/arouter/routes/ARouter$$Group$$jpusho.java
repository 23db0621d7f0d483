/*
 * Adds the one activity route of the jpusho group, /jpusho/jpushDialogActivity, which leads to
 * JpushDialogActivity, to the caller's map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galdara.commonbase.element.activity.JpushDialogActivity;

import java.util.Map;

public class ARouter$$Group$$jpusho implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The stored path lowercases the last segment to jpushdialogactivity, so it differs from the
    // key.
    atlas.put("/jpusho/jpushDialogActivity", RouteMeta.build(RouteType.ACTIVITY, JpushDialogActivity.class, "/jpusho/jpushdialogactivity", "jpusho", null, -1, -2147483648));
  }
}
