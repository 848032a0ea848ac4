/*
 * A NetRequestBuilder configurator that leaves the builder unchanged, serving as a default.
 */
package com.cylalia.buzzee.common.network

internal object NetScopeFlowStringBuilder : Function1<NetRequestBuilder<Result<Any>>, Unit>{
    override fun invoke(builder: NetRequestBuilder<Result<Any>>) {
        // 默认不做额外配置
    }

}
