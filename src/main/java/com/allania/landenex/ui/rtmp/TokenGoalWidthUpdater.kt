package com.allania.landenex.ui.rtmp

internal class TokenGoalWidthUpdater(
    private val fragment: RtmpMainFragment
) : (Boolean) -> Unit {
    /**
     * True gives width 0, which means match constraint. False gives -2, which is WRAP_CONTENT.
     * Reassigning the layout params triggers a new layout.
     */
    override fun invoke(matchConstraint: Boolean) {
        val tokenGoalView = fragment.binding.livingView.tokenGoalView
        val layoutParams = tokenGoalView.layoutParams
        layoutParams.width = if (matchConstraint) 0 else -2
        tokenGoalView.layoutParams = layoutParams
    }
}
