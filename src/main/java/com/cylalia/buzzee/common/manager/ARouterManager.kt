/*
 * Navigates to a route path from the current activity through navigateTo, and declares a
 * source-only ANIM annotation.
 */
package com.cylalia.buzzee.common.manager

import com.cylalia.buzzee.common.ktx.getCurrentActivity
import com.cylalia.buzzee.common.ktx.navigateTo
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class ARouterManager{

    companion object {

        @JvmStatic
        fun navigate(path: String) {
            getCurrentActivity().navigateTo(path = path)
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class ANIM {
        companion object
    }
}
