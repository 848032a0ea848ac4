/*
 * Registers two engines with HyttoApi. The action engine only logs each action name it receives.
 * The data engine always reports the same app code, so the Hytto library identifies this app with
 * that one fixed value.
 */
package com.cylalia.buzzee.common.dxacrchkit

import com.component.dxhyttoutils.lib.api.HyttoApi
import com.component.dxhyttoutils.lib.data.HyttoEum
import com.component.dxhyttoutils.lib.listener.IHyttoAppActionEngine
import com.component.dxhyttoutils.lib.listener.IHyttoAppDataEngine
import com.cylalia.base.utils.LogKit

/**
 * Hands the Hytto kit this app's engines (HyttoApi: "inject the engines at a suitable time");
 * App.onCreate calls it first, before anything reads HyttoApi.
 */
object HyttoKit {
    @JvmStatic
    fun initHytto() {
        HyttoApi.initEngines(
            object : IHyttoAppActionEngine {
                override fun performAction(action: String) {
                    LogKit.d("HyttoKit action: $action")
                }
            },
            object : IHyttoAppDataEngine {
                // The same enum constant is returned on every call; nothing here varies it by
                // build or device.
                override fun getAppCode() = HyttoEum.AppCode.STREAM_MASTER
            },
        )
    }
}
