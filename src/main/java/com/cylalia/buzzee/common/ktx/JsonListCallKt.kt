package com.cylalia.buzzee.common.ktx

/** The list as JSON; "" for null. */
fun listToJson(list: Collection<*>?): String = list.listToJson()
