/*
 * Holds process-wide engines in companion state; initEngines must run before either lateinit
 * property is read, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.component.dxhyttoutils.lib.api

import com.component.dxhyttoutils.lib.listener.IHyttoAppActionEngine
import com.component.dxhyttoutils.lib.listener.IHyttoAppDataEngine

class HyttoApi {

    companion object {
        val instance = HyttoApi()

        lateinit var appActionEngine: IHyttoAppActionEngine

        lateinit var appDataEngine: IHyttoAppDataEngine

        /**
         * 主动在合适的时候调用，注入engine
         */
        @JvmStatic
        fun initEngines(
            appActionEngine: IHyttoAppActionEngine,
            appDataEngine: IHyttoAppDataEngine
        ) {

            // this is the companion, so a second call replaces both shared engines.
            this.appActionEngine = appActionEngine

            this.appDataEngine = appDataEngine

        }
    }

}
