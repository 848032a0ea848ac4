// Stands in for Tencent Sonic's SonicSessionConnection (com.tencent.sonic.sdk): one fetch of a
// session's page, under the short member names the app overrides: a() disconnect, b() response code,
// c() response headers, e() content length, f() eTag, g() response stream; field c is the stream read.
package com.tencent.sonic.sdk

import android.content.Intent
import java.io.BufferedInputStream

abstract class SonicSessionConnection(
    @JvmField protected val session: SonicSession?,
    @JvmField protected val intent: Intent?,
) {
    /** The response stream being read; a pass-through session opens none. */
    @JvmField
    protected val c: BufferedInputStream? = null

    abstract fun a()
    abstract fun b(): Int
    abstract fun c(): Map<String, List<String>>?
    abstract fun e(): Int
    abstract fun f(): String?
    abstract fun g(): BufferedInputStream?
}
