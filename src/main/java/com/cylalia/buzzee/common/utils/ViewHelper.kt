/*
 * Singleton exposing only a constant version value of zero.
 */
package com.cylalia.buzzee.common.utils

object ViewHelper {
    const val version = 0
}
