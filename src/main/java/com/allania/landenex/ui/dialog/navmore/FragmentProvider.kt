/*
 * Lambda that always returns the fragment it was built with.
 */
package com.allania.landenex.ui.dialog.navmore

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
