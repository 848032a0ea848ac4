/*
 * A mutable holder pairing an event id with optional element content.
 */
package com.component.dxhyttoutils.lib.bean

class HyttoLogContentBean constructor(
    var event_id: String = "",
    var element_content: String? = null
)
