/*
 * Holds two process-wide mutable maps keyed by string, storing Long times and String values.
 */
package com.allania.btservice

object ToyConfigHelper {

    val TOY_FUNC_TIME = mutableMapOf<String, Long>()
    val TOY_FUNC_VALUE = mutableMapOf<String, String>()

}
