/*
 * Screen shown after a live session ends, built from values read out of the shared app cache. The
 * end page view gets the site, income and live time, and its callback closes the activity. A
 * feedback panel switches between an open and a collapsed constraint set, starting in the state
 * stored in MMKV. Low-battery alerts from ToyLowBatteryManager appear as toasts, and the manager's
 * pending and low-battery collections are cleared when leaving.
 */
package com.allania.landenex.ui.activity

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.allania.landenex.R
import com.allania.landenex.databinding.ActivityLivingEndBinding
import com.allania.landenex.ui.rtmp.ToyLowBatteryManager
import com.cylalia.base.utils.ToastUtils
import com.cylalia.buzzee.common.ktx.setClickListener
import com.cylalia.buzzee.common.ktx.isToDisguise
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.common.ui.mvi.BaseActivity
import com.cylalia.buzzee.wear_data.app.appCacheData
import app.input.AppHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

@Route(path = "/platform/ui/activity/LivingEndActivity")
class LivingEndActivity : BaseActivity<ActivityLivingEndBinding>() {
    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initView() {
        val cacheData = appCacheData
        // A missing or wrongly typed cache entry falls back to its default here and on the next
        // two lines: "stripchat", 0 income or an empty live time.
        val siteId = cacheData["extra_platform_site"] as? String ?: "stripchat"
        val token = cacheData["extra_income"] as? Int ?: 0
        val liveTime = cacheData["extra_live_time"] as? String ?: ""
        bindingDelegate.a().liveEndPageView
            .setData(siteId, liveTime, token) {
                this.finish()
            }
        val backHomepage = bindingDelegate.a().tvBackHomepage
        // INVISIBLE rather than GONE keeps the button's space in the layout when it is hidden.
        backHomepage.visibility = if (isToDisguise()) View.VISIBLE else View.INVISIBLE
        val binding = bindingDelegate.a()
        // Both sets start as copies of the current layout; only the collapsed set is then changed.
        val initStatevisible = ConstraintSet()
        initStatevisible.clone(binding.motionLayout)
        val initStatehide = ConstraintSet()
        initStatehide.clone(binding.motionLayout)
        // The collapsed state pins the fragment container's top under tv_tips with zero height, so
        // the panel folds away under the tips text.
        initStatehide.connect(R.id.fragment_container, ConstraintSet.TOP, R.id.tv_tips, ConstraintSet.BOTTOM, 0)
        initStatehide.constrainHeight(R.id.fragment_container, 0)
        //用来控制fragment高度的
        val isExpand = Ref.BooleanRef()
        // The BooleanRef is a mutable holder shared with FeedbackAnimRunnable, so later taps read
        // the same flag; it starts from the stored preference.
        isExpand.element = MMKVStore.isFeedbackExpanded
        if (isExpand.element) {
            initStatevisible.applyTo(binding.motionLayout)
        } else {
            initStatehide.applyTo(binding.motionLayout)
        }
        binding.tvTips.setClickListener {
            // Each tap schedules its own runnable 300 ms later, so taps in quick succession each
            // queue one.
            binding.motionLayout.postDelayed(
                FeedbackAnimRunnable(
                    binding = binding,
                    isExpand = isExpand,
                    constraintSetEnd = initStatehide,
                    constraintSetStart = initStatevisible,
                    activity = this
                ), 300
            )
        }
        // Running in lifecycleScope ties the alert collection to this activity's lifecycle; every
        // alert shows the same message whichever toy raised it.
        lifecycleScope.launch {
            ToyLowBatteryManager.dispatchLowBatteryAlerts { toy ->
                val msg = getString(R.string.your_toy_is_about_to_run_out_of_power)
                ToastUtils.showToast(msg)
            }
        }
    }

    override fun initObserver() {
        bindingDelegate.a().tvBackHomepage.setClickListener {
            // 清理低电量Toy
            ToyLowBatteryManager.pendingToys.clear()
            ToyLowBatteryManager.lowBatteryToys.clear()
            finish()
        }
    }

    override fun toggleSoftInput(view: View?) {
        AppHelper.toggleKeyboard(view)
    }

    override fun onClick(v: View?) {

    }

    override fun hideKeyboard(view: View?) {
        AppHelper.hideKeyboard(view)
    }

    override fun showKeyboard(view: View?) {
        AppHelper.showKeyboard(view)
    }

    /**
     * Clearing here too covers exits that skip the back button, such as the end page callback's
     * finish.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 清理低电量Toy
        ToyLowBatteryManager.pendingToys.clear()
        ToyLowBatteryManager.lowBatteryToys.clear()
    }
}
