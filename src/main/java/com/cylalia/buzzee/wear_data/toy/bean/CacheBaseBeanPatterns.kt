package com.cylalia.buzzee.wear_data.toy.bean

/** The base of the cached beans (the patterns module's CacheStreamerBean); it holds no state of its own. */
open class CacheBaseBean
