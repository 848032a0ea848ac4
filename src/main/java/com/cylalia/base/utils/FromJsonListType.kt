package com.cylalia.base.utils

import com.google.gson.reflect.TypeToken

/**
 * Captures List<Any>, so Gson parses a JSON array into a list.
 */
class FromJsonListType : TypeToken<List<Any>>()
