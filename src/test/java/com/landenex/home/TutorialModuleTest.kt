/*
 * Opens TutorialModuleActivity against the local backend and clicks its first tile, expecting
 * TutorialDetailActivity to start with that tile's detailUrl. Order matters throughout. Hosts are
 * loaded from the backend's config before Koin starts with commonModule and homeModule. The detail
 * route is registered with ARouter before the activity is built, so the click can resolve it. The
 * adapter is polled with main-looper idles until it has data. The finally block always stops Koin
 * and the backend so the next test can start its own.
 */
package com.landenex.home

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.cylalia.buzzee.common.commonModule
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.landenex.StartApp
import com.landenex.app.HostConfigProvide
import com.landenex.home.ui.tutorial.TutorialDetailActivity
import com.landenex.home.ui.tutorial.TutorialModuleActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A tile of the tutorial list opens the article's detail screen with the article's address. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class) // BaseApplication's boot without App's modules (README)
class TutorialModuleTest {
    @Test
    fun tileOpensArticleDetail() {
        val backend = LocalBackend.start()
        try {
            application = ApplicationProvider.getApplicationContext()
            MMKVStore.serverConfig = backend.serverConfigJson()
            HostConfigProvide().loadServerConfig()
            backend.addArticle("First stream", "summary", "content")
            startKoin { androidContext(application); modules(commonModule, homeModule) }
            // The detail route as the home route table (ARouter$$Group$$home) holds it.
            LogisticsCenter.addRouteGroupDynamic("home") {
                // The map key is the path callers navigate to. The RouteMeta carries the activity
                // class, the lower-cased path, group "home" and null parameter types.
                it["/home/TutorialDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, TutorialDetailActivity::class.java,
                    "/home/tutorialdetailactivity", "home", null, -1, Int.MIN_VALUE)
            }
            val controller = Robolectric.buildActivity(TutorialModuleActivity::class.java).setup()
            val activity = controller.get()
            val adapter = activity.tutorialAdapter
            val deadline = System.currentTimeMillis() + 10_000
            while (adapter.data.isEmpty() && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
            // The listener is read with !!, so a list without one fails here. Position 0 matches
            // the adapter.data[0] compared below.
            adapter.getOnItemClickListener()!!.onItemClick(adapter, View(activity), 0)
            // nextStartedActivity takes the oldest intent the application shadow recorded. It is
            // the detail start only if nothing else was started before the click.
            val next = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
            assertEquals(TutorialDetailActivity::class.java.name, next.component?.className)
            assertEquals(adapter.data[0].detailUrl, next.getStringExtra("article_detail_url"))
            controller.destroy() // its language-change subscription would outlive the test
        } finally {
            // Stopped in finally because a later startKoin would otherwise find a context still
            // running.
            stopKoin()
            backend.stop()
        }
    }
}
