/*
 * A Runnable that keeps a selector and three untyped arguments, and on run() casts them and
 * forwards them to a helper chosen by the selector. Note that the selector is the second
 * constructor parameter. Selector 7 holds the log upload flow inline. It records the reason and
 * listener and restores a cached token. It then checks the app code and connectivity, flushes
 * logs, and zips the log files in a day range, capped by total size. It uploads straight away when
 * the cached token is still valid, and otherwise requests a new token first.
 */
package androidx.camera.core.processing

import android.text.TextUtils
import androidx.camera.core.ImageProcessor
import androidx.camera.video.internal.audio.AudioSource
import androidx.camera.video.internal.audio.AudioStream
import androidx.camera.video.internal.audio.BufferedAudioStream
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.room.QueryInterceptorDatabase
import com.component.dxdlog.DXDLogCache
import com.component.dxdlog.DXDLogFileUtil
import com.component.dxdlog.`DXDLogFileUtil$getZipLogFile$$inlined$sortedByDescending$1`
import com.component.dxdlog.`DXDLogFileUtil$getZipLogFile$fileList$1`
import com.component.dxdlog.DXDLogImp
import com.component.dxdlog.`DXDLogImp$uploadLogWithReason$1$1`
import com.component.dxdlog.DXDLogModel
import com.component.dxdlog.`DXDLogModel$getS3Token$1`
import com.component.dxdlog.`DXDLogModel$requestS3Token$1`
import com.component.dxdlog.UploadLogListener
import com.component.dxdlog.bean.SessionToken
import com.component.dxfunctionkits.AppCodeType
import com.component.dxfunctionkits.ForbiddenUseApp
import com.component.dxfunctionkits.HandleLinkListener
import com.component.dxhttp.NetworkUtil
import com.component.dxhyttoutils.lib.utils.HyttoIdUtils
import com.component.dxutilcode.lib.utils.FileUtils
import com.component.dxutilcode.lib.utils.GsonUtils
import com.component.dxutilcode.lib.utils.LogUtils
import com.component.dxutilcode.lib.utils.NetworkUtils
import com.component.dxutilcode.lib.utils.SPUtils
import com.component.dxutilcode.lib.utils.ThreadUtils
import com.component.dxutilcode.lib.utils.TimeUtils
import com.component.dxutilcode.lib.utils.ZipUtils
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.tencent.mars.xlog.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref

/**
 * The selector a comes between b and c in the parameter list, so callers pass the first argument,
 * then the case number, then the remaining two.
 */
