/*
 * Fills DXABTestApi's autowired provider for ARouter. When DXABTestApi calls inject, ARouter looks
 * up an IDXABTestProvider by type and stores it in the object's static field.
 */
package com.component.firebase

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.component.firebase.listener.IDXABTestProvider

/**
 * Injects the @Autowired fields of DXABTestApi. */
class `DXABTestApi$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as DXABTestApi?
    DXABTestApi.abTestProvider = ARouter.getInstance().navigation(IDXABTestProvider::class.java)
  }
}
