/*
 * Pairs each screen orientation with its rotation in degrees.
 */
package com.allania.landenex.livestream

enum class Rotation(val rotation: Int) {
    LANDSCAPE(0),
    PORTRAIT(90),
}
