/*
 * A dead-end screen whose only action is an exit button that calls exitAPP. The back key is
 * consumed, so the user cannot return to the previous screen. The base activity's keyboard hooks
 * are forwarded to AppHelper, and no data is loaded.
 */
package com.landenex.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import app.input.AppHelper

import com.alibaba.android.arouter.facade.annotation.Route
import com.landenex.databinding.ActivityForbiddenUseBinding
import com.cylalia.buzzee.common.ktx.exitAPP
import com.cylalia.buzzee.common.ktx.setOnSingleClick
import com.cylalia.buzzee.common.ui.mvi.BaseActivity

/**
 * Registered with ARouter, so other code opens this screen by this path instead of by class
 * reference.
 */
@Route(path = "/app/activity/ForbiddenUseActivity")
class ForbiddenUseActivity : BaseActivity<ActivityForbiddenUseBinding>() {

    override fun initView() {

        bindingDelegate.getBinding().tvNavExit.setOnSingleClick {
            exitAPP()
        }

    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun toggleSoftInput(view: View?) {
        AppHelper.toggleKeyboard(view)
    }

    override fun showKeyboard(view: View?) {
        AppHelper.showKeyboard(view)
    }

    override fun hideKeyboard(view: View?) {
        AppHelper.hideKeyboard(view)
    }

    override fun onClick(v: View?) {

    }

    /**
     * Returning true consumes the back key before super runs, so the activity is not finished.
     * Other keys get the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
