// Stands in for drake Net's request tag helpers (com.drake.net.request, compiled name `a`): the
// response type on a request builder, and the converter of a sent request.
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import okhttp3.Request
import kotlin.reflect.KType

/** Records the type the response is to be converted to. */
fun Request.Builder.a(type: KType): Request.Builder = tag(KType::class.java, type)

/** The converter of this request: the one set in NetConfig. */
fun Request.a(): NetConverter = tag(NetConverter::class.java) ?: NetConfig.converter
