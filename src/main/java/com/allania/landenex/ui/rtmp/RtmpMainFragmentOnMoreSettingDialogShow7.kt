/*
 * Callback that opens the test-tip dialog in the fragment's child fragment manager and, when the
 * dialog reports a level, queues a test-tip vibe task for that level on the fragment's view model.
 */
package com.allania.landenex.ui.rtmp

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.allania.landenex.ui.dialog.TestTipDialog
import com.cylalia.buzzee.common.ktx.isValid

internal class RtmpMainFragmentOnMoreSettingDialogShow7(private val fragment: RtmpMainFragment) : () -> Unit {

    override fun invoke() {
        val fragment = this.fragment
        // requireContext() throws once the fragment is detached
        val ctx = runCatching { fragment.requireContext() }.getOrNull()
        // Nothing is shown if the context is null or fails isValid.
        if (ctx != null && ctx.isValid()) {
            val companion = TestTipDialog.Companion
            val childFragmentManager: FragmentManager = fragment.childFragmentManager
            // Only the first lambda argument, level, is used; the other three are ignored.
            companion.show(childFragmentManager, fragment.platformInfo) { level, _, _, _ ->
                fragment.toyVibeViewModel.addTestTipVibeTask(fragment.requireActivity() as AppCompatActivity, fragment.platformInfo, level)
            }
        }
    }
}
