/*
 * Hosts a WebMainFragment in the fl_container view and closes without a transition animation.
 */
package com.allania.landenex.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.allania.landenex.R
import com.allania.landenex.databinding.ActivityWebMainBinding
import com.allania.landenex.ui.webmain.WebMainFragment
import com.cylalia.buzzee.common.ui.mvi.BaseActivity

@Route(path = "/platform/ui/activity/WebMainActivity")
class WebMainActivity : BaseActivity<ActivityWebMainBinding>(){

    override fun initData(bundle: Bundle?) {
    }

    override fun initView() {
        // The tag lookup stops a second fragment from being added when the activity is recreated
        // and its fragment has already been restored.
        if (supportFragmentManager.findFragmentByTag("WebMainFragment") == null) {
            supportFragmentManager.beginTransaction().apply {
                this.add(R.id.fl_container, WebMainFragment(), "WebMainFragment")
                // Because the fragment is on the back stack, a back press pops it first.
                addToBackStack(null)
            }.commitAllowingStateLoss()
        }
    }

    override fun initObserver() {
    }

    override fun finish() {
        super.finish()
        // Passing 0 for both animations turns off the exit transition.
        overridePendingTransition(0,0)
    }
}
