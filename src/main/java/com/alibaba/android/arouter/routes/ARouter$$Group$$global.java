/*
 * Registers the single activity route of the global group, /global/pictureselect to
 * PictureSelectActivity, in the map handed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galdara.commonbase.element.activity.PictureSelectActivity;

import java.util.Map;

public class ARouter$$Group$$global implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Putting a key that is already present replaces the earlier RouteMeta rather than adding a
    // second one.
    atlas.put("/global/pictureselect", RouteMeta.build(RouteType.ACTIVITY, PictureSelectActivity.class, "/global/pictureselect", "global", null, -1, -2147483648));
  }
}
