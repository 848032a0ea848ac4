/*
 * Returns the fragment it was built with, as a fragment producer.
 */
package com.allania.landenex.ui.dialog.navmore

import androidx.fragment.app.Fragment

class KoinFragmentProvider(
    val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
