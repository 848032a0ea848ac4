/*
 * Holds four composable lambdas with empty bodies; invoking any of them draws nothing.
 */
package com.dx.compose.common

import androidx.compose.runtime.Composable

internal object ComposableSingletons {
  val lambda1: @Composable() (() -> Unit) =
      {
      }
  val lambda2: @Composable() (() -> Unit) =
      {
      }
  val lambda3: @Composable() (() -> Unit) =
      {
      }
  val lambda4: @Composable() (() -> Unit) =
      {
      }
}
