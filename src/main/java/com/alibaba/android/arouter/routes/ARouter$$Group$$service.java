/*
 * Registers the one activity route of the service group, /service/searchTemplate to
 * ServiceTemplateActivity, in the map handed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galdara.commonbase.function.activity.ServiceTemplateActivity;

import java.util.Map;

public class ARouter$$Group$$service implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The stored path searchtemplate is the last segment of the key, lowercased.
    atlas.put("/service/searchTemplate", RouteMeta.build(RouteType.ACTIVITY, ServiceTemplateActivity.class, "/service/searchtemplate", "service", null, -1, -2147483648));
  }
}
