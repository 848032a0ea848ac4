/*
 * Marker object whose toString shows its name in angle brackets.
 */
package com.garranor.flowext.utils

class Symbol(@JvmField val symbol: String) {
    override fun toString() = "<$symbol>"
}
