/*
 * A singleton object that declares no members.
 */
package com.component.dxhttp.utils

object NetLogUtils {
}
