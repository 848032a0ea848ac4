/*
 * Posts a new ShowToyLinkDialogEvent through WearUtil each time it is invoked; the event carries
 * no data.
 */
package com.allania.landenex.ui.rtmp

import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent

private object ShowToyLinkAction : Function0<Unit> {
    override fun invoke() {
        WearUtil.postEvent(ToyEvent.ShowToyLinkDialogEvent())
    }
}
