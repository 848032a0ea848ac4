/*
 * Always returns the one wrapped fragment instance on every call.
 */
package com.allania.landenex.ui.liveweb

import androidx.fragment.app.Fragment

class FragmentViewModelOwner(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
