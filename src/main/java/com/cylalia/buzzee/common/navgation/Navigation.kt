/*
 * navigate hands a destination to postEvent rather than navigating directly, and navigateBack pops
 * the fragment's back stack.
 */
package com.cylalia.buzzee.common.navgation

import androidx.navigation.fragment.findNavController

import com.cylalia.buzzee.common.ktx.postEvent
import com.cylalia.buzzee.common.ui.base.BaseFragment

fun navigate(navigation: AppNavigation) {
    postEvent(navigation)
}

fun BaseFragment<*>.navigateBack() {
    // Any Throwable from finding the controller or popping is swallowed, so a failed back does
    // nothing.
    try {
        findNavController().popBackStack()
    } catch (e: Throwable) {
        // navigation failures are ignored
    }
}
