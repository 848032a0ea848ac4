/*
 * Test screen that sets a network domain and runs a forbidden-use check with an empty callback. It
 * then wires two buttons: one has no action and the other toggles debug mode.
 */
package com.component.dxfunctionkits.test

import android.os.Bundle
import android.widget.Button

import androidx.activity.ComponentActivity

import com.component.dxfunctionkits.AppCodeType
import com.component.dxfunctionkits.ForbiddenUseApp
import com.component.dxfunctionkits.R
import com.component.dxhttp.NetworkUtil
import com.component.dxutilcode.lib.utils.AppUtils

class MainActivity : ComponentActivity() {
    var debugEnabled = false

    companion object {
        @JvmField
        val defaultCode = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)

        NetworkUtil.setGlobalDomain("http:baidu.com")

        ForbiddenUseApp.checkForbidden(AppCodeType.CONNECT, intent) { }

        findViewById<Button>(R.id.btn1).apply {
            text = "检查封禁"
            setOnClickListener { }
        }
        findViewById<Button>(R.id.btn2).apply {
            // Each label names the action the next tap will take; debugEnabled starts false and is
            // not saved, so it resets when the activity is recreated.
            text = if (debugEnabled) "关闭调试" else "打开调试"
            setOnClickListener {
                text = if (!debugEnabled) "关闭调试" else "打开调试"
                // Passes the new state to AppUtils before the field flips, so both use the
                // negation of the old value.
                AppUtils.setOpenDebug(!debugEnabled)
                debugEnabled = !debugEnabled
            }
        }
    }

}