class b_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (this.a) {
            0 -> DefaultSurfaceProcessor.j(this.b as DefaultSurfaceProcessor, this.c as Runnable, this.d as Runnable)
            1 -> InternalImageProcessor.a(this.b as InternalImageProcessor, this.c as ImageProcessor.Request, this.d as CallbackToFutureAdapter.Completer<ImageProcessor.Response>)
            2 -> SurfaceProcessorNode.b(this.b as SurfaceProcessorNode, this.c as SurfaceEdge, this.d as Map.Entry<SurfaceProcessorNode.OutConfig, SurfaceEdge>)
            3 -> AudioSource.j(this.b as AudioSource, this.c as Executor, this.d as AudioSource.AudioSourceCallback)
            4 -> BufferedAudioStream.c(this.b as BufferedAudioStream, this.c as AudioStream.AudioStreamCallback, this.d as Executor)
            5 -> QueryInterceptorDatabase.o(this.b as QueryInterceptorDatabase, this.c as String, this.d as Array<Any?>)
            6 -> QueryInterceptorDatabase.q(this.b as QueryInterceptorDatabase, this.c as String, this.d as List<Any?>)
            7 -> {
                val dXDLogImp = this.b as DXDLogImp
                val reason = this.c as String
                val callback = this.d as UploadLogListener
                // These are assigned before any early exit, so the reason and listener are already
                // on the DXDLogImp when a failure is reported below.
                dXDLogImp.uploadReason = reason
                dXDLogImp.uploadLogListener = callback
                // Restore the cached S3 session token, if any
                DXDLogCache.instance
                val tokenJson = SPUtils.getInstance("").sp.getString("sp_key_amazon_s3_token_response", null)
                // A missing or empty JSON value leaves sessionToken null. That null later counts
                // as expired, which forces a new token request.
                dXDLogImp.sessionToken = if (TextUtils.isEmpty(tokenJson)) null else GsonUtils.getGson().fromJson(tokenJson, SessionToken::class.java)
                val str = dXDLogImp.appCode
                // A null or blank app code is reported as a failure without flushing, zipping or
                // touching the network.
                if (str != null && !str.isBlank()) {
                    if (!NetworkUtils.isConnected()) {
                        dXDLogImp.notifyUploadResult("Network is not available", false)
                    } else {
                        // The flush is synchronous, so buffered log lines are written to the files
                        // before the directory is listed and zipped.
                        Log.appenderFlushSync(true)
                        DXDLogFileUtil.instance
                        val date = dXDLogImp.uploadStartDate
                        val date2 = dXDLogImp.uploadEndDate
                        val logDir = DXDLogImp.logDir
                        val zipDir = DXDLogImp.zipDir
                        val dayMillis = 86400000L
                        // Dividing epoch milliseconds by 86,400,000 gives whole UTC day numbers.
                        // For example, 172,800,000 ms becomes day 2, and the filter is built from
                        // these day numbers rather than from the raw timestamps.
                        val startDay = date.time / dayMillis
                        LogUtils.log(android.support.v4.media.a_2.j("zipLogFile startDate == ", startDay))
                        val endDay = date2.time / dayMillis
                        LogUtils.log(android.support.v4.media.a_2.j("zipLogFile endDate == ", endDay))
                        val fileFilter = `DXDLogFileUtil$getZipLogFile$fileList$1`(startDay, endDay)
                        val fileList = FileUtils.listFiles(FileUtils.getFile(logDir), fileFilter, false)
                        val b10: Pair<String, List<File>?>
                        if (fileList.size != 0) {
                            var files: List<File> = fileList.sortedWith(`DXDLogFileUtil$getZipLogFile$$inlined$sortedByDescending$1`<File>())
                            // Newest files first; cut the list once the total size exceeds 25 MB
                            val iterator = files.iterator()
                            var totalSize = 0L
                            var index = 0
                            // The size is added before the limit is checked, so the file that
                            // pushes the total past 26,214,400 bytes (25 × 1024 × 1024) is dropped
                            // along with everything after it. For example, with sizes of 20 MB and
                            // then 10 MB, the total reaches 30 MB at index 1, so only the first
                            // file is kept. If the first file alone is too large, the list becomes
                            // empty. A null entry adds 0 and a missing path adds -1.
                            while (iterator.hasNext()) {
                                val nextIndex = index + 1
                                val file = iterator.next()
                                totalSize += if (file == null) 0L
                                else if (file.isDirectory) FileUtils.getDirLength(file)
                                else if (file.exists() && file.isFile) file.length() else -1L
                                if (totalSize > 26214400L) {
                                    files = files.subList(0, index)
                                    break
                                }
                                index = nextIndex
                            }
                            LogUtils.log(android.support.v4.media.a_2.k("log files size == ", totalSize, " K"))
                            val builder = StringBuilder().append(zipDir).append('/')
                                .append(HyttoIdUtils.getId()).append('-')
                            val currentTimeMillis = System.currentTimeMillis()
                            // The formatter is looked up by its pattern in a cache. It is created
                            // and stored only the first time that pattern is missing.
                            val formats = TimeUtils.formatCache.get()
                            var format: SimpleDateFormat? = formats.get("yyyy-MM-dd HH:mm:ss")
                            if (format == null) {
                                format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                formats.put("yyyy-MM-dd HH:mm:ss", format)
                            }
                            // The zip name joins the zip directory, the device id and the current
                            // local time with the extension. For example, it might look like
                            // zipDir/id-2000-01-01 00:00:00.zip, with spaces and colons in the
                            // name.
                            val zipPath = builder.append(format.format(Date(currentTimeMillis))).append(".zip").toString()
                            // If preparing the file throws, or zipFiles returns false, the result
                            // is an empty path with no file list. This is handled exactly like
                            // finding no log files.
                            b10 = try {
                                FileUtils.prepareFile(FileUtils.getFile(zipPath))
                                val zipFile = File(zipPath)
                                if (ZipUtils.zipFiles(files, zipFile)) Pair(zipPath, files) else Pair("", null)
                            } catch (e: Exception) {
                                LogUtils.logError(e.message ?: "zip log files fail")
                                Pair("", null)
                            }
                        } else {
                            b10 = Pair("", null)
                        }
                        val component1 = b10.component1()
                        val component2 = b10.component2()
                        // An empty path covers three cases: nothing matched the day filter, the
                        // zip failed, or an error was thrown. All of them report "There are no log
                        // files" to the listener.
                        if (component1.length == 0) {
                            LogUtils.log("There are no log files, so zip file is null")
                            dXDLogImp.notifyUploadResult("There are no log files", false)
                            val cache = DXDLogCache.instance
                            ThreadUtils.getExecutor().execute(androidx.camera.core.impl.i_2(cache, 12))
                        } else {
                            val token = dXDLogImp.sessionToken
                            // A missing token gives 0, which is never later than the current time,
                            // so the cached token is reused only when its expiry in milliseconds
                            // is still ahead of now.
                            val expireTime = token?.expireTime ?: 0L
                            if (expireTime > System.currentTimeMillis()) {
                                dXDLogImp.uploadZipFile(component1, component2)
                            } else {
                                val a11 = DXDLogModel.instance
                                var str2 = dXDLogImp.appCode
                                if (str2 == null) {
                                    str2 = ""
                                }
                                // The upload callback is built with the zip path and the kept file
                                // list, so the upload can go on once the token request answers.
                                val callback2 = `DXDLogImp$uploadLogWithReason$1$1`(dXDLogImp, component1, component2)
                                // A null app code is sent as an empty string, although the earlier
                                // check already rejected null and blank values.
                                val (requestBean, params) = DXDLogModel.buildRequest(str2, "/api/common/s3tk", null, null, null, null, null, null)
                                val intRef = Ref.IntRef()
                                val tokenCallback = `DXDLogModel$getS3Token$1`(callback2, intRef, a11, requestBean, params)
                                NetworkUtil.postJson("https://upload.service.example/api/common/s3tk", requestBean, params, `DXDLogModel$requestS3Token$1`(tokenCallback))
                            }
                        }
                    }
                } else {
                    dXDLogImp.notifyUploadResult("AppCode is not setting", false)
                }
            }
            8 -> {
                val appCodeType = this.b as AppCodeType
                val appCode = this.c as String
                val listener = this.d as HandleLinkListener
                ForbiddenUseApp.handleLink(appCodeType, listener, appCode)
            }
            9 -> Utils.e(this.b as Callable<Any?>, this.c as Executor, this.d as TaskCompletionSource<Any?>)
            else -> ConfigGetParameterHandler.a(this.b as BiConsumer<String, ConfigContainer>, this.c as String, this.d as ConfigContainer)
        }
    }
}
