/*
 * Gson type token that carries the generic type List<Any>.
 */
package com.cylalia.buzzee.common.ktx

import com.google.gson.reflect.TypeToken

class JsonListTypeToken : TypeToken<List<Any>>()
