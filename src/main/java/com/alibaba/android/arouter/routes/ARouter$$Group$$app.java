/*
 * Adds the app group's three activity routes to the path table passed to loadInto. Each entry
 * pairs a path key with a RouteMeta naming the target class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.landenex.SplashActivity;
import com.landenex.ui.ForbiddenUseActivity;
import com.landenex.ui.app.AppMainActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // After the group come a null parameter-type map, priority -1 and extra value
    // Integer.MIN_VALUE, the same for every entry here.
    atlas.put("/app/activity/AppMainActivity", RouteMeta.build(RouteType.ACTIVITY, AppMainActivity.class, "/app/activity/appmainactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/activity/ForbiddenUseActivity", RouteMeta.build(RouteType.ACTIVITY, ForbiddenUseActivity.class, "/app/activity/forbiddenuseactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/activity/SplashActivity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/app/activity/splashactivity", "app", null, -1, Integer.MIN_VALUE));
  }
}
