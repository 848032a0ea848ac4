package com.cylalia.buzzee.common.repository

import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common.network.RequestMethod

/** A request builder of this method and the path (RulesRepository's `RequestMethod.GET dsl path`). */
infix fun RequestMethod.dsl(path: String): NetRequestBuilder<Any?> = NetRequestBuilder(this, path)
