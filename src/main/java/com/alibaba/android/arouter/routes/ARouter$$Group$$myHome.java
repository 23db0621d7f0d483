/*
 * Adds the single route of the myHome group, /myHome/main, to the caller's map as a FRAGMENT route
 * naming NewMyFragment, with the stored group lowercased to myhome.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galdara.commonbase.my.fragment.NewMyFragment;

import java.util.Map;

public class ARouter$$Group$$myHome implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/myHome/main", RouteMeta.build(RouteType.FRAGMENT, NewMyFragment.class, "/myhome/main", "myhome", null, -1, -2147483648));
  }
}
