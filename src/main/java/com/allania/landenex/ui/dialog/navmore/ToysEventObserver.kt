/*
 * Observer that casts each event-bus payload to ToysEvent and refreshes only on
 * SELECT_CONNECT_TOYS. Its constructors bind refreshToyList for the dialog or updateToyList for
 * the page.
 */
package com.allania.landenex.ui.dialog.navmore

import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.event.ToyEventEnum
import com.cylalia.buzzee.common.event.ToysEvent
import com.cylalia.buzzee.common.ktx.toJson

/**
 * [ToysEvent] 事件观察者。
 *
 * 收到 SELECT_CONNECT_TOYS 事件后刷新玩具列表。
 */
class ToysEventObserver private constructor(private val refresh: () -> Unit) : (Any?)-> Unit {
    constructor(fragment: NavMoreDialogFragment) : this({ fragment.refreshToyList() })

    /** The same observer for the NavMore page. */
    constructor(fragment: NavMoreFragment) : this({ fragment.updateToyList() })

    override fun invoke(t: Any?) {
        LogKit.d("observeOn ${ToysEvent::class.simpleName}: ${t?.toJson()}")
        // The cast throws for null or any other payload type, and destructuring takes the event's
        // first component.
        val (event) = t as ToysEvent
        if (event == ToyEventEnum.SELECT_CONNECT_TOYS) {
            refresh()
        }
    }
}
