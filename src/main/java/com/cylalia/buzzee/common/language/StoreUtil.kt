/*
 * Keeps an in-memory table of translated strings, keyed by resource entry name, and refreshes it
 * from a server and from local files. downloadLangFile sends the stored version of each language
 * in Store.languages. A successful reply is handled on an IO thread: each changed language's text
 * is written to "language/<code>" and its version saved in SPHelper, then the default language is
 * reloaded through changeLanguage. changeLanguage parses that file off the main thread and
 * replaces values on the main thread. init must run before any lookup that touches app.
 */
package com.cylalia.buzzee.common.language

import android.app.Application
import android.text.TextUtils
import android.util.Base64
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.cylalia.base.utils.FileUtil
import com.cylalia.base.utils.StringUtil
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.bean.request.LanguageReqBean
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.network.NetworkUtil
import com.cylalia.buzzee.common.network.base.BaseResponse
import com.cylalia.buzzee.common_bean.callback.ResponseCallback
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.app.LanguageVersionConfigBean
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import org.greenrobot.eventbus.EventBus

object StoreUtil {
    /**
     * Set by init; getString, getStringFromDecode and getStringWithName throw
     * UninitializedPropertyAccessException if it is read before then.
     */
    lateinit var app: Application
    /**
     * Translation table keyed by resource entry name. loadData replaces it as a whole, and it is
     * read by getStringFromDecode and getValueString.
     */
    @JvmField
    var values = HashMap<String, String>()
    private const val TAG = "StoreUtil"
    /**
     * Placeholder tokens in downloaded text. canpareAndLoad turns token n into "%n$s", so "Hi
     * <#1#>" is stored as "Hi %1$s" and works with positional format arguments; only tokens 1 to 4
     * are converted.
     */
    const val s1 = "<#1#>"
    const val s2 = "<#2#>"
    const val s3 = "<#3#>"
    const val s4 = "<#4#>"

    @JvmStatic
    fun loadData(map: HashMap<String, String>) {
        // Clearing first stops keys from the previous language from lingering, so an empty map
        // leaves the table empty.
        values.clear()
        values.putAll(map)
    }

