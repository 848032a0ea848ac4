package com.cylalia.buzzee.common_bean.exception

/**
 * The network layer's failure as the app's beans see it; one type with com.component.dxhttp's.
 */
class NetException(code: String?, message: String?) : com.component.dxhttp.NetException(code, message)
