/*
 * Checks, with no @Config so Robolectric boots the manifest's application, that ARouter resolves
 * the A/B-test provider both by its route path and by injection into DXABTestApi.
 */
package com.component.firebase

import com.alibaba.android.arouter.launcher.ARouter
import com.component.dxfunctionkits.firebase._DXABTestProviderImpl
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** After the boot, ARouter finds the A/B-test provider by its route and, by its type, injects it into DXABTestApi. */
@RunWith(RobolectricTestRunner::class)
class DXABTestApiTest {
    @Test
    fun theProviderIsFoundByRouteAndByType() {
        // Route lookup returns a provider instance whose type is checked.
        assertTrue(ARouter.getInstance().build("/DXABTest/DXABTestProviderImpl").navigation() is _DXABTestProviderImpl)
        assertTrue(DXABTestApi.abTestProvider is _DXABTestProviderImpl)
    }
}
