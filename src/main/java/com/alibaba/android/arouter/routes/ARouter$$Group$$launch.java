/*
 * Adds the single route of the launch group to the caller's map. Unlike most groups here, it is a
 * FRAGMENT route and names ContainerFragment rather than an activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galdara.commonbase.launch.fragment.ContainerFragment;

import java.util.Map;

public class ARouter$$Group$$launch implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key is /launch/containerFragment, while the stored path is all lowercase.
    atlas.put("/launch/containerFragment", RouteMeta.build(RouteType.FRAGMENT, ContainerFragment.class, "/launch/containerfragment", "launch", null, -1, -2147483648));
  }
}
