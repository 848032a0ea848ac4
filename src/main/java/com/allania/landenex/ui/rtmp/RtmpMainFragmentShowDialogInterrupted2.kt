/*
 * Handler for the interrupted dialog that gives up on the stream. It tracks the
 * failed-interruption event, ends the broadcast, pops this fragment's back stack and then
 * navigates to the home screen.
 */
package com.allania.landenex.ui.rtmp

import androidx.navigation.fragment.findNavController
import com.allania.landenex.ui.dialog.interrupted.DialogInterrupted
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.navgation.AppNavigation
import com.cylalia.buzzee.common.navgation.navigate
import com.cylalia.buzzee.wear_data.tracker.TrackEvent

internal class RtmpMainFragmentShowDialogInterrupted2(private val fragment: RtmpMainFragment) : (DialogInterrupted) -> Unit {

    /**
     * The dialog argument is not used.
     */
    override fun invoke(it: DialogInterrupted) {
        TrackerManager.trackEvent(TrackEvent.STREAM_INTERRUPTED_FAILED)
        fragment.endBroadcast(false)
        fragment.findNavController().popBackStack()
        navigate(AppNavigation.HomeMain)
    }
}
