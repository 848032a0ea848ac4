/*
 * Keeps a title TextView in step with the current navigation destination, for either a fragment or
 * an activity host chosen by the mode flag. After each destination change the controller calls
 * onDestinationChanged, which casts the stored target by mode and writes the matching string
 * resource, or empty text for any other destination.
 */
package com.landenex.home.ui.main

import android.os.Bundle
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.landenex.home.R

/**
 * Updates the title text when the navigation destination changes.
 * Mode 0 targets a [HomeMainFragment]; any other mode targets a [MainActivity].
 */
class DestinationTitleListener(
    val target: Any,
    val mode: Int
) : NavController.OnDestinationChangedListener {
    
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // The casts below throw ClassCastException when target does not match mode, for example
        // mode 0 paired with a MainActivity.
        when (mode) {
            0 -> {
                val fragment = target as HomeMainFragment
                fragment.binding.tvTitle.text = when (destination.id) {
                    R.id.navigation_home -> fragment.getString(R.string.title_home)
                    R.id.navigation_setting -> fragment.getString(R.string.settings_title_settings)
                    else -> ""
                }
            }
            else -> {
                val activity = target as MainActivity
                val tvTitle: TextView = activity.binding.tvTitle
                tvTitle.text = when (destination.id) {
                    R.id.navigation_home -> activity.getString(R.string.title_home)
                    R.id.navigation_setting -> activity.getString(R.string.settings_title_settings)
                    else -> ""
                }
            }
        }
    }
}
