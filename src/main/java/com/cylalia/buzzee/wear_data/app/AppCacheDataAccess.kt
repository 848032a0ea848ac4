/*
 * Returns the same single instance as appCacheData and AppCacheData.instance.
 */
package com.cylalia.buzzee.wear_data.app

fun getAppCacheData(): AppCacheData = AppCacheData.instance
