/*
 * Holder pairing a nullable integer source with a nullable string value, both null at first.
 */
package com.component.firebase.bean

class DXABTestBean {
    var source: Int? = null
    var value: String? = null
}
