// Stands in for drake Net's RequestInterceptor (com.drake.net.interceptor): edits every request
// (headers, parameters) before it is sent.
package com.drake.net.interceptor

import com.drake.net.request.BaseRequest

interface RequestInterceptor {
    fun interceptor(request: BaseRequest)
}
