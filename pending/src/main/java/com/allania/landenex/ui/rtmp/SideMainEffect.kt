package com.allania.landenex.ui.rtmp

import com.allania.landenex.ui.dialog.AppEnvironmentDialog

/**
 * Handles the one-off side effects emitted for the main screen.
 */
private fun RtmpMainFragment.sideMainEffect(effect: RtmpMainSideEffect) {
    // Any effect not listed here is ignored.
    when (effect) {
        RtmpMainSideEffect.OnToggleServeEvent -> {
            AppEnvironmentDialog()
                .show(childFragmentManager, "AppEnvironmentDialog")
        }
        is RtmpMainSideEffect.OnToyVibeEvent -> toyVibeViewModel.value.handleVibeEvent(
            effect.event,
            VibeSuccessAction(this),
            VibeFailAction(this)
        )
        else -> {
        }
    }
}
