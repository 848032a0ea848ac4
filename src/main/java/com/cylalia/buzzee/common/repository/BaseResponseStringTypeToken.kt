/*
 * Gson type token that keeps the full generic type BaseResponse<String?>? available at runtime.
 */
package com.cylalia.buzzee.common.repository

import com.google.gson.reflect.TypeToken
import com.cylalia.buzzee.common.network.base.BaseResponse

class BaseResponseStringTypeToken : TypeToken<BaseResponse<String?>?>() {
}
