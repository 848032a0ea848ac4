package com.allania.landenex.ui.dialog.navmore

import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.event.ToyEventEnum
import com.cylalia.buzzee.common.event.ToysEvent
import com.cylalia.buzzee.common.ktx.toJson

/**
 * Receives untyped bus payloads and refreshes the fragment's toy list only for SELECT_CONNECT_TOYS
 * events.
 */
class ToysEventObserver(private val fragment: NavMoreFragment) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        LogKit.d("observeOn ${ToysEvent::class.simpleName}: ${p1.toJson()}")
        // Unchecked cast: any payload other than a ToysEvent throws ClassCastException here.
        val event = p1 as ToysEvent
        val type = event.component1()
        if (type == ToyEventEnum.SELECT_CONNECT_TOYS) {
            fragment.updateToyList()
        }
    }
}
