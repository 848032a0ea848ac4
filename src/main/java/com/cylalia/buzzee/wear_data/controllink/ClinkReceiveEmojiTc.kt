/*
 * Holds a single emoji string, and @Keep stops code shrinking from renaming its field.
 */
package com.cylalia.buzzee.wear_data.controllink

import androidx.annotation.Keep

@Keep
data class ClinkReceiveEmojiTc(
    var emoji: String
)
