/*
 * Startup module hook. It reads the app's own package info, stores the version code in
 * AppConstant, and builds a text with the version and Bluetooth LE support. lazyInit and afterInit
 * do nothing.
 */
package com.allania.patterns

import android.bluetooth.BluetoothAdapter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

import com.cylalia.base.module.IModuleInit
import com.cylalia.buzzee.common.ktx.getApplication
import com.cylalia.buzzee.wear_data.config.AppConstant

class PatternModule : IModuleInit {
    override fun init() {
        val application = getApplication()
        try {
            // If the lookup throws NameNotFoundException, the catch below swallows it, and
            // AppConstant.APP_VERSION_CODE keeps whatever value it had before.
            val packageInfo: PackageInfo? = application.packageManager.getPackageInfo(
                application.packageName,
                PackageManager.GET_ACTIVITIES
            )
            var versionInfo: String = ""
            if (packageInfo != null) {
                // A missing versionName becomes the literal text null. For example, name 1.2 and
                // code 7 give ->v1.2->c7.
                val vName: String = packageInfo.versionName ?: "null"
                val vCode: String = "" + packageInfo.versionCode
                versionInfo = "->v$vName->c$vCode"
                AppConstant.APP_VERSION_CODE  = packageInfo.versionCode.toString()
            }

            // The checks run in this order: the LE feature is present, else there is no default
            // adapter at all, else there is Bluetooth without LE.
            if (application.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                versionInfo += " ->BLE:true"
            } else if (BluetoothAdapter.getDefaultAdapter() == null) {
                versionInfo += " ->BLE:noBT"
            } else {
                versionInfo += " ->BLE:false"
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }

        val deviceInfo = Build.MODEL
        val systemInfo = Build.VERSION.RELEASE
    }

    override fun lazyInit() {

    }

    override fun afterInit() {
    }
}
