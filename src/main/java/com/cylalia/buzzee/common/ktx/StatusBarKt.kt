/*
 * Reads system bar heights from the framework's dimension resources and sets up edge-to-edge
 * drawing. initStatusBar lets content run under a transparent status bar. adjustStatusBar then
 * pushes a view's content down by that height so it clears the bar.
 */
package com.cylalia.buzzee.common.ktx

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/** The status bar's height in pixels, 0 when the system names none. */
val statusBarHeight: Int
    @SuppressLint("DiscouragedApi", "InternalInsetsAnimationCallback")
    get() = systemDimen("status_bar_height")

/** The navigation bar's height in pixels, 0 when the system names none. */
val navigationBarHeight: Int
    @SuppressLint("DiscouragedApi")
    get() = systemDimen("navigation_bar_height")

@SuppressLint("DiscouragedApi")
private fun systemDimen(name: String): Int {
    // Resources.getSystem() holds framework resources only and does not carry the app's own
    // configuration.
    val resources = Resources.getSystem()
    val id = resources.getIdentifier(name, "dimen", "android")
    // getIdentifier returns 0 for an unknown name, and that maps to a height of 0 rather than an
    // exception.
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

/** Draws the activity under a transparent status bar with light icons, for the dark screens. */
fun initStatusBar(activity: Activity) {
    val window = activity.window ?: return
    // Without this call the layout would stop below the status bar, and content would never show
    // through the transparent colour.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
    // A value of false requests light status bar icons, which stay readable over dark content.
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
}

fun Activity.setupStatusBar() = initStatusBar(this)

/** Puts the status bar's height above the view's own top padding. */
fun adjustStatusBar(view: View) {
    // This adds to the existing top padding, so applying it twice to the same view adds the height
    // twice.
    view.setPadding(view.paddingLeft, view.paddingTop + statusBarHeight, view.paddingRight, view.paddingBottom)
}

fun View.applyStatusBarPadding() = adjustStatusBar(this)

/** The insets controller of the view's window, or null when it is not attached to one. */
fun View.insetsControllerCompat(): WindowInsetsControllerCompat? = ViewCompat.getWindowInsetsController(this)
