/*
 * Shows the test layout, points the network layer at the test host's /app path, then wires the two
 * buttons to TestButtonListener with ids 1 and 2.
 */
package com.component.dxhttp.test

import android.os.Bundle
import android.widget.Button
import androidx.activity.ComponentActivity
import app.demo.network.TestButtonListener
import com.component.dxhttp.NetworkUtil
import com.component.dxhttp.R

class TestActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_test)

        // Runs before any listener is attached, so no click can happen before the domain is set.
        NetworkUtil.setGlobalDomain("${TestHosts.serviceHost}/app")

        var mBtnGetRequest = findViewById<Button>(R.id.btnGetRequest)
        mBtnGetRequest.setOnClickListener(TestButtonListener(1))
        var btnGoToJavaActivity = findViewById<Button>(R.id.btnGoToJavaActivity)
        btnGoToJavaActivity.text = "post request"
        btnGoToJavaActivity.setOnClickListener(TestButtonListener(2))
    }

    companion object

}
