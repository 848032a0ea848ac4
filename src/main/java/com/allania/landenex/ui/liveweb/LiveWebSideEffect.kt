package com.allania.landenex.ui.liveweb

/**
 * Sealed, so a when over these effects must cover both cases or add an else branch.
 */
sealed class LiveWebSideEffect {
    data object BehaviorStateExpanded: LiveWebSideEffect()

    data object BehaviorStateHidden: LiveWebSideEffect()

    /** A step of taking the site live, named as LiveStreamNextFragment shows it. */
    data class StreamStatus(val status: String): LiveWebSideEffect()

    data object StreamReady: LiveWebSideEffect()
}
