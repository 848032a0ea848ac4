/*
 * Records the current time in milliseconds as the saved timestamp through MMKVStore each time it
 * is invoked.
 */
package com.allania.landenex.ui.rtmp

import com.cylalia.buzzee.common.ktx.currentTimeMillis
import com.cylalia.buzzee.common.mmkv.MMKVStore

private object OfficialVersionAction : Function0<Unit> {
    override fun invoke() {
        MMKVStore.saveTimestamp(currentTimeMillis())
    }
}
