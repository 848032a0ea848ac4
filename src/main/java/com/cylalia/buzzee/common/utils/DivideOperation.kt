/*
 * Integer division truncating toward zero, so 7 and 2 give 3; a zero divisor throws
 * ArithmeticException.
 */
package com.cylalia.buzzee.common.utils

class DivideOperation : (Int, Int) -> Int {
    override operator fun invoke(p1: Int, p2: Int): Int {
        return p1 / p2
    }
}
