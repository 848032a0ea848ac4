/*
 * An empty Serializable class with no fields; @Keep stops shrinking from removing it.
 */
package com.cylalia.buzzee.common.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class ToyIdType : Serializable
