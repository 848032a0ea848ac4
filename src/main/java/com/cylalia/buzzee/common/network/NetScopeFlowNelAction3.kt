/*
 * Provides a no-op builder action; applying it changes nothing on the request.
 */
package com.cylalia.buzzee.common.network

val NetScopeFlowNelAction3: NetRequestBuilder<*>.() -> Unit = {
}
