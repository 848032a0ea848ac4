package com.cylalia.buzzee.common.achievement

/**
 * The server's answer envelope, the one class of common.network.base under this package's name.
 */
typealias BaseResponse<T> = com.cylalia.buzzee.common.network.base.BaseResponse<T>
