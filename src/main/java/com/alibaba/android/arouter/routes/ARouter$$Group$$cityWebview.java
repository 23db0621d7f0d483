/*
 * Puts the two cityWebview routes into the caller's map, one for GoogleWebActivity and one for
 * CommonWebActivity, each as an activity with no typed parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galdara.commonbase.web.CommonWebActivity;
import com.galdara.commonbase.web.GoogleWebActivity;

import java.util.Map;

public class ARouter$$Group$$cityWebview implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The null argument attaches no parameter-type map, the priority is -1 and the extra is
    // Integer.MIN_VALUE.
    atlas.put("/cityWebview/googleweb", RouteMeta.build(RouteType.ACTIVITY, GoogleWebActivity.class, "/citywebview/googleweb", "citywebview", null, -1, -2147483648));
    atlas.put("/cityWebview/webview", RouteMeta.build(RouteType.ACTIVITY, CommonWebActivity.class, "/citywebview/webview", "citywebview", null, -1, -2147483648));
  }
}
