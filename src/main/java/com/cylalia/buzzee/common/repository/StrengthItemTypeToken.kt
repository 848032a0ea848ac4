package com.cylalia.buzzee.common.repository

import com.google.gson.reflect.TypeToken
import com.cylalia.buzzee.wear_data.toy.bean.StrengthItemBean

/**
 * Gson type token for StrengthItemBean
 */
class StrengthItemTypeToken : TypeToken<StrengthItemBean?>() {
}
