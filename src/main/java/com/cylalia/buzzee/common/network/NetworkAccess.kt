package com.cylalia.buzzee.common.network

/** The shared client (see [network]). */
fun getNetwork(): NetworkUtil = NetworkUtil.getInstance()
