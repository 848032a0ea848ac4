/*
 * Function0 that hands back the fragment it wraps, on every call.
 */
package com.allania.landenex.ui.rtmp

import androidx.fragment.app.Fragment

class ChatBoxFragmentProvider(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
