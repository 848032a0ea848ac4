package com.allania.landenex.ui.feedback

import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.component.dxhttp.NetworkUtil
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.landenex.StartApp
import com.landenex.app.HostConfigProvide
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** J55: the feedback screen's view model loads the options from the server and saves the feedback. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class FeedbackTest {
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun optionsLoadAndFeedbackIsSaved() {
        val backend = LocalBackend.start()
        try {
            application = ApplicationProvider.getApplicationContext() // App sets it; StartApp doesn't
            WearUtil.serverEnvironment = 3
            MMKVStore.serverConfig = backend.serverConfigJson()
            HostConfigProvide().loadServerConfig()
            NetworkUtil.setGlobalDomain(WearUtil.APP_SERVER_HTTPS)
            val viewModel = FeedbackViewModel()
            waitFor("the options") { viewModel.container.stateFlow.value.feedbackOptions.isNotEmpty() }
            assertEquals(backend.state.feedbackOptions.toList(), viewModel.container.stateFlow.value.feedbackOptions.map { it.optionName })

            viewModel.feedback("mine", "the text", "site", listOf("Tips"))
            waitFor("the saved feedback") { backend.state.feedback.isNotEmpty() }
            waitFor("the end of the request") { !viewModel.container.stateFlow.value.isLoading }
        } finally {
            backend.stop()
        }
    }
}
