/*
 * Permission callback for fragment requests. Grants are forwarded as they are; denials are
 * forwarded and then, if the fragment still has an activity, reported through the shared denied
 * dialog.
 */
package com.cylalia.buzzee.common.ktx

import androidx.fragment.app.Fragment
import com.hjq.permissions.OnPermissionCallback

class PermissionsRequestCallback(
    private val onGranted: (List<String>, Boolean) -> Unit,
    private val onDenied: ((List<String>, Boolean) -> Unit)? = null,
    private val fragment: Fragment
) : OnPermissionCallback {
    override fun onDenied(permissions: MutableList<String>, allGranted: Boolean) {
        onDenied?.invoke(permissions, allGranted)

        // requireActivity throws when the fragment is detached; runCatching turns that into a
        // skipped dialog.
        runCatching { fragment.requireActivity() }.onSuccess {
            if (it.isValid()){
                // The denied list is passed both as deniedForever and as denied.
                showPermissionDeniedDialog(
                    it,
                    permissions,
                    permissions
                )
            }
        }

    }

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        onGranted.invoke(permissions, allGranted)
    }
}
