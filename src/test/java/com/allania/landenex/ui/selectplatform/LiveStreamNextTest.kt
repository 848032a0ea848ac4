package com.allania.landenex.ui.selectplatform

import android.content.ComponentName
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.test.core.app.ApplicationProvider
import com.allania.landenex.R
import com.allania.landenex.event.WebEvent
import com.allania.landenex.streamModule
import com.allania.landenex.ui.liveweb.LiveWebSideEffect
import com.allania.landenex.ui.liveweb.MainWebViewViewModel
import com.cylalia.buzzee.common.commonModule
import com.cylalia.buzzee.common.db.room.manager.PlatformManager
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.ktx.getCbPlatform
import com.cylalia.buzzee.common.language.StoreUtil
import com.cylalia.buzzee.toy.toyModule
import com.cylalia.buzzee.wear_data.app.appCacheData
import com.landatia.sdk.ble.BleService
import com.landenex.StartApp
import com.landenex.home.homeModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowView

/**
 * J38: the live-stream-next screen hands the picked platform to the live web page (LIVE_NEXT),
 * shows each step the page reports, and enables Start once the stream is ready.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartApp::class, // BaseApplication's boot without App's modules (README)
    shadows = [LiveStreamNextTest.SiteLogoShadow::class],
    instrumentedPackages = ["androidx.appcompat.widget"],
)
class LiveStreamNextTest {
    /**
     * The site names stay encrypted in this build, so no site has a logo: PlatformHelper answers
     * -1, which an AppCompatImageView can't load. This leaves such an image empty.
     */
    @Implements(AppCompatImageView::class, isInAndroidSdk = false)
    class SiteLogoShadow : ShadowView() {
        @RealObject
        private lateinit var real: AppCompatImageView

        @Implementation
        fun setImageResource(resId: Int) {
            real.setImageDrawable(if (resId == -1) null else AppCompatResources.getDrawable(real.context, resId))
        }
    }

    @Before
    fun setUp() {
        application = ApplicationProvider.getApplicationContext()
        StoreUtil.init(application)
        // the toy view model binds the BLE service
        shadowOf(application).setComponentNameAndServiceForBindService(
            ComponentName(application, BleService::class.java), Robolectric.setupService(BleService::class.java).onBind(null)
        )
        startKoin { androidContext(application); modules(commonModule, homeModule, toyModule, streamModule) }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theStreamStepsReachTheScreen() {
        val platform = PlatformInfo(id = "p1", platformName = getCbPlatform(), account = "host", isLogin = true)
        // as SelectPlatformFragment leaves them before navigating here
        appCacheData.set("extras_platform_data" to platform, "action_type" to WebEvent.LIVE_NEXT)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val web = activity.getViewModel<MainWebViewViewModel>()
        val fragment = LiveStreamNextFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(WebEvent.LIVE_NEXT, web.streamInfo.value?.webEvent)
        assertEquals("host", web.streamInfo.value?.platformInfo?.account)
        val start = activity.findViewById<View>(R.id.tv_start)!!
        assertFalse(start.isEnabled)

        web.postIntent(LiveWebSideEffect.StreamStatus("stream_key"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            activity.getString(R.string.stream_toast_getting_stream_key),
            fragment.binding.liveStreamTitle.text.toString()
        )

        web.postIntent(LiveWebSideEffect.StreamReady)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(start.isEnabled)
        assertTrue(PlatformManager.query().any { it.account == "host" })
    }
}
