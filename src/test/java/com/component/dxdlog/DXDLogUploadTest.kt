/*
 * Checks that DXDLog lines are zipped and uploaded to the bucket named by an S3 token fetched from
 * the log host. Setup loads the backend's server config, then points the network layer's global
 * domain at the resulting log host. A first upload with an empty app code must fail with its
 * message; after the app code is set and a line logged, a second upload must succeed and the
 * backend must hold a .zip upload containing that line.
 */
package com.component.dxdlog

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.component.dxhttp.NetworkUtil
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.dxdlog.DXDLogKit
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.landenex.app.HostConfigProvide
import com.tencent.mmkv.MMKV
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A log line is zipped and put into the bucket of an S3 token from /api/common/s3tk. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DXDLogUploadTest {
    /**
     * Callback may come on another thread; the latch both waits for it and makes the written
     * result visible here, and the test fails if 10 seconds pass without an answer.
     */
    private fun upload(): Pair<Boolean, String?> {
        val latch = CountDownLatch(1)
        var result: Pair<Boolean, String?> = false to null
        DXDLogKit.uploadLogWithReason { ok, msg -> result = ok to msg; latch.countDown() }
        assertTrue(latch.await(10, TimeUnit.SECONDS))
        return result
    }

    @Test
    fun logLineIsUploadedAsZip() {
        val backend = LocalBackend.start()
        try {
            application = ApplicationProvider.getApplicationContext()
            com.blankj.utilcode.util.Utils.init(application)
            MMKV.initialize(application)
            MMKVStore.serverConfig = backend.serverConfigJson()
            HostConfigProvide().loadServerConfig()
            // Requests made by path alone go to the log host loaded from the backend's config.
            NetworkUtil.setGlobalDomain(WearUtil.logHost)
            DXDLog.e("", DXDLogConfig(tokenHost = WearUtil.logHost))
            // Upload is refused with this exact message before any app code is configured.
            assertEquals(false to "AppCode is not setting", upload())

            DXDLog.e("1004", DXDLogConfig(tokenHost = WearUtil.logHost))
            // Line that must be found inside the uploaded zip.
            DXDLog.d("toy", "toy connected")
            assertTrue(upload().first)
            // the backend reads a zip body as its first entry
            assertTrue(backend.state.uploads.entries.any { (key, body) -> key.endsWith(".zip") && String(body).contains("toy connected") })
        } finally {
            // Backend is stopped even when an assertion fails, so its port is freed.
            backend.stop()
        }
    }
}
