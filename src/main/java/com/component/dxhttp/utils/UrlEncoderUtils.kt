/*
 * Holds a companion hex-digit check; constructing the class always throws.
 */
package com.component.dxhttp.utils

class UrlEncoderUtils {

    companion object Companion {
        fun isHexDigit(c:Char):Boolean{
            // Upper bounds are exclusive: ':' follows '9', 'g' follows 'f' and 'G' follows 'F'.
            return '0' <= c && c < ':' || 'a' <= c && c < 'g' || 'A' <= c && c < 'G'
        }
    }

    init {
        throw IllegalStateException("you can't instantiate me!")
    }
}
