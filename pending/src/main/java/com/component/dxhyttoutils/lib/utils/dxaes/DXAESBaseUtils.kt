/*
 * Holds AES key strings for an internal abstract base class. The keys come from a lazily built
 * ordered map, with a per-key fallback to DXValueUtils. The map is filled on first use by a series
 * of DXValueUtilsAesExt.fillAesKeys calls, one per key name. Each private lazy property then looks
 * up its own name in that map. If the lookup yields null, the property asks DXValueUtils for a
 * value built from two HyttoEum.ValueKey entries. Nothing needs to be called in a set order:
 * reading any key property triggers the map build first, and both results are cached for the life
 * of the instance.
 */
package com.component.dxhyttoutils.lib.utils.dxaes

import com.component.dxhyttoutils.lib.data.HyttoEum
import com.component.dxhyttoutils.lib.utils.dxvalue.DXValueUtils
import com.component.dxhyttoutils.lib.utils.dxvalue.DXValueUtilsAesExt
import com.component.dxutilcode.lib.utils.LogUtils

/**
 * Being abstract and internal, it can only be used through a subclass inside this module; every
 * key property is private to this class.
 */
internal abstract class DXAESBaseUtils {
    /**
     * Kotlin's default lazy is synchronized, so the fill block runs at most once per instance even
     * if several threads touch a key at once. If a fill call throws, nothing is cached and the
     * next access runs the whole block again.
     */
    private val keyHashMap by lazy {
        LinkedHashMap<String, String>().apply {
            // Each name is paired with its Ivy counterpart on the next line; a new key should be
            // added here as such a pair and also given a matching property below, otherwise its
            // lookup always falls through to DXValueUtils.
            DXValueUtilsAesExt.fillAesKeys(this, HyttoEum.AesKey.tokenKey)
            DXValueUtilsAesExt.fillAesKeys(this, HyttoEum.AesKey.tokenKeyIvy)

            DXValueUtilsAesExt.fillAesKeys(this, HyttoEum.AesKey.fromServerKey)
            DXValueUtilsAesExt.fillAesKeys(this, HyttoEum.AesKey.fromServerKeyIvy)

            DXValueUtilsAesExt.fillAesKeys(this, HyttoEum.AesKey.toServerKey)
            DXValueUtilsAesExt.fillAesKeys(this, HyttoEum.AesKey.toServerKeyIvy)

            DXValueUtilsAesExt.fillAesKeys(this, HyttoEum.AesKey.chatTransKey)
            DXValueUtilsAesExt.fillAesKeys(this, HyttoEum.AesKey.chatTransKeyIvy)

            DXValueUtilsAesExt.fillAesKeys(this, HyttoEum.AesKey.dateTransKey)
            DXValueUtilsAesExt.fillAesKeys(this, HyttoEum.AesKey.dateTransKeyIvy)

            DXValueUtilsAesExt.fillAesKeys(this, HyttoEum.AesKey.exceptionLogKey)
            DXValueUtilsAesExt.fillAesKeys(this, HyttoEum.AesKey.exceptionLogKeyIvy)

            DXValueUtilsAesExt.fillAesKeys(this, HyttoEum.AesKey.localDatabaseKey)
            DXValueUtilsAesExt.fillAesKeys(this, HyttoEum.AesKey.localDatabaseKeyIvy)

            DXValueUtilsAesExt.fillAesKeys(this, HyttoEum.AesKey.newLogKey)
            DXValueUtilsAesExt.fillAesKeys(this, HyttoEum.AesKey.newLogKeyIvy)

            DXValueUtilsAesExt.fillAesKeys(this, HyttoEum.AesKey.installAesKey)
            DXValueUtilsAesExt.fillAesKeys(this, HyttoEum.AesKey.installAesKeyIvy)

            DXValueUtilsAesExt.fillAesKeys(this, HyttoEum.AesKey.camIoKeyTest)
            DXValueUtilsAesExt.fillAesKeys(this, HyttoEum.AesKey.camIoKeyTestIvy)

            DXValueUtilsAesExt.fillAesKeys(this, HyttoEum.AesKey.camIoKeyPublic)
            DXValueUtilsAesExt.fillAesKeys(this, HyttoEum.AesKey.camIoKeyPublicIvy)

            // Runs after every fill call, so the logged size is the final entry count for this
            // instance.
            LogUtils.debug("map.size: ${this.size}")
        }
    }
    /**
     * Returns the same cached map on every call; only the first call, from whichever key property
     * is read first, pays for the fill.
     */
    private fun getKeyHashMap() = keyHashMap

