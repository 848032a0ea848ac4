/*
 * Implements AppCoroutineDispatchers without adding any members or behavior.
 */
package com.component.mvi.core.dispatchers

class DefaultAppCoroutineDispatchers : AppCoroutineDispatchers
