/*
 * Keeps one id per process in memory, created lazily on first read unless initId seeds it;
 * DXDLogFileUtil puts it in zip names.
 */
package com.component.dxhyttoutils.lib.utils

import android.annotation.SuppressLint
import android.provider.Settings
import com.component.dxhyttoutils.lib.listener.DeviceIdCallback
import com.cylalia.buzzee.common.ktx.getApplication
import java.util.UUID

/**
 * The log session id (the cached one, else a new random one) and the device id (ANDROID_ID),
 * which setId hands to its callback.
 */
object HyttoIdUtils {
    private var id: String = ""

    @JvmStatic
    fun initId(cachedId: String?) {
        // A null or empty cached id is replaced by a random UUID of 32 hex characters; calling
        // initId again replaces the current id.
        id = cachedId?.takeIf { it.isNotEmpty() } ?: UUID.randomUUID().toString().replace("-", "")
    }

    @JvmStatic
    fun getID(): String {
        if (id.isEmpty()) initId(null)
        return id
    }

    @JvmStatic
    fun getId(): String = getID()

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun setId(callback: DeviceIdCallback) {
        val androidId = Settings.Secure.getString(getApplication().contentResolver, Settings.Secure.ANDROID_ID)
        // The callback runs on the calling thread, and a null ANDROID_ID becomes an empty string.
        callback.onDeviceIdReceived(androidId ?: "")
    }
}
