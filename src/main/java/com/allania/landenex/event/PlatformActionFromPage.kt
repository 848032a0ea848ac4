/*
 * Sealed hierarchy naming the page a platform action comes from; each of its four cases carries a
 * PlatformActionType, which defaults to Add.
 */
package com.allania.landenex.event

sealed class PlatformActionFromPage {
    data class Home(val type: PlatformActionType = PlatformActionType.Add) : PlatformActionFromPage()
    data class PlatformLoginDialog(val type: PlatformActionType = PlatformActionType.Add) :
        PlatformActionFromPage()

    data class NavMoreDialog(val type: PlatformActionType = PlatformActionType.Add) :
        PlatformActionFromPage()

    data class Setting(val type: PlatformActionType = PlatformActionType.Add) :
        PlatformActionFromPage()
}
