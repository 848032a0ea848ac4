package com.allania.landenex.ui.webmain

import com.allania.landenex.databinding.FragmentWebMainBinding
import com.cylalia.buzzee.common.utils.RxTimerUtil

/**
 * Runs one of two actions on [fragment]: 0 reloads the web view, any other value restarts the timer.
 */
class WebMainRunnable : Runnable {
    val action: Int
    val fragment: WebMainFragment

    constructor(webMainFragment: WebMainFragment, action: Int) {
        this.action = action
        this.fragment = webMainFragment
    }

    override fun run() {
        when (action) {
            // Action 0 reloads the page in place; any other value, including negatives, restarts
            // the timer.
            0 -> (fragment.binding as FragmentWebMainBinding).webView.reload()
            else -> {
                // The timer is cancelled before it is started again, so each restart begins from a
                // stopped timer rather than alongside one.
                RxTimerUtil.cancel()
                RxTimerUtil.start(fragment)
            }
        }
    }
}
