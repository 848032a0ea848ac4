/*
 * A splash screen that counts its launches in persistent key-value storage and shows a version
 * label. It then hands a TaskRunner, built on this activity, to ThreadUtils.c with 2000 once
 * initData has obtained LogManager. Whenever the window gains or loses focus it hides the system
 * bars and reapplies the theme. The keyboard overrides pass their view straight to AppHelper.
 */
package com.landenex

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.component.dxutilcode.lib.utils.ThreadUtils
import com.landenex.databinding.ActivitySplashBinding
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.ktx.currentUserEmail
import com.cylalia.buzzee.common.manager.LogManager
import com.cylalia.buzzee.common.mmkv.KvUtils
import com.cylalia.buzzee.common.mmkv.MMKVOwner
import com.cylalia.buzzee.common.mmkv.decodeValue
import com.cylalia.buzzee.common.ui.mvi.BaseActivity
import app.input.AppHelper
import app.tasks.TaskRunner

@Route(path = "/app/activity/SplashActivity")
@SuppressLint
class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    override fun initData(savedInstanceState: Bundle?) {
        // makes sure LogManager is initialized
        LogManager.getInstance()
        ThreadUtils.c(TaskRunner(this, 4), 2000)
    }

    @SuppressLint
    override fun initView() {
        // A second copy launched into an existing task closes at once, and the early return means
        // the launch counter below is not incremented.
        if (!isTaskRoot) {
            LogKit.d("SplashActivity not isTaskRoot ")
            finish()
            return
        }

        currentUserEmail()
        // A missing key reads as 0, so the first counted launch stores 1, the next stores 2, and
        // so on.
        var count = MMKVOwner.mmkv.decodeValue<Int>("app_splash_count") ?: 0
        count++
        KvUtils.putValue(count,"app_splash_count")

        // Any failure while reading the binding or the string is swallowed, so the rest of
        // initView still runs.
        try {
            bindingDelegate.getBinding().tvVersion.text = getString(R.string.common_version) + " V1.3.0"
        }catch (ignored : Exception){
        }
         AppHelper.postDelayedAction(this, {
         }, 0)
    }
    override fun onClick(v: View?) {
    }

    override fun hideKeyboard(v: View?) {
        AppHelper.hideKeyboard(v)
    }

    override fun showKeyboard(v: View?) {
        AppHelper.showKeyboard(v)
    }

    override fun toggleSoftInput(v: View?) {
        AppHelper.toggleKeyboard(v)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {

        // On API 30 and up, content is laid out behind the system bars and both the status and
        // navigation bars are hidden. Older versions use FLAG_FULLSCREEN instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window?.let {
                it.setDecorFitsSystemWindows(false)
            }
            window?.insetsController?.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())

        } else {
            window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        // This runs on every focus change, so the theme is set again each time focus is gained or
        // lost.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            setTheme(R.style.Theme_AppCompat_NoActionBar)
        }else{
            setTheme(R.style.ActivityTranslucent)
        }

        super.onWindowFocusChanged(hasFocus)
    }
}