    /// start keyHashMap
    private val tokenKey by lazy {
        // Only a missing entry makes get return null and triggers the fallback; any string stored
        // under the name wins, whatever its content. For example, with no entry under
        // HyttoEum.AesKey.tokenKey, getValue is called with TOKEN_KEY1.value and TOKEN_KEY2.value,
        // and that result is cached for later reads.
        getKeyHashMap()[HyttoEum.AesKey.tokenKey] ?: DXValueUtils.getInstance().getValue(
            HyttoEum.ValueKey.TOKEN_KEY1.value,
            HyttoEum.ValueKey.TOKEN_KEY2.value
        )
    }

    /**
     * Same lookup-then-fallback shape as tokenKey, but keyed by the Ivy name with the _IVY1/_IVY2
     * value keys; a mismatch between the map name and the value-key pair would silently yield the
     * wrong fallback.
     */
    private val tokenKeyIvy by lazy {
        getKeyHashMap()[HyttoEum.AesKey.tokenKeyIvy] ?: DXValueUtils.getInstance().getValue(
            HyttoEum.ValueKey.TOKEN_KEY_IVY1.value,
            HyttoEum.ValueKey.TOKEN_KEY_IVY2.value
        )
    }

    /**
     * Evaluated independently of the other properties, so reading this one does not resolve
     * tokenKey or any other key, beyond the shared map build.
     */
    private val fromServerKey by lazy {
        getKeyHashMap()[HyttoEum.AesKey.fromServerKey] ?: DXValueUtils.getInstance().getValue(
            HyttoEum.ValueKey.FROM_SERVER_KEY1.value,
            HyttoEum.ValueKey.FROM_SERVER_KEY2.value
        )
    }

    private val fromServerKeyIvy by lazy {
        getKeyHashMap()[HyttoEum.AesKey.fromServerKeyIvy] ?: DXValueUtils.getInstance().getValue(
            HyttoEum.ValueKey.FROM_SERVER_KEY_IVY1.value,
            HyttoEum.ValueKey.FROM_SERVER_KEY_IVY2.value
        )
    }

    private val chatTransKey by lazy {
        getKeyHashMap()[HyttoEum.AesKey.chatTransKey] ?: DXValueUtils.getInstance().getValue(
            HyttoEum.ValueKey.CHAT_TRANS_KEY1.value,
            HyttoEum.ValueKey.CHAT_TRANS_KEY2.value
        )
    }

    private val chatTransKeyIvy by lazy {
        getKeyHashMap()[HyttoEum.AesKey.chatTransKeyIvy] ?: DXValueUtils.getInstance().getValue(
            HyttoEum.ValueKey.CHAT_TRANS_KEY_IVY1.value,
            HyttoEum.ValueKey.CHAT_TRANS_KEY_IVY2.value
        )
    }

    private val dateTransKey by lazy {
        getKeyHashMap()[HyttoEum.AesKey.dateTransKey] ?: DXValueUtils.getInstance().getValue(
            HyttoEum.ValueKey.DATE_TRANS_KEY1.value,
            HyttoEum.ValueKey.DATE_TRANS_KEY2.value
        )
    }

    private val dateTransKeyIvy by lazy {
        getKeyHashMap()[HyttoEum.AesKey.dateTransKeyIvy] ?: DXValueUtils.getInstance().getValue(
            HyttoEum.ValueKey.DATE_TRANS_KEY_IVY1.value,
            HyttoEum.ValueKey.DATE_TRANS_KEY_IVY2.value
        )
    }

    private val exceptionLogKey by lazy {
        getKeyHashMap()[HyttoEum.AesKey.exceptionLogKey] ?: DXValueUtils.getInstance().getValue(
            HyttoEum.ValueKey.EXCEPTION_LOG_KEY1.value,
            HyttoEum.ValueKey.EXCEPTION_LOG_KEY2.value
        )
    }