    /**
     * Saves one language's text only when langCode, version and data are non-empty and version
     * differs from the one stored under langCode; for example, stored "3" with incoming "3" is
     * skipped, while "4" rewrites the file.
     */
    private fun canpareAndLoad(langCode: String, version: String?, data: String) {
        val oldVersion = SPHelper.getStrSp(langCode)
        if (TextUtils.isEmpty(langCode) || TextUtils.isEmpty(version) || version == oldVersion) return

        if (TextUtils.isEmpty(data)) {
            return
        }
        // Turn the server placeholders into positional format arguments
        val content = data.replace(s1, "%1\$s")
            .replace(s2, "%2\$s")
            .replace(s3, "%3\$s")
            .replace(s4, "%4\$s")

        val file: File = FileUtil.getFileInParent(application, "language/$langCode")
        if (!file.exists()) {
            try {
                file.createNewFile()
            } catch (ignored: IOException) {
                ignored.printStackTrace()
            }
        }
        if (file.exists()) {
            try {
                // Passing append=false overwrites the previous language file instead of adding to
                // it.
                val fileWriter = FileWriter(file, false)
                val out = BufferedWriter(fileWriter)
                out.write(content)
                out.flush()
                out.close()
                fileWriter.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // The version saved here is what downloadLangFile reports for this language on its next
        // request.
        SPHelper.setStrSp(langCode, version)
    }

    @JvmStatic
    fun getValueString(key: String): String? {
        // The lookup goes through the fixStringValues extension on the table rather than a plain
        // get.
        return values.fixStringValues(key)
    }

    @JvmStatic
    fun init(app: Application) {
        this.app = app
    }

    @JvmStatic
    fun getString(id: Int): String {
        return app.getString(id)
    }

    @JvmStatic
    fun getStringFromDecode(resId: Int): String {
        // The entry name, not the numeric id, is used because language files are keyed by resource
        // names.
        val id: String = app.resources.getResourceEntryName(resId)
        // A missing key and a null value both become "", which falls through to the bundled
        // resource.
        val value = if (values.containsKey(id)) {
            values[id]
        } else {
            ""
        } ?: ""
        // The fallback treats the bundled resource text as Base64; a decode failure returns the
        // literal "empty".
        return if (!TextUtils.isEmpty(value)) value else {
            val v = getString(resId)
            val value2 = if (!TextUtils.isEmpty(v)) v else ""
            try {
                String(Base64.decode(value2, Base64.DEFAULT))
            } catch (e: Exception) {
                "empty"
            }
        }
    }

    @JvmStatic
    fun getStringWithName(name: String): String {
        // getIdentifier returns 0 when no string resource has this name, and getString(0) then
        // throws Resources.NotFoundException.
        val id: Int = app.resources.getIdentifier(name, "string", app.packageName)
        return getString(id)
    }

    @JvmStatic
    fun decodeBase64(encoded: String?): String {
        var encoded2 = encoded
        // Null or blank input is decoded as "", which gives an empty string rather than "empty".
        if (StringUtil.isBlankOrNullString(encoded)) encoded2 = ""
        return try {
            String(Base64.decode(encoded2, Base64.DEFAULT))
        } catch (e: Exception) {
            "empty"
        }
    }

    @JvmStatic
    fun downloadLangFile() {
        val post = LanguageReqBean()
        post.pf = "9"
        post.device = "1"
        val map = HashMap<String, String>()
        // Each language code is the SPHelper key for its stored version; a code with no stored
        // version is sent as "0".
        for (temp in Store.languages.values) {
            var version: String? = SPHelper.getStrSp(temp)
            if (TextUtils.isEmpty(version)) version = "0"
            map[temp] = version!!
        }
        post.lang = map
        NetworkUtil.getInstance().executePostAllBean(
            "/date-web-api/appTranslation/landeNex/getLang",
            post,
            object : ResponseCallback<BaseResponse<LanguageVersionConfigBean>>() {
                // Network errors are ignored, so the current table and files stay as they are.
                override fun onError(exception: NetException) {
                }

                override fun onSuccess(response: BaseResponse<LanguageVersionConfigBean>) {
                    // Saving starts only when the result flag is set and data is present.
                    if (response.isResult) {
                        if (response.data == null) {
                            return
                        }
                        saveResponseData(response.data!!)
                    }
                }
            }
        )
    }

    /**
     * Runs on the IO thread. It walks the version keys, skips any language whose lang entry is
     * null or empty, writes that entry's toString() output, then emits a single "" once every
     * language has been processed.
     */
    fun emitSaveResponseData(response: LanguageVersionConfigBean, e: ObservableEmitter<String>) {
        val version = response.version
        val lang = response.lang
        for (key in version.keys) {
            val langObject = lang[key]
            if (langObject == null || langObject.isEmpty()) continue
            canpareAndLoad(key, version[key], langObject.toString())
        }
        e.onNext("")
    }

    /**
     * Disk writes run on io; the reload runs on the main thread and reloads
     * Store.getDefaultLanguage() with isRefreshView false, so no ChangeLanguageEvent is posted.
     */
    private fun saveResponseData(response: LanguageVersionConfigBean) {
        Observable.create<String> { emitter -> emitSaveResponseData(response, emitter) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(s: String) {
                    changeLanguage(Store.getDefaultLanguage(), false)
                }

                // Errors raised while writing are swallowed and skip the reload.
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * A missing file, empty text or unparseable JSON all produce an empty map, which makes
     * loadData clear the table.
     */
    private fun emitLanguageFile(
        language: String,
        e: ObservableEmitter<HashMap<String, String>>
    ) {
        val destFile: File = FileUtil.getFileInParent(application, "language/$language")
        var items: HashMap<String, String>? = null
        if (destFile.exists()) {
            val txt: String? = WearUtil.readFile(destFile.path)
            if (!TextUtils.isEmpty(txt)) {
                try {
                    // Expects a flat JSON object that maps string keys to string values.
                    items = JSON.parseObject<HashMap<String, String>>(
                        txt, object : TypeReference<HashMap<String, String>>() {}
                    )
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
        val data = items ?: HashMap()
        e.onNext(data)
        e.onComplete()
    }

    @JvmStatic
    fun changeLanguage(language: String, isRefreshView: Boolean) {
        // Parsing runs on io and loadData runs on the main thread, so values is only replaced on
        // the main thread.
        Observable.create<HashMap<String, String>> { emitter -> emitLanguageFile(language, emitter) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<HashMap<String, String>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(o: HashMap<String, String>) {
                    loadData(o)
                    // ChangeLanguageEvent is posted only on request, so that subscribers redraw
                    // with the new table.
                    if (isRefreshView) {
                        EventBus.getDefault().post(ChangeLanguageEvent())
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }
}
