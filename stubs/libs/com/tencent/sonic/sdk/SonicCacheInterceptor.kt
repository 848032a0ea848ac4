// Stands in for Tencent Sonic's SonicCacheInterceptor (com.tencent.sonic.sdk): a hook the session
// calls before it loads a page (a() under the name the app overrides).
package com.tencent.sonic.sdk

/**
 * Sonic's interceptor returns a session's cached page data; this a() gets no session and returns
 * nothing.
 */
abstract class SonicCacheInterceptor {
    /** Called when the session is about to load its page. */
    abstract fun a()
}
