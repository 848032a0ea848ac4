/*
 * Four-state lifecycle of an update: idle, running, succeeded or failed.
 */
package com.cylalia.buzzee.toy.ui.dfu

sealed class DfuStatus {
    data object Normal : DfuStatus()

    data object Upgrading : DfuStatus()

    data object Success : DfuStatus()

    data object Failed : DfuStatus()

}
