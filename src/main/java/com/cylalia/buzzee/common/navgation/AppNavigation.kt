/*
 * Sealed set of navigation destinations passed to navigate(); most are singletons, while MyToys
 * and ToySearch carry an optional newDevicePage string that defaults to null.
 */
package com.cylalia.buzzee.common.navgation

sealed class AppNavigation {
    data object Login : AppNavigation()
    data object HomeMain : AppNavigation()
    data object NavMore : AppNavigation()
    data object RtmpMain : AppNavigation()
    data object PreviewStream : AppNavigation()
    data object LiveStreamNext : AppNavigation()
    data class MyToys(val newDevicePage: String? = null) : AppNavigation()
    data class ToySearch(val newDevicePage: String? = null) : AppNavigation()
    data object SelectPlatform : AppNavigation()
}
