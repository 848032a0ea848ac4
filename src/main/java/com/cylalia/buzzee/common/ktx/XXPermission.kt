/*
 * Extension helpers over XXPermissions for checking and requesting runtime permissions from
 * activities and fragments. Denials from the activity and fragment requests route into
 * showPermissionDeniedDialog, which offers a jump to the permission screen. One file-level flag
 * keeps that dialog from stacking: it is set when a dialog is shown and cleared by either of its
 * buttons.
 */
package com.cylalia.buzzee.common.ktx

import android.Manifest
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.component.dxutilcode.lib.hyttoUtils.StoreUtil
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.cylalia.base.R
import com.cylalia.base.manager.dialog.DialogBuilder
import com.cylalia.base.utils.ToolUtil

/**
 * Process-wide flag, true while a denied dialog shown by showPermissionDeniedDialog is open.
 */
@JvmField
internal var permissionDialogShown: Boolean = false

fun Context.isPermissionGranted(permission: String?): Boolean {
    // Any exception from the check reads as not granted.
    return runCatching {
        XXPermissions.isGranted(this, permission)
    }.getOrDefault(false)
}

fun Context.hasCameraAndAudioPermission(): Boolean {
    // True only when both camera and microphone are granted.
    return isPermissionGranted(Manifest.permission.CAMERA) && isPermissionGranted(Manifest.permission.RECORD_AUDIO)
}

fun Activity.requestPermissionsWithCallbacks(
    permissions: Array<String>,
    onDenied: ((List<String>, Boolean) -> Unit)? = null,
    onGranted: (List<String>, Boolean) -> Unit
): Result<Unit> {
    // The Result holds only failures thrown while building or starting the request; the outcome
    // arrives later through the callback.
    return runCatching {
        XXPermissions.with(this)
            .permission(permissions)
            .request(object : OnPermissionCallback {
                override fun onGranted(list: MutableList<String>, allGranted: Boolean) {
                    onGranted.invoke(list, allGranted)
                }

                override fun onDenied(list: MutableList<String>, allGranted: Boolean) {
                    onDenied?.invoke(list, allGranted)
                    // The dialog follows the caller's onDenied, and is shown even when onDenied is
                    // null.
                    showPermissionDeniedDialog(this@requestPermissionsWithCallbacks, list, list)
                }

            })
    }
}

fun Fragment.requestPermissionsForFragment(
    permissions: Array<String>,
    onDenied: ((List<String>, Boolean) -> Unit)? = null,
    onGranted: (List<String>, Boolean) -> Unit
) {
    // Failures are caught and dropped, with nothing returned to the caller.
    runCatching {
        XXPermissions.with(this)
            .permission(permissions)
            .request(
                PermissionsRequestCallback(
                    onGranted = onGranted,
                    onDenied = onDenied,
                    fragment = this
                )
            )
    }
}

fun Activity.requestPermissionsQuietly(permissions: Array<String>) {
    // Grants are ignored, but a denial still brings up the denied dialog.
    requestPermissionsWithCallbacks(
        permissions = permissions,
        onDenied = null,
        onGranted = { _, _ -> }
    )
}

internal fun showPermissionDeniedDialog(
    activity: Activity,
    deniedForever: MutableList<String>,
    denied: MutableList<String>
) {
    // Only one dialog at a time: while the flag is set, further denials show nothing.
    if (permissionDialogShown) {
        return
    }
    val listener = object : DialogBuilder.onClickSureOrCancelListener {
        override fun onCancel(view: View) {
            permissionDialogShown = false
        }

        override fun onSure(view: View) {
            // Opens the permission screen for this activity; the flag is then cleared so the next
            // denial can prompt again.
            XXPermissions.startPermissionActivity(activity)
            permissionDialogShown = false
        }
    }
    val builderTip = ToolUtil.getPermissionTip("", deniedForever)
    // The tip built from deniedForever is passed as the base for the denied list's tip; callers
    // here pass the same list for both.
    val finalTip = ToolUtil.getPermissionTip(builderTip, denied)
    // With an empty tip no dialog appears and the flag stays clear, so later denials still show
    // theirs.
    if (!TextUtils.isEmpty(finalTip)) {

        DialogBuilder.create(activity).apply {
            title = finalTip
            sureText = StoreUtil.getString(R.string.chat_voice_popup2,true)
            this.listener = listener
            skipManager = true
        }.showDialog()
        // Set after showDialog and kept until one of the dialog's buttons resets it.
        permissionDialogShown = true
    }
}
