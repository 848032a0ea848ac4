/*
 * Both are plain vars, so a test can reassign them at run time.
 */
package com.component.dxhttp.test

/** The hosts the test screens send their requests to (a test points them at its own server). */
object TestHosts {
    var serviceHost = "https://test10.service-host.example"
    var apiHost = "https://test10.api.example"
}
