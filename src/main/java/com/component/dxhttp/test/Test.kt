/*
 * Data holder with defaulted platform and version strings, e.g. Test().
 */
package com.component.dxhttp.test

data class Test (val pf: String = "surfease-ios", val ver: String = "9.9.9")
