/*
 * Runs the log upload path end to end under Robolectric. Each test starts a local backend, points
 * the cached server config at it, and waits until Koin's global context exists. It then moves the
 * main looper's clock forward so the log session fetches its switches. After that, addLog either
 * writes a row to the Room log table or does nothing, depending on the switch the backend served.
 * Two more minutes of looper time trigger the send, after which the table is empty and the backend
 * holds the request.
 */
package com.cylalia.buzzee.common.manager

import android.os.Looper
import backend.LocalBackend
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.db.room.DbRoom
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.landenex.app.HostConfigProvide
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * On the app's database, with the server's log switch on, a log is kept in the log table, sent
 * to /wear/logsNewV3 by the session's timer, then removed; with it off, nothing is kept.
 */
@RunWith(RobolectricTestRunner::class)
class LogUploadTest {
    private lateinit var backend: LocalBackend
    /**
     * A getter, so each access asks DbRoom for its common instance again instead of keeping a DAO
     * from before setUp.
     */
    private val dao get() = DbRoom.getCommonInstance().logTypeDao()

    @Before
    fun setUp() {
        backend = LocalBackend.start()
        WearUtil.serverEnvironment = 3
        MMKVStore.serverConfig = backend.serverConfigJson() // the setting: the cached server config
        HostConfigProvide().loadServerConfig()
        // Startup creates Koin's global context from posted main-thread work, so the looper is
        // drained between short sleeps until it appears, and the tests go on only after that.
        while (GlobalContext.getOrNull() == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Polls done for at most 10 s of wall time, idling the main looper each 50 ms round so posted
     * results get delivered; on timeout it returns quietly and the next assertion reports the
     * failure.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
    }

    /** The log session asks for the server's switches 5 s after the start. */
    private fun switchesArrive() {
        // idleFor advances the paused looper clock by 5 s, so the delayed switch request runs at
        // once instead of the test sleeping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // The switch value stays null until an answer is stored, so non-null marks its arrival.
        waitUntil { MMKVStore.mIsLogOpen != null }
    }

    @Test
    fun addedLogIsStoredThenSentAndRemoved() {
        switchesArrive()
        LogManager.getInstance().addLog("1004", "toy connected")
        assertTrue(dao.findAll().orEmpty().any { it.content == "toy connected" })

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2)) // the session's send interval
        // Polls until the table reads empty, which findAll reports as null.
        waitUntil { dao.findAll() == null }
        assertNull(dao.findAll()) // findAll answers null for an empty table
        // Each recorded request is a map of strings; one must have the V3 path and some field that
        // carries the logged text.
        assertTrue(backend.state.logs.any { log -> log["path"] == "/wear/logsNewV3" && log.values.any { it.contains("toy connected") } })
    }

    @Test
    fun withTheServersLogSwitchOffNothingIsKept() {
        // Set before switchesArrive, so the first switch answer the session gets already says off.
        backend.setLogEnabled(false)
        switchesArrive()
        assertEquals("0", MMKVStore.mIsLogOpen) // the switch off has arrived
        LogManager.getInstance().addLog("1004", "toy connected")
        assertNull(dao.findAll())
    }
}
