// Stands in for hjq XXPermissions' OnPermissionCallback (com.hjq.permissions): the answer to a
// permission request.
package com.hjq.permissions

interface OnPermissionCallback {
    /** [permissions] were granted; [allGranted] when every requested one was. */
    fun onGranted(permissions: MutableList<String>, allGranted: Boolean)

    /** [permissions] were denied; [doNotAskAgain] when any of them can no longer be asked for. */
    fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {}
}
