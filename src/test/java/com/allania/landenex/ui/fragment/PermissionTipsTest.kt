/*
 * Tests the camera and microphone prompts of PermissionTipsFragment under Robolectric, with one
 * LocalBackend for the class. The first test hosts the fragment in a plain activity and grants the
 * microphone beforehand. It answers the camera request by calling onRequestPermissionsResult, then
 * checks that a PermissionEvent reached SharedFlowBus and that the microphone row reads as
 * enabled. The second test starts StartupApp from its launcher intent and follows the splash into
 * AppMainActivity. It answers each system prompt by sending a result back to the activity and ends
 * on the preview destination.
 */
package com.allania.landenex.ui.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.allania.landenex.R
import com.allania.landenex.event.PermissionEvent
import com.cylalia.base.utils.SharedFlowBus
import com.cylalia.buzzee.common.ktx.activities
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.language.StoreUtil
import com.landenex.StartApp
import com.landenex.StartupApp
import com.landenex.ui.app.AppMainActivity
import java.time.Duration
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.AfterClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The permission tips ask for the camera and the microphone and announce both granted; from the launcher, the preview follows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class) // BaseApplication's boot without App's modules (README)
class PermissionTipsTest {
    companion object {
        private lateinit var backend: LocalBackend
        @JvmStatic @BeforeClass fun startBackend() { backend = LocalBackend.start() } // before the app: its host setting names it (StartupApp)
        @JvmStatic @AfterClass fun stopBackend() = backend.stop()
    }

    /**
     * activities is shared state that the first test adds to, so it is emptied after every test.
     */
    @After
    fun tearDown() = activities.clear()

    @Test
    fun allowingTheCameraAnnouncesThePreview() {
        application = ApplicationProvider.getApplicationContext()
        StoreUtil.init(application)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activities.add(activity) // the activity list that AppInitializer keeps
        val events = mutableListOf<PermissionEvent>()
        // Collection starts before any click, so an event emitted during the grant is captured.
        activity.lifecycleScope.launch { SharedFlowBus.getEventFlow(PermissionEvent::class.java).collect { events += it } }
        val fragment = PermissionTipsFragment()
        // commitNow attaches the fragment synchronously, so its binding can be read right after.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // Before any grant, the camera row shows its enable prompt.
        assertEquals(activity.getString(R.string.permission_enable_camera), fragment.binding.tvCamera.text.toString())

        // the microphone was allowed before; the camera row asks for the camera
        shadowOf(application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        fragment.binding.viewCamera.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).lastRequestedPermission
        // The request must name exactly one permission, the camera.
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions.single())
        // the user allows it: the microphone, already allowed, is confirmed at once
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
        // Robolectric does not answer a permission request by itself, so the result is handed to
        // the activity with the request's own code and names.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()

        // Only the presence of an event is checked, not its content.
        assertTrue(events.isNotEmpty())
        assertEquals(activity.getString(R.string.permission_microphone_enabled), fragment.binding.tvMicrophone.text.toString())
    }

    @Test
    @Config(application = StartupApp::class) // the app itself, from its launcher
    fun allowingTheCameraThenTheMicrophoneOpensThePreview() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The launcher activity comes from the package manager, so the test follows whatever the
        // manifest declares.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(android.app.Activity::class.java), launch).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // the splash's delay
        // The intent the splash started is used to build AppMainActivity, so the activity receives
        // whatever the splash put into it.
        val activity = Robolectric.buildActivity(AppMainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Finds the single PermissionTipsFragment among the nav host's children. It is looked up
        // again on each call because the tips can be shown anew.
        fun tips() = activity.supportFragmentManager.findFragmentById(R.id.nav_app_main)!!
            .childFragmentManager.fragments.filterIsInstance<PermissionTipsFragment>().single()
        fun answer(permission: String, granted: Boolean) { // the system's prompt answers
            // Here the request arrives as an activity-for-result intent. This helper checks that
            // the intent names exactly the given permission and grants the permission on the
            // shadow when it is allowed. It then sends back the name with a granted or denied
            // result.
            val prompt = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(permission, prompt.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!.single())
            if (granted) shadowOf(app).grantPermissions(permission)
            shadowOf(activity).receiveResult(prompt, android.app.Activity.RESULT_OK, android.content.Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, arrayOf(permission))
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED)))
            shadowOf(Looper.getMainLooper()).idle()
        }

        tips().binding.viewMicrophone.performClick()
        answer(Manifest.permission.RECORD_AUDIO, false) // refused: the app says why it asks
        // The title of the latest dialog is compared with the string resource, so the check
        // follows the current locale.
        assertEquals(activity.getString(R.string.chat_voice_popup1), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_title).text.toString())

        tips().binding.viewCamera.performClick()
        answer(Manifest.permission.CAMERA, true) // the tips open again and the microphone is asked for
        answer(Manifest.permission.RECORD_AUDIO, true)
        // Once both permissions are granted, the nav graph's current destination must be
        // previewStream.
        assertEquals(R.id.previewStream, activity.findNavController(R.id.nav_app_main).currentDestination?.id)
    }
}
