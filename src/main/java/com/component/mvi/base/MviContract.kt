/*
 * The three marker interfaces declare nothing. They only bound the type parameters, so a view and
 * its view model agree on one intent, state and event type. Intents go in through processIntent,
 * and states and events come back as separate Flows.
 */
package com.component.mvi.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow

/** Something the user asks a screen to do. */
interface MviIntent

/** What a screen shows. */
interface MviViewState

/** A one-time event for a screen (a navigation, a toast). */
interface MviSingleEvent

/**
 * A screen's model: takes the screen's intents, and offers its states and one-time events.
 */
interface MviViewModel<I : MviIntent, S : MviViewState, E : MviSingleEvent> {

    fun processIntent(intent: I)

    fun stateFlow(): Flow<S>

    fun singleEventFlow(): Flow<E>
}

/**
 * A screen: gives its intents, and draws each state and handles each one-time event as they come.
 */
interface MviView<I : MviIntent, S : MviViewState, E : MviSingleEvent> {

    fun intents(): Flow<I>

    /**
     * render and handleSingleEvent take no arguments, so an implementation has to reach the
     * current state or event itself.
     */
    fun render()

    fun handleSingleEvent()
}

/**
 * A view model that dispatches values of type T to its screen; each subclass keeps its own flow.
 */
abstract class MviDispatcherViewModel<T> : ViewModel()
