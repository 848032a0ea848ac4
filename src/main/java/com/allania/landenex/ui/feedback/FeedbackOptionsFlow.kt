/*
 * Connects an options flow to the feedback state by collecting it with FeedbackOptionsCollector.
 */
package com.allania.landenex.ui.feedback

import arrow.core.Either
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.app.bean.FeedbackOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * Suspends until the flow completes, and each value is reduced as it arrives.
 */
suspend fun CoroutineScope.collectFeedbackOptions(
    flow: Flow<Either<NetException, List<FeedbackOption>>>,
    syntax: SimpleSyntax<FeedbackState, FeedbackSideEffect>
) = flow.collect(FeedbackOptionsCollector(this, syntax))
