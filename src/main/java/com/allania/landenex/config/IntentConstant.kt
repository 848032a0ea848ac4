/*
 * Declares a singleton object with no members, so it holds no values.
 */
package com.allania.landenex.config

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object IntentConstant
