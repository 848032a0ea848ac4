/*
 * Returns the fragment itself as owner, scoping resolved view models to that fragment.
 */
package com.allania.landenex.ui.liveweb

import androidx.fragment.app.Fragment

internal class FragmentOwnerProducer(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
