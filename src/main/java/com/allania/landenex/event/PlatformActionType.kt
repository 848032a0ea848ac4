/*
 * Closed set of four singleton platform actions; data objects print their own names from toString.
 */
package com.allania.landenex.event

sealed class PlatformActionType {
    data object Add : PlatformActionType()
    data object Delete : PlatformActionType()
    data object Login : PlatformActionType()
    data object Logout : PlatformActionType()

}
