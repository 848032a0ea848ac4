/*
 * A site's rule data with a basic level and an optional special command, both Parcelable and
 * Serializable.
 */
package com.cylalia.buzzee.common.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Keep
@Parcelize
data class RuleData(
    var site: String = "",//站点
    var basicLevel: BasicLevel = BasicLevel(),
    var specialCommand: SpecialCommand? = null,//特例命令
) : Serializable, Parcelable
