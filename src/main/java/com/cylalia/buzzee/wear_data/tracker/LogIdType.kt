/*
 * Holds string log ID constants in an interface companion object, so they are compile-time
 * constants usable without any implementing class.
 */
package com.cylalia.buzzee.wear_data.tracker

interface LogIdType {
    companion object {
        const val foreground = "A0008"
        const val background = "A0007"

        const val PLATFORM = "S0003"

        const val S0006 = "S0006"
        const val S0001 = "S0001"
        const val B0003 = "B0003"

        const val S0007 = "S0007"

        const val S0008 = "S0008"

        const val S0009 = "S0009"
        const val W0002 = "W0002"
    }
}
