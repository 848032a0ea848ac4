package com.cylalia.buzzee.common.utils

/**
 * Int addition that wraps on overflow, so Int.MAX_VALUE plus 1 gives Int.MIN_VALUE.
 */
class PlusOperation : (Int, Int) -> Int {
    override operator fun invoke(p1: Int, p2: Int): Int {
        return p1 + p2
    }
}
