/*
 * Registers the app module's route groups with ARouter: loadInto fills the map it is given with
 * each group name, the first segment of a route path such as /home/..., mapped to the class that
 * registers that group's routes. Only classes go in here, so a group's own routes are loaded when
 * a path in that group is first used.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The app's route groups, by the group name their paths start with.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each key must equal the group part of the matching @Route paths. Map.put on a key already
    // present replaces the earlier class.
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("circleim", ARouter$$Group$$circleim.class);
    routes.put("cityService", ARouter$$Group$$cityService.class);
    routes.put("cityWebview", ARouter$$Group$$cityWebview.class);
    routes.put("commentMessage", ARouter$$Group$$commentMessage.class);
    routes.put("function", ARouter$$Group$$function.class);
    routes.put("global", ARouter$$Group$$global.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("jpusho", ARouter$$Group$$jpusho.class);
    routes.put("jpushs", ARouter$$Group$$jpushs.class);
    routes.put("launch", ARouter$$Group$$launch.class);
    routes.put("likeMessage", ARouter$$Group$$likeMessage.class);
    routes.put("message", ARouter$$Group$$message.class);
    routes.put("my", ARouter$$Group$$my.class);
    routes.put("myHome", ARouter$$Group$$myHome.class);
    routes.put("password", ARouter$$Group$$password.class);
    routes.put("privacy", ARouter$$Group$$privacy.class);
    routes.put("real", ARouter$$Group$$real.class);
    routes.put("service", ARouter$$Group$$service.class);
    routes.put("systemMessage", ARouter$$Group$$systemMessage.class);
    routes.put("test", ARouter$$Group$$test.class);
    routes.put("tests", ARouter$$Group$$tests.class);
    routes.put("user", ARouter$$Group$$user.class);
    routes.put("verifyPrivacy", ARouter$$Group$$verifyPrivacy.class);
  }
}