    private val exceptionLogKeyIvy by lazy {
        getKeyHashMap()[HyttoEum.AesKey.exceptionLogKeyIvy] ?: DXValueUtils.getInstance().getValue(
            HyttoEum.ValueKey.EXCEPTION_LOG_KEY_IVY1.value,
            HyttoEum.ValueKey.EXCEPTION_LOG_KEY_IVY2.value
        )
    }

    /**
     * If DXValueUtils.getValue throws here, lazy stores no result and retries on the next read
     * rather than caching a failure.
     */
    private val localDatabaseKey by lazy {
        getKeyHashMap()[HyttoEum.AesKey.localDatabaseKey] ?: DXValueUtils.getInstance().getValue(
            HyttoEum.ValueKey.LOCAL_DATABASE_KEY1.value,
            HyttoEum.ValueKey.LOCAL_DATABASE_KEY2.value
        )
    }

    private val localDatabaseKeyIvy by lazy {
        getKeyHashMap()[HyttoEum.AesKey.localDatabaseKeyIvy] ?: DXValueUtils.getInstance().getValue(
            HyttoEum.ValueKey.LOCAL_DATABASE_KEY_IVY1.value,
            HyttoEum.ValueKey.LOCAL_DATABASE_KEY_IVY2.value
        )
    }

    private val newLogKey by lazy {
        getKeyHashMap()[HyttoEum.AesKey.newLogKey] ?: DXValueUtils.getInstance().getValue(
            HyttoEum.ValueKey.NEW_LOG_KEY1.value,
            HyttoEum.ValueKey.NEW_LOG_KEY2.value
        )
    }

    private val newLogKeyIvy by lazy {
        getKeyHashMap()[HyttoEum.AesKey.newLogKeyIvy] ?: DXValueUtils.getInstance().getValue(
            HyttoEum.ValueKey.NEW_LOG_KEY_IVY1.value,
            HyttoEum.ValueKey.NEW_LOG_KEY_IVY2.value
        )
    }

    private val installAesKey by lazy {
        getKeyHashMap()[HyttoEum.AesKey.installAesKey] ?: DXValueUtils.getInstance().getValue(
            HyttoEum.ValueKey.INSTALL_AES_KEY1.value,
            HyttoEum.ValueKey.INSTALL_AES_KEY2.value
        )
    }

    private val installAesKeyIvy by lazy {
        getKeyHashMap()[HyttoEum.AesKey.installAesKeyIvy] ?: DXValueUtils.getInstance().getValue(
            HyttoEum.ValueKey.INSTALL_AES_KEY_IVY1.value,
            HyttoEum.ValueKey.INSTALL_AES_KEY_IVY2.value
        )
    }

    /**
     * The Test and Public variants below are separate entries with separate value-key pairs;
     * neither falls back to the other.
     */
    private val camIoKeyTest by lazy {
        getKeyHashMap()[HyttoEum.AesKey.camIoKeyTest] ?: DXValueUtils.getInstance().getValue(
            HyttoEum.ValueKey.CAM_IO_KEY_TEST1.value,
            HyttoEum.ValueKey.CAM_IO_KEY_TEST2.value
        )
    }

    private val camIoKeyTestIvy by lazy {
        getKeyHashMap()[HyttoEum.AesKey.camIoKeyTestIvy] ?: DXValueUtils.getInstance().getValue(
            HyttoEum.ValueKey.CAM_IO_KEY_TEST_IVY1.value,
            HyttoEum.ValueKey.CAM_IO_KEY_TEST_IVY2.value
        )
    }

    private val camIoKeyPublic by lazy {
        getKeyHashMap()[HyttoEum.AesKey.camIoKeyPublic] ?: DXValueUtils.getInstance().getValue(
            HyttoEum.ValueKey.CAM_IO_KEY_PUBLIC1.value,
            HyttoEum.ValueKey.CAM_IO_KEY_PUBLIC2.value
        )
    }

    /**
     * Last of the pairs; its map name and fill call must stay in step with the final fill call in
     * keyHashMap.
     */
    private val camIoKeyPublicIvy by lazy {
        getKeyHashMap()[HyttoEum.AesKey.camIoKeyPublicIvy] ?: DXValueUtils.getInstance().getValue(
            HyttoEum.ValueKey.CAM_IO_KEY_PUBLIC_IVY1.value,
            HyttoEum.ValueKey.CAM_IO_KEY_PUBLIC_IVY2.value
        )
    }
    /// end keyHashMap

    companion object{}
}
