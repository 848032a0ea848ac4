/*
 * Returns the fragment's activity per call; requireActivity throws if the fragment is not
 * attached.
 */
package com.allania.landenex.ui.rtmp

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class RtmpMainActivityProvider(
    private val fragment: Fragment,
) : Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
