/*
 * Reads asset text, and loadFile copies an asset to a cache file once and reports its MD5. Both
 * readers fall back to the application context, or an empty string, instead of throwing.
 */
package com.cylalia.buzzee.common.ktx

import android.content.Context
import android.os.Environment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.security.MessageDigest

/** The text of an asset file; "" when it cannot be read. */
fun readAssetFile(context: Context?, path: String): String =
    runCatching { (context ?: application).assets.open(path).bufferedReader().use { it.readText() } }.getOrDefault("")

/**
 * Reads from assets only, exactly as readAssetFile does.
 */
fun readFile(context: Context?, path: String): String = readAssetFile(context, path)

/**
 * Copies the asset fileName into the app's cache folder (the external cache, or the internal one
 * when external storage is unmounted and removable) unless it is already there, then calls
 * onLoaded with the file's md5 (hex) and the file. Nothing is called when the asset is missing.
 */
suspend fun loadFile(fileName: String, onLoaded: (md5: String, file: File) -> Unit, context: Context) {
    // The copy runs on the IO dispatcher. Any failure yields null, and the elvis return exits
    // before hashing, so onLoaded is never called.
    val file = withContext(Dispatchers.IO) {
        val dir = if ((Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) && Environment.isExternalStorageRemovable()) {
            context.cacheDir.absolutePath
        } else {
            context.externalCacheDir?.absolutePath ?: ""
        }
        val target = File("$dir/$fileName")
        runCatching {
            // An existing file is reused without comparing it to the asset, so a stale copy is
            // kept.
            if (!target.exists()) {
                target.parentFile?.mkdirs()
                context.assets.open(fileName).use { input -> target.outputStream().use { input.copyTo(it) } }
            }
            target
        }.getOrNull()
    } ?: return
    // Hashing runs in 8 KiB chunks, so a large file is never loaded whole into memory.
    val md5 = withContext(Dispatchers.IO) {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        // Each digest byte becomes two lowercase hex digits (0x0a becomes "0a"), giving a
        // 32-character string for the 16-byte MD5.
        digest.digest().joinToString("") { "%02x".format(it) }
    }
    // Called on the caller's dispatcher, not on IO.
    onLoaded(md5, file)
}
