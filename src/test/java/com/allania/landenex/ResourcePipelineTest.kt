/*
 * Checks that the ids compiled into utilcode's R resolve in the app's resource table. It uses the
 * plain Application, so no app start-up runs.
 */
package com.allania.landenex

import android.view.LayoutInflater
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.cylalia.components.tool.utilcode.lib.R as UtilcodeR

/** The resource pipeline: the committed utilcode R keeps its ids, and they name the app's resources. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourcePipelineTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun pinnedIdsResolveToTheirResources() {
        val res = context.resources
        // The name carries the app's package, showing that the library layout was merged into the
        // app's resources.
        assertEquals("com.allania.landenex:layout/utils_toast_view_center", res.getResourceName(UtilcodeR.layout.utils_toast_view_center))
        assertEquals("Succeeded", res.getString(UtilcodeR.string.toast_succeed))
        // Inflating with no parent checks that the layout's views carry the ids the code looks up.
        val toast = LayoutInflater.from(context).inflate(UtilcodeR.layout.utils_toast_view, null)
        assertNotNull(toast.findViewById<TextView>(android.R.id.message))
        assertNotNull(toast.findViewById(UtilcodeR.id.utvLeftIconView))
    }
}
