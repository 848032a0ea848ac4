/*
 * Enumerates two constants, each carrying a lowercase string in its mutable type field.
 */
package com.cylalia.buzzee.wear_data.user.bean

import androidx.annotation.Keep

@Keep
enum class ResponseType(var type: String) {
    CODE("code"), TOKEN("token")
}
