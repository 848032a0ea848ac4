/*
 * Routes main-screen side effects. A serve toggle opens the app environment dialog, and a toy vibe
 * event goes to the vibe view model with callbacks bound to the fragment. Every other effect is
 * ignored.
 */
package com.allania.landenex.ui.rtmp

import com.allania.landenex.ui.dialog.AppEnvironmentDialog

/**
 * Handles the one-off side effects emitted for the main screen.
 */
internal fun RtmpMainFragment.sideMainEffect(effect: RtmpMainSideEffect) {
    when (effect) {
        RtmpMainSideEffect.OnToggleServeEvent -> {
            AppEnvironmentDialog()
                .show(childFragmentManager, "AppEnvironmentDialog")
        }
        is RtmpMainSideEffect.OnToyVibeEvent -> toyVibeViewModel.onToyVibe(
            effect.event,
            RtmpMainFragmentSideMainEffect1(this),
            finishTask = RtmpMainFragmentSideMainEffect2(this)
        )
        else -> {
        }
    }
}
