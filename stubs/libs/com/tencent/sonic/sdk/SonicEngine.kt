// Stands in for Tencent Sonic's SonicEngine (com.tencent.sonic.sdk): the process-wide engine that
// makes sessions, one per URL at a time.
package com.tencent.sonic.sdk

import java.util.concurrent.ConcurrentHashMap

class SonicEngine private constructor(val runtime: SonicRuntime, val config: SonicConfig) {

    private val sessions = ConcurrentHashMap<String, SonicSession>()

    /** A session for [url]; null while another session of the same URL is alive. */
    fun createSession(url: String, sessionConfig: SonicSessionConfig): SonicSession? {
        val session = SonicSession(url, sessionConfig)
        // Sessions are keyed by the exact URL string, not by an id Sonic derives from the URL, and
        // no preloaded session is ever handed out.
        return if (sessions.putIfAbsent(url, session) == null) session else null
    }

    internal fun removeSession(session: SonicSession) {
        sessions.remove(session.url, session)
    }

    companion object {
        @Volatile
        private var instance: SonicEngine? = null

        /** Whether the engine exists. */
        @JvmStatic
        fun isGetInstanceAllowed(): Boolean = instance != null

        @JvmStatic
        @Synchronized
        fun createInstance(runtime: SonicRuntime, config: SonicConfig): SonicEngine =
            instance ?: SonicEngine(runtime, config).also { instance = it }

        @JvmStatic
        fun getInstance(): SonicEngine = checkNotNull(instance) { "SonicEngine.createInstance was not called" }
    }
}
