/*
 * Feedback screen reachable through its router path. It uses its toolbar as the action bar, and
 * the navigation button closes the screen. The keyboard hooks hand the view to AppHelper.
 */
package com.allania.landenex.ui.feedback

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import app.input.AppHelper
import com.allania.landenex.databinding.ActivityFeedbackBinding
import com.cylalia.buzzee.common.ui.mvi.BaseActivity

@Route(path = "/platform/ui/activity/FeedbackActivity")
class FeedbackActivity : BaseActivity<ActivityFeedbackBinding>() {

    override fun onClick(view: View?) {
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

    override fun initView() {
        setSupportActionBar(bindingDelegate.getBinding().toolbar)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initObserver() {
        bindingDelegate.getBinding().toolbar.setNavigationOnClickListener { finish() }
    }
}
