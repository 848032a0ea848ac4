/*
 * Stores the current millisecond time through MMKVStore as the saved timestamp, the same way
 * OfficialVersionAction does.
 */
package com.allania.landenex.ui.rtmp

import com.cylalia.buzzee.common.ktx.currentTimeMillis
import com.cylalia.buzzee.common.mmkv.MMKVStore

private object ResumeMarkAction : Function0<Unit> {
    override fun invoke() {
        MMKVStore.saveTimestamp(currentTimeMillis())
    }
}
