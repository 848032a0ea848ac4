/*
 * Shows the chat content as a dialog over the current activity. show() creates the dialog on a
 * FragmentActivity. build() then registers a window configurator that places and sizes the window
 * by orientation, and a view initializer that sets the background and adds the chat fragment once.
 * The view initializer also closes the dialog when a BackToPrivateChat event arrives on the shared
 * flow bus.
 */
package com.allania.landenex.ui.chatbox

import android.content.res.Configuration
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.allania.landenex.R
import com.allania.landenex.databinding.DialogFragmentChatBinding
import com.allania.landenex.login.ui.activity.DisplayHelper
import com.cylalia.base.utils.LogKit
import com.cylalia.base.utils.SharedFlowBus
import com.cylalia.buzzee.common.ktx.currentActivity
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.ui.dialog.BaseDialogFragment
import com.cylalia.buzzee.common.ui.dialog.WindowParam
import com.cylalia.buzzee.common.utils.ContextChecker

@Route(path = "/platform/ui/dialog/ChatDialogFragment")
@WindowParam(dimAmount = 0.5F, fillWidth = true, outSideCanceled = true, fillHeight = true)
class ChatDialogFragment: BaseDialogFragment() {

    companion object {
        /**
         * Does nothing if the current activity is not a FragmentActivity.
         */
        fun show() {
            // A missing activity is not treated as dead; only a known dead one stops here
            val current = currentActivity()
            if (current != null && !ContextChecker.isAlive(current)) {
                return
            }
            (currentActivity() as? FragmentActivity)?.let { activity ->
                val dialog = ChatDialogFragment()
                dialog.show(activity.supportFragmentManager, "ChatDialogFragment")
            }
        }
    }

    override fun build() {
        setLayoutProvider { R.layout.dialog_fragment_chat }

        // In portrait the dialog sits at the bottom and slides up; otherwise it sits at the end
        // edge with the landscape animation.
        windowConfigurator = { window ->
            val isPortrait = activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT

            window.setGravity(if (isPortrait) Gravity.BOTTOM else Gravity.END)

            window.setWindowAnimations(
                if (isPortrait)
                    R.style.BottomToTopAnim
                else
                    R.style.CommonDialogWindowAnimForLand
            )

            val width = if (isPortrait) DisplayHelper.displayMetrics().widthPixels else DisplayHelper.displayMetrics().heightPixels
            val height = if (isPortrait) (DisplayHelper.displayMetrics().heightPixels * 0.62).toInt() else DisplayHelper.displayMetrics().heightPixels

            window.setLayout(width, height)
        }

        viewInitializer = { view ->
            bindView<DialogFragmentChatBinding>(view) { val binding = this
                // Set background
                val isPortrait = activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
                // The background drawable is chosen by the same orientation check as the window.
                binding.rootLayout.setBackgroundResource(
                    if (isPortrait)
                        R.drawable.common_base_dialog_bg
                    else
                        R.drawable.common_base_dialog_land_bg
                )

                // Add Fragment
                if (childFragmentManager.findFragmentByTag("ChatFragmentForDialog") == null) {
                    // commitAllowingStateLoss lets the add go through even if the host state was
                    // already saved.
                    childFragmentManager.beginTransaction().apply {
                        // The chat content is added as a child fragment under a fixed tag,
                        // unless one with that tag was already restored.
                        add(R.id.fragment_container, ChatFragment(), "ChatFragmentForDialog")
                    }.commitAllowingStateLoss()
                }


                // The dialog is passed as the observer's owner. Each BackToPrivateChat event is
                // logged as JSON and then closes the dialog.
                SharedFlowBus.observeEvent(ChatBoxViewState.BackToPrivateChat::class.java)
                    .observe(this@ChatDialogFragment) { event ->
                    LogKit.d("observeOn ${ChatBoxViewState.BackToPrivateChat::class.simpleName}: ${event.toJson()}")
                    // Dismissing while allowing state loss avoids failing when the event arrives
                    // after state was saved.
                    dismissAllowingStateLoss()
                }
            }
        }
    }
}
