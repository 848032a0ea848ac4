/*
 * Registers the DXABTest group's only route, a provider, by putting its RouteMeta into the path
 * table passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.component.dxfunctionkits.firebase._DXABTestProviderImpl;

import java.util.Map;

public class ARouter$$Group$$DXABTest implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps mixed case, while the path and group stored in the RouteMeta are lowercase.
    atlas.put("/DXABTest/DXABTestProviderImpl", RouteMeta.build(RouteType.PROVIDER, _DXABTestProviderImpl.class, "/dxabtest/dxabtestproviderimpl", "dxabtest", null, -1, Integer.MIN_VALUE));
  }
}
