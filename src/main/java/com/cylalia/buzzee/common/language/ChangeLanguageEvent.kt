/*
 * Marker class with no fields; @Keep stops code shrinking from removing or renaming it.
 */
package com.cylalia.buzzee.common.language

import androidx.annotation.Keep

@Keep
class ChangeLanguageEvent
