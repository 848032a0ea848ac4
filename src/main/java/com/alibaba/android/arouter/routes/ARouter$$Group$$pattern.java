/*
 * Adds the pattern group's single route, an activity, to the path table given to loadInto. It is
 * keyed by its mixed-case path, with a lowercase copy stored in RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.allania.patterns.ui.activity.PatternStoreActivity;

import java.util.Map;

public class ARouter$$Group$$pattern implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/pattern/activity/PatternStoreActivity", RouteMeta.build(RouteType.ACTIVITY, PatternStoreActivity.class, "/pattern/activity/patternstoreactivity", "pattern", null, -1, Integer.MIN_VALUE));
  }
}
