/*
 * Int subtraction that wraps on overflow, so Int.MIN_VALUE minus 1 gives Int.MAX_VALUE.
 */
package com.cylalia.buzzee.common.utils

class MinusOperation : (Int, Int) -> Int {
    override operator fun invoke(p1: Int, p2: Int): Int {
        return p1 - p2
    }
}
