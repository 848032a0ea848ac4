/*
 * Runs an articles request in a coroutine tied to the ViewModel's lifecycle and feeds its results
 * into this producer's channel.
 */
package com.landenex.home.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife

import arrow.core.Either

import com.cylalia.buzzee.common.network.RequestMethod
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.achievement.ArticlesData

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Either<NetException, ArticlesData?>>.articlesNetScopeFlow(
    model: ViewModel,
    method: RequestMethod,
    path: String
) {
    model.scopeNetLife {
        this@articlesNetScopeFlow.loadArticles(method, path)
    }
    // Suspends until the channel closes, so the producer stays open for whatever the launched
    // request sends.
    awaitClose()
}
