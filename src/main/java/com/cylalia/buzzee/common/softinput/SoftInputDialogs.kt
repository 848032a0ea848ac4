/*
 * Asks the input method manager to hide the keyboard tied to this fragment's window token, and
 * does nothing when there is no view.
 */
package com.cylalia.buzzee.common.softinput

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/** Hides the soft keyboard from this fragment's window. */
fun Fragment.hideSoftInput() {
    val token = view?.windowToken ?: return
    (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(token, 0)
}
