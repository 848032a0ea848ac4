// Stands in for hjq XXPermissions (com.hjq.permissions): checks and requests runtime permissions
// through the platform / AndroidX activity permission APIs, and opens the app's settings page.
package com.hjq.permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.util.concurrent.atomic.AtomicInteger

class XXPermissions private constructor(private val activity: Activity?) {

    private val permissions = LinkedHashSet<String>()

    fun permission(permissions: Array<String>): XXPermissions = apply { this.permissions.addAll(permissions) }

    /** Asks for the permissions not yet granted and answers [callback] with what was granted and denied. */
    fun request(callback: OnPermissionCallback) {
        val host = activity ?: throw IllegalStateException("No activity to request permissions from")
        require(permissions.isNotEmpty()) { "No permission to request" }
        val asked = permissions.toList()
        val missing = asked.filterNot { isGranted(host, it) }
        if (missing.isEmpty()) {
            callback.onGranted(asked.toMutableList(), true)
            return
        }
        // Unlike XXPermissions, which can request from any Activity, this stub needs a
        // ComponentActivity for its result registry and throws for any other activity.
        val component = host as? ComponentActivity
            ?: throw IllegalArgumentException("Permissions are requested from a ComponentActivity")
        val key = "XXPermissions#" + nextKey.incrementAndGet()
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        launcher = component.activityResultRegistry.register(
            key, ActivityResultContracts.RequestMultiplePermissions(),
        ) { _ ->
            launcher?.unregister()
            val granted = asked.filter { isGranted(host, it) }.toMutableList()
            val denied = asked.filterNot { isGranted(host, it) }.toMutableList()
            if (granted.isNotEmpty()) callback.onGranted(granted, denied.isEmpty())
            if (denied.isNotEmpty()) {
                val doNotAskAgain = denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(host, it) }
                callback.onDenied(denied, doNotAskAgain)
            }
        }
        launcher.launch(missing.toTypedArray())
    }

    companion object {
        private val nextKey = AtomicInteger()

        @JvmStatic
        fun with(activity: Activity): XXPermissions = XXPermissions(activity)

        @JvmStatic
        fun with(fragment: Fragment): XXPermissions = XXPermissions(fragment.activity)

        /** Whether [permission] is granted to the app. */
        @JvmStatic
        fun isGranted(context: Context, permission: String?): Boolean {
            if (permission.isNullOrEmpty()) return false
            // SYSTEM_ALERT_WINDOW is checked through the overlay setting here, but request() still
            // hands it to the runtime permission dialog, which cannot grant it; XXPermissions
            // sends that permission to the system settings page instead.
            if (permission == android.Manifest.permission.SYSTEM_ALERT_WINDOW) return Settings.canDrawOverlays(context)
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }

        /** Opens the app's details page in the system settings. */
        @JvmStatic
        fun startPermissionActivity(context: Context) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startPermissionActivity(fragment: Fragment) {
            startPermissionActivity(fragment.requireContext())
        }
    }
}
