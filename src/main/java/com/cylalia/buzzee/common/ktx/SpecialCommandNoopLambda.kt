/*
 * Function object that accepts a nullable SpecialCommand and does nothing.
 */
package com.cylalia.buzzee.common.ktx

import com.cylalia.buzzee.common.bean.SpecialCommand

object SpecialCommandNoopLambda : ((SpecialCommand?) -> Unit) {
    override fun invoke(p1: SpecialCommand?) = Unit
}
