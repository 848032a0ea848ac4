/*
 * Turns several protected byte blocks into one token string. Each block is fetched through P._free
 * for the app code, a numeric key and the current second. Each block is then unmasked with that
 * second's bytes and read as text, and the joined text is passed through DXDtxUtils.process.
 */
package com.component.dxhyttoutils.lib.utils.dxvalue

import com.component.dxdtxutils.lib.DXDtxUtils
import com.component.dxhyttoutils.lib.api.HyttoApi
import com.component.dxhyttoutils.lib.protect.P
import com.component.dxutilcode.lib.utils.LogUtils
import java.nio.ByteBuffer

/**
 * 获得value值
 */
abstract class DXValueBaseUtils {

    /**
     * The time is read once, in seconds, so the same value feeds both P._free and the unmasking
     * below. A null from P._free becomes an empty array, which adds nothing to the joined text.
     */
    fun buildValue(vararg keys: Int): String {
        val nowTime: Long = System.currentTimeMillis()/1000
        val mapKeyName = keys.map { keyName ->
            HyttoApi.appDataEngine.getAppCode().getCode().let { P._free(it, keyName, nowTime) ?: byteArrayOf() }
        }.toTypedArray()
        val rewardToken = DXDtxUtils.process(mapKeyName.copyOf().joinToString("", transform = { bytes ->
            var result: String = ""
            if (bytes.isNotEmpty()) {
                // A block shorter than eight bytes throws IndexOutOfBoundsException in the loop
                // below. Its size and the time are then logged, and the block contributes an empty
                // string.
                try{
                    // unmask the leading bytes with the reversed bytes of the time, keeping bytes that would become zero
                    ByteBuffer.allocate(8).putLong(nowTime).array().reversedArray().mapIndexedNotNull { index, time ->
                        val a = (bytes[index].toInt() xor time.toInt()).toByte()
                        // Index 0 pairs with the lowest byte of the time. For nowTime 0x01020304
                        // the mask is 04 03 02 01 00 00 00 00, so only the first four bytes can
                        // change.
                        bytes[index] = if (a.toInt() == 0) return@mapIndexedNotNull null else a
                        return@mapIndexedNotNull 1
                    }
                    // After unmasking, the last byte is lowered by one. String(bytes) then decodes
                    // the block with the platform default charset.
                    bytes[bytes.size - 1] = bytes[bytes.size - 1].minus(1).toByte()
                    val a = String(bytes)
                    result = a
                }catch (e: IndexOutOfBoundsException){
                    e.printStackTrace()
                    LogUtils.c(bytes.size, nowTime)
                }
            }
            result
        }))
        // A null from process becomes an empty string, which fillAesKeys treats as a failure.
        return rewardToken ?: ""
    }

}
