/*
 * Hosts a toy search screen as a dialog that embeds ToySearchFragment as a child and closes itself
 * on certain device events. show() gets an instance through the ARouter path in @Route, stores
 * actionType and shows it on the current FragmentActivity. build() then registers the layout, a
 * window callback that sizes the dialog by orientation, and a view callback. That view callback
 * passes actionType into the child's arguments and starts listening on SharedFlowBus.
 */
package com.cylalia.buzzee.toy.ui.dialogfragment

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.allania.landenex.login.ui.activity.AppHelper
import com.cylalia.base.utils.LogKit
import com.cylalia.base.utils.SharedFlowBus
import com.cylalia.buzzee.common.event.NewDeviceEvent
import com.cylalia.buzzee.common.event.ToyEventEnum
import com.cylalia.buzzee.common.ktx.currentActivity
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.ui.dialog.BaseDialogFragment
import com.cylalia.buzzee.common.ui.dialog.WindowParam
import com.cylalia.buzzee.common.utils.ContextChecker
import com.cylalia.buzzee.toy.R
import com.cylalia.buzzee.toy.databinding.DialogToysSearchBinding
import com.cylalia.buzzee.toy.ui.toysearch.ToySearchFragment
import com.cylalia.buzzee.wear_data.enums.NewDevicePage

/**
 * 搜索玩具
 */
@WindowParam(
    fillWidth = true,
    fillHeight = false,
    dimAmount = 0.5f,
    outSideCanceled = false
)
@Route(path = "/toy/dialogfragment/ToysSearchDialogFragment")
class ToysSearchDialogFragment : BaseDialogFragment() {

    /**
     * Must be set before the view callback runs, because its value is copied into the child
     * fragment's arguments there; show() assigns it right after creating the instance.
     */
    var actionType: NewDevicePage? = null
    override fun build() {
        setLayoutProvider { R.layout.dialog_toys_search }

        onWindow {
            val isOrientationPortrait =
                activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
            // Portrait docks the dialog to the bottom edge, and landscape docks it to the end edge
            // as a side panel.
            setGravity(if (isOrientationPortrait) Gravity.BOTTOM else Gravity.END)

            decorView.setPadding(0, 0, 0, 0)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Height is the full screen height in both orientations. Only the width changes: for
            // example, a 2400 px wide landscape screen gives (2400 * 0.42).toInt() = 1008 px.
            val screenHeight = AppHelper.getDisplayMetrics2().heightPixels
            if (isOrientationPortrait) {
                // 竖屏使用全屏宽度
                val screenWidth = AppHelper.getDisplayMetrics2().widthPixels
                setLayout(screenWidth, screenHeight)
            } else {
                // 横屏时设置宽度占屏幕的 42%
                val screenWidth = (AppHelper.getDisplayMetrics2().widthPixels * 0.42).toInt()
                setLayout(screenWidth, screenHeight)

            }
        }

        onView {
            val binding = DialogToysSearchBinding.inflate(LayoutInflater.from(it.context), it.parent as? ViewGroup, false)

            //获取搜索 Fragment
            val fragment: Fragment = ToySearchFragment().apply {
                arguments = bundleOf(
                    "action_type" to this@ToysSearchDialogFragment.actionType
                )
            }
            // The tag lookup keeps a second ToySearchFragment from being added when the view is
            // rebuilt while the child manager still holds one. In that case the new instance above
            // is never attached. commitAllowingStateLoss lets the add go through even after state
            // has been saved.
            if (childFragmentManager.findFragmentByTag(ToySearchFragment::class.java.simpleName) == null) childFragmentManager.beginTransaction().apply {
                add(R.id.fl_fragment_container, fragment, ToySearchFragment::class.java.simpleName)
                commitAllowingStateLoss()
            }

            // The observer is bound to this fragment's lifecycle. Every event is logged, only the
            // close and pattern-unlock types dismiss the dialog, and all other types are ignored.
            SharedFlowBus.observeEvent(NewDeviceEvent::class.java)
                .observe(this@ToysSearchDialogFragment, Observer {
                    LogKit.forest.d("observeOn ${NewDeviceEvent::class.simpleName}: ${it.toJson()}")
                    it.apply {

                        if (this.toyEventType == ToyEventEnum.SEARCH_TOYS_PAGE_CLOSE) {
                            //关闭当前 页面
                            dismissAllowingStateLoss()
                            return@Observer
                        }
                        if (this.toyEventType == ToyEventEnum.PATTERNS_UNLOCK) {
                            dismissAllowingStateLoss()
                            return@Observer
                        }
                    }

                })

        }

    }

    companion object {

        fun show(
            actionType: NewDevicePage?
        ) {
            val newDialog = ARouter.getInstance().build("/toy/dialogfragment/ToysSearchDialogFragment")
                .navigation() as ToysSearchDialogFragment
            newDialog.actionType = actionType

            // If an activity exists but fails the validity check, nothing is shown. If there is no
            // activity, or it is not a FragmentActivity, the safe cast below yields null and
            // nothing is shown either.
            currentActivity()?.let {
                if (!ContextChecker.isValid(it)) return
            }
            (currentActivity() as? FragmentActivity)?.let { newDialog.show(it.supportFragmentManager, "ToysSearchDialogFragment") }
        }

    }

}
