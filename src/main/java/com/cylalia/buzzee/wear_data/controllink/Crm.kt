/*
 * Pairs two strings in a data class whose toString prints both.
 */
package com.cylalia.buzzee.wear_data.controllink

data class Crm(val a: String, val b: String) {
    override fun toString(): String {
        return "Crm(a=$a, b=$b)"
    }
}
