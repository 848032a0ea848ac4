// Stands in for Tencent Sonic's SonicSessionConfig (com.tencent.sonic.sdk): per-session settings.
package com.tencent.sonic.sdk

class SonicSessionConfig private constructor(
    val supportLocalServer: Boolean,
    val cacheInterceptor: SonicCacheInterceptor?,
    val connectionInterceptor: SonicSessionConnectionInterceptor?,
) {
    /**
     * Sonic's builder has more settings, such as timeouts and session mode, and this stub's
     * session never reads supportLocalServer.
     */
    class Builder {
        private var supportLocalServer = false
        private var cacheInterceptor: SonicCacheInterceptor? = null
        private var connectionInterceptor: SonicSessionConnectionInterceptor? = null

        fun setSupportLocalServer(support: Boolean): Builder = apply { supportLocalServer = support }

        fun setCacheInterceptor(interceptor: SonicCacheInterceptor?): Builder = apply { cacheInterceptor = interceptor }

        fun setConnectionInterceptor(interceptor: SonicSessionConnectionInterceptor?): Builder =
            apply { connectionInterceptor = interceptor }

        fun build(): SonicSessionConfig = SonicSessionConfig(supportLocalServer, cacheInterceptor, connectionInterceptor)
    }
}
