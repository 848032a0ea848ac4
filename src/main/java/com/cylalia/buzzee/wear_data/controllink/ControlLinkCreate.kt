/*
 * Holds a control link's short URL, id, time values and raw status as a Parcelable kept from code
 * shrinking; getStatusType turns the raw status into one of four fixed states.
 */
package com.cylalia.buzzee.wear_data.controllink

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ControlLinkCreate(
    var shortUrl: String = "",
    var id: String = "",
    var time: Int = -1,
    var excessTime: Int = 0,
    var status: Int = 0,
):Parcelable
{
    override fun toString(): String {
        return "ControlLinkCreate(shortUrl=$shortUrl, id=$id, time=$time, excessTime=$excessTime, status=$status)"
    }

    // Maps 0, 1 and 2 to their named states; any other value, such as -1 or 3, gives Unknown
    // instead of failing.
    fun getStatusType(): StatusType {
        return when (status) {
            0 -> StatusType.Created
            1 -> StatusType.Opened
            2 -> StatusType.UnderControl
            else -> StatusType.Unknown

        }
    }

    // Because the interface is sealed, a when over these four objects needs no else branch.
    sealed interface StatusType {
        data object Created: StatusType
        data object Opened: StatusType
        data object UnderControl: StatusType
        data object Unknown: StatusType
    }
}
