/*
 * Function object that accepts a nullable BasicLevel and does nothing.
 */
package com.cylalia.buzzee.common.ktx

import com.cylalia.buzzee.common.bean.BasicLevel

object BasicLevelNoopLambda : ((BasicLevel?) -> Unit) {

    override fun invoke(p1: BasicLevel?) {}

}
