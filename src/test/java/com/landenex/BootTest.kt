package com.landenex

import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J01 (the part that compiles): the boot adds the route groups and starts ARouter, so a route of
 * arouter-api's own group resolves. Koin's modules and App's hosts follow once App compiles.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class) // until App compiles out of pending/
class BootTest {
    @Test
    fun bootStartsARouterWithTheRouteGroups() {
        assertNotNull(ARouter.getInstance().build("/arouter/service/autowired").navigation())
    }
}
