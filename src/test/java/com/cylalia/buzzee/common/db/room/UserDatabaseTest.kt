/*
 * Checks that chat messages go to the database of whoever is signed in. A message saved as guest
 * is not seen after signing in, and the signed-in user gets a file named from the email. The
 * guest's platform is still listed after a merge with no cloud rules. The toy-type DAO of the
 * current database is checked for a saved and an unsaved address.
 */
package com.cylalia.buzzee.common.db.room

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.db.room.manager.ChatMessageManager
import com.cylalia.buzzee.common.db.room.manager.PlatformManager
import com.cylalia.buzzee.common.entity.ChatMessage
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.ktx.mergePlatformData
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.toy.bean.ToyType
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Chat messages are kept in the database file of whoever is signed in (the guest's, or one per user); the guest's platforms stay when there are no cloud rules to merge. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserDatabaseTest {
    @Test
    fun eachUserHasTheirOwnDatabaseFile() {
        application = ApplicationProvider.getApplicationContext()
        MMKV.initialize(application)
        // Set up before any manager call, which relies on the application and MMKV.
        WearUtil.init(application)
        ChatMessageManager.save(ChatMessage(id = "m1", liveShowId = "show1", msg = "hi"))
        // As guest, the message is read back from the guest's database.
        assertEquals(listOf("hi"), ChatMessageManager.queryByShowId("show1").map { it.msg })
        PlatformManager.savePlatform(PlatformInfo(platformName = "guest.example")) // a platform added as a guest

        // Signing in switches the database, so the guest's message is no longer visible.
        WearData.getInstance().userSession.setUserLoginBeanForScanLogin(UserLoginBean().apply {
            gtoken = "token"
            userEmail = "ann@example.com"
        })
        assertEquals(emptyList<String>(), ChatMessageManager.queryByShowId("show1").map { it.msg })
        ChatMessageManager.save(ChatMessage(id = "m2", liveShowId = "show1", msg = "hello"))
        assertEquals(listOf("hello"), ChatMessageManager.queryByShowId("show1").map { it.msg })
        assertEquals("ann_example_com.db", DbRoom.mDbPath)
        mergePlatformData(null) { _, _, _ -> } // signed in with no cloud rules: nothing to merge into
        // Guest's platform is still listed while signed in after the empty merge.
        assertEquals(listOf("guest.example"), PlatformManager.queryCommon().map { it.platformName })

        // DAO of the database now open, the user's one.
        val toyTypes = DbRoom.getInstance().toyTypeDao()
        toyTypes.insertBean(ToyType().apply { roomId = "t1"; address = "AA:BB" })
        assertTrue(toyTypes.isExistToyType("AA:BB"))
        // Only the saved address is reported as present.
        assertFalse(toyTypes.isExistToyType("CC:DD"))
    }
}
