/*
 * Fixed stream frame sizes in pixels, width before height; SD is 4:3 and the others are 16:9.
 */
package com.allania.landenex.livestream

enum class StreamResolution(val width: Int, val height: Int) {
    FULL_HD(1920, 1080),
    HD(1280, 720),
    SD(640, 480)
}
