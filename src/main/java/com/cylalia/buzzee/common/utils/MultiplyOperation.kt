/*
 * Int multiplication that wraps on overflow, so 100000 times 100000 gives 1410065408.
 */
package com.cylalia.buzzee.common.utils

class MultiplyOperation : (Int, Int) -> Int {
    override operator fun invoke(p1: Int, p2: Int): Int {
        return p1 * p2
    }
}
