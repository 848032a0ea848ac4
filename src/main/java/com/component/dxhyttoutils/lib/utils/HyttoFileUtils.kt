/*
 * A singleton object declared with no body and no members.
 */
package com.component.dxhyttoutils.lib.utils

object HyttoFileUtils
