package com.allania.landenex.ui.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import com.allania.landenex.R
import com.allania.landenex.event.PermissionEvent
import com.cylalia.base.utils.SharedFlowBus
import com.cylalia.buzzee.common.ktx.activities
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.language.StoreUtil
import com.landenex.StartApp
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J33: the permission tips ask for the camera and the microphone and announce both granted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class) // BaseApplication's boot without App's modules (README)
class PermissionTipsTest {
    @After
    fun tearDown() = activities.clear()

    @Test
    fun allowingTheCameraAnnouncesThePreview() {
        application = ApplicationProvider.getApplicationContext()
        StoreUtil.init(application)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activities.add(activity) // the activity list that AppInitializer keeps
        val events = mutableListOf<PermissionEvent>()
        activity.lifecycleScope.launch { SharedFlowBus.getEventFlow(PermissionEvent::class.java).collect { events += it } }
        val fragment = PermissionTipsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.permission_enable_camera), fragment.binding.tvCamera.text.toString())

        // the microphone was allowed before; the camera row asks for the camera
        shadowOf(application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        fragment.binding.viewCamera.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions.single())
        // the user allows it: the microphone, already allowed, is confirmed at once
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(events.isNotEmpty())
        assertEquals(activity.getString(R.string.permission_microphone_enabled), fragment.binding.tvMicrophone.text.toString())
    }
}
