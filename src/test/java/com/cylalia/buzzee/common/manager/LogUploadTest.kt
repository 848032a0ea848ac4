package com.cylalia.buzzee.common.manager

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.db.room.DbRoom
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.language.StoreUtil
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.landenex.app.HostConfigProvide
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J75 (on J74's database): a log is kept in the log table, sent to /wear/logsNewV3, then removed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogUploadTest {
    @Test
    fun addedLogIsStoredThenSentAndRemoved() {
        val backend = LocalBackend.start()
        try {
            application = ApplicationProvider.getApplicationContext()
            MMKV.initialize(application)
            WearUtil.init(application)
            StoreUtil.init(application)
            MMKVStore.serverConfig = backend.serverConfigJson() // the setting: the cached server config
            HostConfigProvide().loadServerConfig()
            MMKVStore.mIsLogOpen = "1"
            LogManager.getInstance().addLog("1004", "toy connected")
            val dao = DbRoom.getCommonInstance().logTypeDao()
            assertTrue(dao.findAll().any { it.content == "toy connected" })

            LogManager.getInstance().sendPendingLogs()
            val deadline = System.currentTimeMillis() + 10_000
            while (dao.findAll() != null && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertNull(dao.findAll()) // findAll answers null for an empty table
            assertTrue(backend.state.logs.any { log -> log.values.any { it.contains("toy connected") } })
        } finally {
            backend.stop()
        }
    }
}
