/*
 * Checks that screen activity turns into tracking rows in the common log table. setUp repeats the
 * log test's startup against a local backend, grants camera and audio permission, and waits first
 * for Koin and then for the log switches, because rows are kept only once the switch is known.
 * rows reads the table and keeps the content of the rows with one log number. One test launches
 * the main activity with the connect_toy key set and taps the home fragment's toy label; the other
 * reports a disguise removal twice and expects one row.
 */
package com.cylalia.buzzee.common.manager

import android.Manifest
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.db.room.DbRoom
import com.cylalia.buzzee.common.mmkv.KvUtils
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.wear_data.tracker.RemoveDisguiseType
import com.cylalia.buzzee.wear_data.tracker.TrackEvent
import com.landenex.R
import com.landenex.app.HostConfigProvide
import com.landenex.home.ui.main.HomeMainFragment
import com.landenex.ui.app.AppMainActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Once the log session has the server's switches (log on), page visits and taps become log
 * rows (S0007 page in, S0009 event; sent by the log upload); the disguise removal is reported once.
 */
@RunWith(RobolectricTestRunner::class)
class TrackerTest {
    private lateinit var backend: LocalBackend

    /**
     * findAll answers null on an empty table, hence orEmpty; the result is the contents alone, in
     * table order.
     */
    private fun rows(logNo: String) = DbRoom.getCommonInstance().logTypeDao().findAll().orEmpty()
        .filter { it.logNo == logNo }.map { it.content }

    @Before
    fun setUp() {
        backend = LocalBackend.start()
        WearUtil.serverEnvironment = 3
        MMKVStore.serverConfig = backend.serverConfigJson()
        HostConfigProvide().loadServerConfig()
        // Granted before any activity is built, so permission checks made while the main screen
        // sets up see them as held.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        while (GlobalContext.getOrNull() == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // the log session asks for its switches 5 s after the start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val end = System.currentTimeMillis() + 10_000
        // The same bounded 10 s poll as the log test: a null switch means no answer yet, and on
        // timeout setUp still returns.
        while (MMKVStore.mIsLogOpen == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
    }

    @After
    fun tearDown() {
        // Resets the shared connect_toy key so the 1 a test stored does not carry into later
        // tests.
        KvUtils.putValue(0, "connect_toy")
        backend.stop()
    }

    @Test
    fun pageVisitsAndTapsAreLogged() {
        // Set before the activity is built, so it is in place when the home screen first reads it.
        KvUtils.putValue(1, "connect_toy")
        val activity = Robolectric.buildActivity(AppMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The home fragment sits in the navigation host's child fragment manager; single() fails
        // the test unless there is exactly one.
        val home = activity.supportFragmentManager.findFragmentById(R.id.nav_app_main)!!
            .childFragmentManager.fragments.filterIsInstance<HomeMainFragment>().single()
        home.binding.tvToy.performClick() // no toy connected: a search for one
        // The rows are passed as the failure message to show what was logged; page names appear
        // wrapped in quotes inside the content.
        assertTrue(rows("S0007").toString(), rows("S0007").any { it.contains("\"home\"") })
        assertTrue(rows("S0009").toString(), rows("S0009").any { it.contains(TrackEvent.SETTINGS_DEVICE_NEW.eventId) && it.contains("\"settings\"") })
    }

    @Test
    fun theFirstDisguiseRemovalIsReportedOnce() {
        TrackerManager.countDisguiseUse(RemoveDisguiseType.SCAN_CODE)
        TrackerManager.countDisguiseUse(RemoveDisguiseType.SCAN_CODE)
        // Two calls in a row must give one removal event row, so the second call adds no report.
        assertEquals(1, rows("S0009").count { it.contains(TrackEvent.REMOVE_DISGUISE_SUCCESS.eventId) })
    }
}
