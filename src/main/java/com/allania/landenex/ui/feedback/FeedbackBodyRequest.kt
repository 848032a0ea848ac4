/*
 * Holds the feedback inlet, content, pf and selected options, and when invoked with a BodyRequest
 * passes all four to its g method as a single map.
 */
package com.allania.landenex.ui.feedback

import com.drake.net.request.BodyRequest

private class FeedbackBodyRequest(
    private val inlet: String,
    private val content: String,
    private val pf: String,
    private val feedbackOptions: List<String>
) : (BodyRequest) -> Unit {

    override fun invoke(request: BodyRequest) {
        request.g(
            mapOf(
                "inlet" to inlet,
                "content" to content,
                "pf" to pf,
                "feedbackOption" to feedbackOptions
            ),
        )


    }

}
