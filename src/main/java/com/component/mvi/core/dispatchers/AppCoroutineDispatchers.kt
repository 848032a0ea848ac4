/*
 * Declares an interface for coroutine dispatcher providers; it has no members.
 */
package com.component.mvi.core.dispatchers

interface AppCoroutineDispatchers
