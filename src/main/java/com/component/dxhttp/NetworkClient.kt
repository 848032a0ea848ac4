/*
 * Holder for the NetService; it stays null when no global domain was set.
 */
package com.component.dxhttp

class NetworkClient {
    var service: NetService? = null
}
