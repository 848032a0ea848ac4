/*
 * Gson type token that carries the type Any, for use where Gson needs a Type.
 */
package com.cylalia.buzzee.common.ktx

import com.google.gson.reflect.TypeToken

class JsonTypeToken : TypeToken<Any>()
