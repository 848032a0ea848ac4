package com.allania.landenex.ui.rtmp

import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent

/**
 * Stateless, so a single shared object serves every caller.
 */
internal object ShowToyLinkAction : Function0<Unit> {
    override fun invoke() {
        // Only raises the event; the dialog is shown by whoever listens for it.
        WearUtil.sendEvent(ToyEvent.ShowToyLinkDialogEvent())
    }
}
