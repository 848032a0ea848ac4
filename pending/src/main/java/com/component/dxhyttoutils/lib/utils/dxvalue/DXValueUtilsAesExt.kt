/*
 * Fills a name-to-value map with values built by DXValueUtils.buildValue. Each recognized
 * HyttoEum.AesKey name maps to its own fixed pair of HyttoEum.ValueKey ids. Every name shown has a
 * plain form and an Ivy form, and each form uses a separate id pair. Values that come back empty
 * are logged and never stored.
 */
package com.component.dxhyttoutils.lib.utils.dxvalue

import com.component.dxhyttoutils.lib.data.HyttoEum
import com.component.dxutilcode.lib.utils.LogUtils

class DXValueUtilsAesExt {

    companion object {

        /**
         * Adds at most one entry per call. map[key] is set only when a non-empty value was built;
         * otherwise the map is left unchanged, including any earlier value for that key. Because
         * the map is a LinkedHashMap, a new key goes to the end, while rewriting an existing key
         * keeps its old position.
         */
        fun fillAesKeys(map: LinkedHashMap<String, String>, key: String) {
            // Names are matched by string equality. A name not listed falls to the else branch and
            // is logged rather than stored. Each branch calls buildValue anew, and buildValue
            // reads the clock on every call.
            val value = when (key) {
                // The two ids are passed in this order, and buildValue joins their results in the
                // same order, so swapping them changes the value.
                HyttoEum.AesKey.tokenKey -> DXValueUtils.buildValue(HyttoEum.ValueKey.TOKEN_KEY1.value, HyttoEum.ValueKey.TOKEN_KEY2.value)
                HyttoEum.AesKey.tokenKeyIvy -> DXValueUtils.buildValue(HyttoEum.ValueKey.TOKEN_KEY_IVY1.value, HyttoEum.ValueKey.TOKEN_KEY_IVY2.value)
                HyttoEum.AesKey.fromServerKey -> DXValueUtils.buildValue(HyttoEum.ValueKey.FROM_SERVER_KEY1.value, HyttoEum.ValueKey.FROM_SERVER_KEY2.value)
                HyttoEum.AesKey.fromServerKeyIvy -> DXValueUtils.buildValue(HyttoEum.ValueKey.FROM_SERVER_KEY_IVY1.value, HyttoEum.ValueKey.FROM_SERVER_KEY_IVY2.value)
                HyttoEum.AesKey.toServerKey -> DXValueUtils.buildValue(HyttoEum.ValueKey.TO_SERVER_KEY1.value, HyttoEum.ValueKey.TO_SERVER_KEY2.value)
                HyttoEum.AesKey.toServerKeyIvy -> DXValueUtils.buildValue(HyttoEum.ValueKey.TO_SERVER_KEY_IVY1.value, HyttoEum.ValueKey.TO_SERVER_KEY_IVY2.value)
                HyttoEum.AesKey.chatTransKey -> DXValueUtils.buildValue(HyttoEum.ValueKey.CHAT_TRANS_KEY1.value, HyttoEum.ValueKey.CHAT_TRANS_KEY2.value)
                HyttoEum.AesKey.chatTransKeyIvy -> DXValueUtils.buildValue(HyttoEum.ValueKey.CHAT_TRANS_KEY_IVY1.value, HyttoEum.ValueKey.CHAT_TRANS_KEY_IVY2.value)
                HyttoEum.AesKey.dateTransKey -> DXValueUtils.buildValue(HyttoEum.ValueKey.DATE_TRANS_KEY1.value, HyttoEum.ValueKey.DATE_TRANS_KEY2.value)
                HyttoEum.AesKey.dateTransKeyIvy -> DXValueUtils.buildValue(HyttoEum.ValueKey.DATE_TRANS_KEY_IVY1.value, HyttoEum.ValueKey.DATE_TRANS_KEY_IVY2.value)
                HyttoEum.AesKey.exceptionLogKey -> DXValueUtils.buildValue(HyttoEum.ValueKey.EXCEPTION_LOG_KEY1.value, HyttoEum.ValueKey.EXCEPTION_LOG_KEY2.value)
                HyttoEum.AesKey.exceptionLogKeyIvy -> DXValueUtils.buildValue(HyttoEum.ValueKey.EXCEPTION_LOG_KEY_IVY1.value, HyttoEum.ValueKey.EXCEPTION_LOG_KEY_IVY2.value)
                HyttoEum.AesKey.localDatabaseKey -> DXValueUtils.buildValue(HyttoEum.ValueKey.LOCAL_DATABASE_KEY1.value, HyttoEum.ValueKey.LOCAL_DATABASE_KEY2.value)
                HyttoEum.AesKey.localDatabaseKeyIvy -> DXValueUtils.buildValue(HyttoEum.ValueKey.LOCAL_DATABASE_KEY_IVY1.value, HyttoEum.ValueKey.LOCAL_DATABASE_KEY_IVY2.value)
                HyttoEum.AesKey.newLogKey -> DXValueUtils.buildValue(HyttoEum.ValueKey.NEW_LOG_KEY1.value, HyttoEum.ValueKey.NEW_LOG_KEY2.value)
                HyttoEum.AesKey.newLogKeyIvy -> DXValueUtils.buildValue(HyttoEum.ValueKey.NEW_LOG_KEY_IVY1.value, HyttoEum.ValueKey.NEW_LOG_KEY_IVY2.value)
                HyttoEum.AesKey.installAesKey -> DXValueUtils.buildValue(HyttoEum.ValueKey.INSTALL_AES_KEY1.value, HyttoEum.ValueKey.INSTALL_AES_KEY2.value)
                HyttoEum.AesKey.installAesKeyIvy -> DXValueUtils.buildValue(HyttoEum.ValueKey.INSTALL_AES_KEY_IVY1.value, HyttoEum.ValueKey.INSTALL_AES_KEY_IVY2.value)
                HyttoEum.AesKey.camIoKeyTest -> DXValueUtils.buildValue(HyttoEum.ValueKey.CAM_IO_KEY_TEST1.value, HyttoEum.ValueKey.CAM_IO_KEY_TEST2.value)
                HyttoEum.AesKey.camIoKeyTestIvy -> DXValueUtils.buildValue(HyttoEum.ValueKey.CAM_IO_KEY_TEST_IVY1.value, HyttoEum.ValueKey.CAM_IO_KEY_TEST_IVY2.value)
                HyttoEum.AesKey.camIoKeyPublic -> DXValueUtils.buildValue(HyttoEum.ValueKey.CAM_IO_KEY_PUBLIC1.value, HyttoEum.ValueKey.CAM_IO_KEY_PUBLIC2.value)
                HyttoEum.AesKey.camIoKeyPublicIvy -> DXValueUtils.buildValue(HyttoEum.ValueKey.CAM_IO_KEY_PUBLIC_IVY1.value, HyttoEum.ValueKey.CAM_IO_KEY_PUBLIC_IVY2.value)
                else -> {
                    ""
                }
            }
            // An empty value comes either from an unknown name or from a null result of
            // DXDtxUtils.process. The key is included in the log line so the failing name can be
            // traced.
            if (value.isEmpty()) {
                LogUtils.c("value is empty: $key")
                return
            }
            map[key] = value
        }
    }
}
