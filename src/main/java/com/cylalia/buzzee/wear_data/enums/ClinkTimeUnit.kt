/*
 * type is each unit's numeric code, from SECOND 0 through UNLIMITED 2.
 */
package com.cylalia.buzzee.wear_data.enums

/**
 * The unit of a control link's duration.
 */
enum class ClinkTimeUnit(val type: Int) {
    SECOND(0),
    MINUTE(1),
    UNLIMITED(2),
}
