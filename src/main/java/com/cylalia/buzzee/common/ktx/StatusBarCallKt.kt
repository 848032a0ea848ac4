/*
 * Function forms of the status and navigation bar heights, for callers that cannot read
 * properties.
 */
package com.cylalia.buzzee.common.ktx

fun getStatusBarHeight(): Int = statusBarHeight

fun getNavigationBarHeight(): Int = navigationBarHeight
