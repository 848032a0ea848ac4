package com.cylalia.base.utils

import com.google.gson.reflect.TypeToken

/**
 * TypeToken subclass that captures the type Any for Gson.
 */
class FromJsonType2 : TypeToken<Any>()
