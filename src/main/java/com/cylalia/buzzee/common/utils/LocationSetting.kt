/*
 * Object holding only a private tag set to its simple class name.
 */
package com.cylalia.buzzee.common.utils

object LocationSetting {
    private val tag: String = LocationSetting::class.java.simpleName
}
