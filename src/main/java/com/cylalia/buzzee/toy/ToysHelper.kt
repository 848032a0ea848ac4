/*
 * Builds a round avatar drawable for a toy that shows the profile's display name. Its text and
 * background colours change with whether the toy is connected.
 */
package com.cylalia.buzzee.toy

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.shapes.OvalShape
import androidx.core.content.res.ResourcesCompat
import com.cylalia.buzzee.common.ktx.getApplication
import com.cylalia.buzzee.common.ktx.getDisplayName
import com.cylalia.buzzee.common.widget.TextDrawable
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

object ToysHelper {
    /**
     * Static for Java callers. A connected toy gets pink text on a white circle, and a
     * disconnected one gets white text on the un-connect colour.
     */
    @JvmStatic
    fun createToyDrawable(profile: ToyProfile?, isConnect: Boolean): TextDrawable {
        val name: String? = profile.getDisplayName()
        // The 48 dp size and 15 sp text are converted with the system display metrics, so at
        // density 3.0 the drawable is 144 px square.
        return TextDrawable.builder()
            .beginConfig()
            .height((48 * Resources.getSystem().displayMetrics.density).toInt())
            .width((48 * Resources.getSystem().displayMetrics.density).toInt())
            .textColor(if (isConnect) Color.parseColor("#FF2D89") else Color.WHITE)
            .fontSize((15 * Resources.getSystem().displayMetrics.scaledDensity).toInt())
            .bold()
            .endConfig()
            .buildRound(
                name,
                ResourcesCompat.getColor(
                    getApplication().resources,
                    if (isConnect) R.color.white else R.color.color_toy_un_connect,
                    null
                )
            )
    }
}
