// Stands in for Tencent Sonic's SonicSessionConnectionInterceptor (com.tencent.sonic.sdk): supplies the
// connection a session would fetch its page over.
package com.tencent.sonic.sdk

import android.content.Intent

abstract class SonicSessionConnectionInterceptor {
    abstract fun getConnection(session: SonicSession?, intent: Intent?): SonicSessionConnection
}
