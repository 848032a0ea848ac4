/*
 * Runs MineActivity under StartApp, with Koin started from commonModule and homeModule before each
 * test and stopped after. A session with user name "Amy" and token "token" is placed in WearData
 * and MMKVStore. The test finds the name, clicks Log out and confirms in the latest dialog. It
 * then expects isLoggedIn to be false, an empty stored token, and the log-in text on screen.
 */
package com.landenex.home.ui

import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.landenex.home.R
import com.cylalia.buzzee.common.commonModule
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.ktx.isLoggedIn
import com.cylalia.buzzee.common.language.StoreUtil
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean
import com.landenex.StartApp
import com.landenex.home.homeModule
import com.landenex.home.ui.me.MineActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The Me page shows the signed-in user, and its logout, once confirmed, clears the session and offers login again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class MinePageTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        application = ApplicationProvider.getApplicationContext()
        StoreUtil.init(application)
        startKoin { androidContext(application); modules(commonModule, homeModule) }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun logoutClearsTheSession() {
        WearData.getInstance().userSession.setUserLoginBean(UserLoginBean().apply { gtoken = "token"; userName = "Amy" })
        MMKVStore.userToken = "token"
        ActivityScenario.launch(MineActivity::class.java).use {
            compose.onNodeWithText("Amy").assertExists()
            compose.onNodeWithText("Log out").performClick()
            // The latest dialog is the confirmation raised by the Log out click; tv_confirm
            // accepts it.
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_confirm).performClick()
            // Lets the logout and the recomposition it causes settle before state is read.
            compose.waitForIdle()
            assertFalse(isLoggedIn())
            assertEquals("", MMKVStore.userToken)
            compose.onNodeWithText(application.getString(R.string.common_log_in)).assertExists()
        }
    }
}
