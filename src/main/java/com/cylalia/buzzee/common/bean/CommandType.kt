/*
 * Lists command kinds, each paired with its string value; the strings do not always match the
 * constant names, for example TWO_WAVES maps to twowaves.
 */
package com.cylalia.buzzee.common.bean

enum class CommandType(val type: String) {
    EARTHQUAKE("earthquake"),
    FIREWORKS("fireworks"),
    WAVE("wave"),
    PULSE("pulse"),
    RANDOM("random"),
    RANDOM_TIME("randomTime"),
    CLEAR("clear"),
    PAUSE("pause"),
    TWO_WAVES("twowaves"),
    GIVE_CONTROL("giveControl"),

    HEADER("header"),
    DIVIDING_LINE("dividing_line"),
    EMPTY("empty")
}
