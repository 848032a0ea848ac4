/*
 * Registers one provider, keyed by the fully qualified interface name rather than a path, so that
 * interface resolves to _DXABTestProviderImpl.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.component.dxfunctionkits.firebase._DXABTestProviderImpl;

import java.util.Map;

public class ARouter$$Providers$$dxFunctionKits implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The group stored here is "DXABTest", while the DXABTest route group stores "dxabtest".
    providers.put("com.component.firebase.listener.IDXABTestProvider", RouteMeta.build(RouteType.PROVIDER, _DXABTestProviderImpl.class, "/DXABTest/DXABTestProviderImpl", "DXABTest", null, -1, Integer.MIN_VALUE));
  }
}
