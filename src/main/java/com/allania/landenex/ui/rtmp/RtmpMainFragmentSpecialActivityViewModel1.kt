package com.allania.landenex.ui.rtmp

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Supplies the host activity as the view model owner; it throws if the fragment is detached.
 */
class RtmpMainFragmentSpecialActivityViewModel1(private val fragment: Fragment) : () -> FragmentActivity {

    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
