/*
 * Checks that after App.initServices the JSON client sends a bare path to the app server taken
 * from the backend's config. The test posts to /api/common/s3tk with an app code, polls until the
 * callback gives an answer, then checks the header the backend recorded and that the answer parsed
 * into SessionTokenResponse with data.
 */
package com.component.dxhttp

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.component.dxdlog.bean.SessionTokenResponse
import com.component.dxhttp.callback.ResponseCallback
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.landenex.app.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The boot's services give the JSON client the app server (here the local backend, debug host
 * selection 3) as its global domain: a path alone goes there and the answer is parsed into the
 * callback's type.
 */
@RunWith(RobolectricTestRunner::class)
class GlobalDomainTest {
    @Test
    fun aPathGoesToTheGlobalDomain() {
        val backend = LocalBackend.start()
        try {
            // Set before the config is stored and the services start, so initServices picks its
            // hosts from them.
            WearUtil.serverEnvironment = 3
            MMKVStore.serverConfig = backend.serverConfigJson()
            App.initServices(ApplicationProvider.getApplicationContext())
            var answer: SessionTokenResponse? = null
            NetworkUtil.postJson("/api/common/s3tk", mapOf("appCode" to "1004"), hashMapOf("appCode" to "1004"),
                object : ResponseCallback<SessionTokenResponse>() {
                    override fun onSuccess(response: SessionTokenResponse) { answer = response }
                    // Error becomes an answer too, so the wait loop ends, and its message is shown
                    // by the assertion below.
                    override fun onError(e: NetException) { answer = SessionTokenResponse(e.code, e.message) }
                })
            val deadline = System.currentTimeMillis() + 10_000
            // Waits up to 10 seconds, idling the main looper where the callback is delivered.
            while (answer == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
            // Header is looked up by its lower-case name in what the backend recorded for the
            // path.
            assertEquals("1004", backend.state.headers["/api/common/s3tk"]?.get("appcode"))
            assertTrue(answer?.message.toString(), answer?.data != null)
        } finally {
            backend.stop()
        }
    }
}
