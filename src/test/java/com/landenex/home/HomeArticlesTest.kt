/*
 * Drives HomeViewModel's article request end to end. The backend's server config is loaded into
 * the hosts, one article is added, and getArticles(1) is expected to fill tutorialDatas in the
 * container state. The application, MMKV, WearUtil and StoreUtil are set up first because the
 * request path reads them. A MainScope collects the state flow, and the finally block cancels it
 * and stops the backend.
 */
package com.landenex.home

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.achievement.AchievementRepository
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.language.StoreUtil
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.landenex.app.HostConfigProvide
import com.landenex.home.ui.home.HomeViewModel
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The dashboard's articles arrive as tutorial tiles: a leading "more" tile, then each article linking to its detail page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeArticlesTest {
    @Test
    fun articlesBecomeTutorialTiles() {
        val backend = LocalBackend.start()
        val scope = MainScope()
        try {
            application = ApplicationProvider.getApplicationContext()
            MMKV.initialize(application)
            WearUtil.init(application)
            StoreUtil.init(application)
            MMKVStore.serverConfig = backend.serverConfigJson()
            HostConfigProvide().loadServerConfig()
            backend.addArticle("First stream", "summary", "content")
            val model = HomeViewModel(AchievementRepository())
            model.container.stateFlow.launchIn(scope) // a screen observing the state
            model.getArticles(1)
            val deadline = System.currentTimeMillis() + 10_000
            // Ends when the list has any tile or after 10 s. Each round sleeps 50 ms, then idles
            // the main looper so posted state updates are applied.
            while (model.container.stateFlow.value.tutorialDatas.isEmpty() && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
            val tiles = model.container.stateFlow.value.tutorialDatas
            // One article yields two tiles: itemType 5 leads, then the article as 6. The article
            // is therefore at index 1.
            assertEquals(listOf(5, 6), tiles.map { it.itemType })
            assertEquals("First stream", tiles[1].title)
            // The detailUrl is passed as the assertion message, so a failure prints the address
            // that was built.
            assertTrue(tiles[1].detailUrl, tiles[1].detailUrl.contains("/articleView/detail/") && tiles[1].detailUrl.endsWith("?from=app"))
        } finally {
            scope.cancel()
            backend.stop()
        }
    }
}
