/*
 * Pairs a SpecialData with a ToyIdType and an enable flag that is on by default.
 */
package com.cylalia.buzzee.common.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Java serialization succeeds only if the SpecialData and ToyIdType objects are serializable too.
 */
@Keep
data class SpecialCommand(
    var data: SpecialData = SpecialData(),
    var enable: Boolean = true,
    var toyIdType: ToyIdType = ToyIdType(),
) : Serializable
