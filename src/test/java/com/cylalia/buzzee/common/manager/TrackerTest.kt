package com.cylalia.buzzee.common.manager

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.db.room.DbRoom
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.wear_data.tracker.RemoveDisguiseType
import com.cylalia.buzzee.wear_data.tracker.TrackEvent
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J76: tracked events become S0009 log rows (sent by J75); the disguise removal is reported once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackerTest {
    private fun trackedEventIds() = DbRoom.getCommonInstance().logTypeDao().findAll().orEmpty()
        .filter { it.logNo == "S0009" }.map { it.content }

    @Before
    fun setUp() {
        application = ApplicationProvider.getApplicationContext()
        MMKV.initialize(application)
        WearUtil.init(application)
        MMKVStore.mIsLogOpen = "1"
    }

    @Test
    fun aTrackedEventIsLoggedWithItsPageAndId() {
        TrackerManager.trackEvent(TrackEvent.SETTINGS_SCAN_SUCCESS)
        val row = trackedEventIds().single()
        assert(row.contains("settings_scan_success") && row.contains("settings")) { row }
    }

    @Test
    fun theFirstDisguiseRemovalIsReportedOnce() {
        TrackerManager.countDisguiseUse(RemoveDisguiseType.SCAN_CODE)
        TrackerManager.countDisguiseUse(RemoveDisguiseType.SCAN_CODE)
        assertEquals(1, trackedEventIds().count { it.contains(TrackEvent.REMOVE_DISGUISE_SUCCESS.eventId) })
    }
}
