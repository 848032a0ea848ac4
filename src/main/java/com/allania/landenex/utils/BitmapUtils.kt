/*
 * Declares a singleton object that holds no members or state.
 */
package com.allania.landenex.utils

object BitmapUtils {

}
