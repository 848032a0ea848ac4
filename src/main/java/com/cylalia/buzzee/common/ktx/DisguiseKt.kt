/*
 * Marks a view's activity window with FLAG_SECURE when disguise mode is on. The flag is only ever
 * added here, never cleared.
 */
package com.cylalia.buzzee.common.ktx

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import android.view.WindowManager

/**
 * In disguise mode the window of [view] is kept out of the recent-apps preview and screenshots
 * (AppMainActivity passes its decor view).
 */
fun disguisePreview(view: View) {
    if (!isToDisguise()) return
    var context = view.context
    // Unwraps context wrappers until it reaches an Activity or a context that is not a wrapper; a
    // view with no activity is left alone.
    while (context !is Activity && context is ContextWrapper) context = context.baseContext
    (context as? Activity)?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
}
