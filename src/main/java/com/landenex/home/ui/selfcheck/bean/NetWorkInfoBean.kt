/*
 * Collects network check results: two local server entries, three server status entries, and
 * address and route text.
 */
package com.landenex.home.ui.selfcheck.bean

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class NetWorkInfoBean (
    val local_http_serve: LocalHttpServeBean? = null,
    val local_https_serve: LocalHttpServeBean? = null,
    val wss_serve: ServeBean? = null,
    val socketIO_serve: ServeBean? = null,
    val vendor_serve: ServeBean? = null,
    val check_ip: String = "",
    val remote_ip: String = "",
    val trace_route: String = ""
): Parcelable
