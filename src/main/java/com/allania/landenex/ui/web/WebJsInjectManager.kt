/*
 * Keeps a map of named script texts for web pages, filled from bundled assets and from a
 * downloaded script. A version check runs through the repository's flow on an IO-dispatched scope.
 * When the response flags an update, the script is fetched and written to the downloads directory,
 * and its text is stored in the key-value store and the map. The injection call loads the bridge
 * script in the background and prefers the stored download over the bundled copy of the main
 * script.
 */
package com.allania.landenex.ui.web

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.allania.landenex.model.WebJsRepository
import com.cylalia.base.utils.FileUtil
import com.cylalia.base.utils.JSONUtils
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.ktx.getApplication
import com.cylalia.buzzee.common.ktx.readAssetFile
import com.cylalia.buzzee.common.mmkv.KvUtils
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.common.scope.AppScope
import com.cylalia.buzzee.common.utils.ContextChecker
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object WebJsInjectManager {
    //在App加载stream-master-mobile.js
    @JvmStatic
    fun checkWebJsUpdate() {
        // The stored version is sent with the check and changes only after a non-empty download,
        // so it names the last successfully saved script.
        val version = KvUtils.getString("check_web_js_version")

        val flow = webJsRepository.checkWebJs(version)
        AppScope(null, Lifecycle.Event.ON_DESTROY, Dispatchers.IO).launch {
            flow.collect { result ->
                result.onSuccess { bean ->
                    if (bean != null && bean.update == 1) {
                        // Only an update value of 1 triggers this download. A null jsFile becomes
                        // an empty URL, which URL() rejects with MalformedURLException, an
                        // IOException, so onSaved receives the empty string.
                        saveWebPage(
                            url = bean.jsFile ?: "",
                            directory = FileUtil.getWearDir(getApplication(), "downloads").absolutePath,
                            fileName = "stream-master-mobile.js",
                        ) { content ->
                            // A failed download keeps the old version and script, so the next check retries.
                            if (content.isNotEmpty()) {
                                KvUtils.putValueQuiet(bean.version, "check_web_js_version")
                                // On later launches, injectWebJs prefers this persisted copy over
                                // the bundled asset.
                                MMKVStore.landeNexMobileJs = content
                                jsContents.put("stream-master-mobile", content)
                            } else {
                                LogKit.d("checkWebJsToDown landeNexMobileJs is Empty")
                            }
                        }
                    }
                }
            }
        }
    }

    @JvmStatic
    fun injectWebJs(activity: Context) {
        // An invalid context leaves the map untouched.
        if (!ContextChecker.isValid(activity)) {
            return
        }

        // This runs in a coroutine, so the dsBridge entry may appear only after this method
        // returns.
        loadJs(activity, "JSFile/dsBridge.js", "dsBridge")

        val downloadLandeNexMobileJs = MMKVStore.landeNexMobileJs ?: ""
        // A non-empty downloaded script comes first, then the bundled asset. If both are empty,
        // nothing is written and any earlier entry stays.
        if (downloadLandeNexMobileJs.isNotEmpty()) {
            jsContents.put("stream-master-mobile", downloadLandeNexMobileJs)
        } else {
            val jsStr = readAssetFile(activity, "JSFile/stream-master-mobile.js")
            if (jsStr.isNotEmpty()) {
                jsContents.put("stream-master-mobile", jsStr)
            }
        }
    }

    private fun loadJs(activity: Context, fileName: String, mapKey: String) {
        GlobalScope.launch {
            val js = JSONUtils.readAssetText(activity, fileName) { it }
            // A null read stores an empty string, so the key is present once the coroutine
            // finishes.
            jsContents.put(mapKey, js ?: "")
        }
    }

    // Saves the file at url into directory/fileName and hands its text to onSaved,
    // or an empty string when the download fails.
    private suspend inline fun saveWebPage(
        url: String,
        directory: String,
        fileName: String,
        crossinline onSaved: (String) -> Unit,
    ) {
        withContext(Dispatchers.IO) {
            try {
                val webUrl = URL(url)
                val input = webUrl.openStream().buffered()
                // This second stream supplies the text for onSaved, so the callback reads from the
                // URL rather than from the saved file.
                val textInput = webUrl.openStream().buffered()
                val dir = File(directory)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                val file = File(dir, fileName)
                // Deleting an existing file first makes the new download replace it entirely.
                if (file.exists()) {
                    file.delete()
                }
                val output = FileOutputStream(file).buffered()
                // use closes both streams even when the copy throws.
                input.use { output.use { input.copyTo(it) } }
                textInput.use {
                    onSaved(InputStreamReader(it, Charsets.UTF_8).buffered().readText())
                }
            } catch (e: IOException) {
                e.printStackTrace()
                onSaved("")
            }
        }
    }

    private val downloadsFile: File by lazy {
        FileUtil.getWearDir(getApplication(), "downloads")
    }

    private val webJsRepository: WebJsRepository by lazy {
        WebJsRepository()
    }

    /**
     * Keys are script names. LinkedHashMap keeps first-insertion order, and putting an existing
     * key replaces its text without moving it.
     */
    val jsContents: LinkedHashMap<String, String> = LinkedHashMap()

}
