/*
 * Keeps at most one LoadingDialogFragment under TAG in a fragment manager. show adds it
 * synchronously after state checks. dismiss removes whichever spinner it finds, its own or one
 * already under the tag. The other names and the companion helpers all lead to these two methods.
 */
package com.cylalia.buzzee.common.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

/**
 * Shows and hides one modal loading spinner in the given fragment manager.
 */
class LoadingHelper(private val fragmentManager: FragmentManager) {
    private var dialog: LoadingDialogFragment? = null

    fun show() {
        // showNow commits without allowing state loss and throws once state is saved, so a show
        // after state saving, or on a destroyed manager, is skipped.
        if (fragmentManager.isStateSaved || fragmentManager.isDestroyed) return
        // Both the held fragment and the tag are checked, so a second show, even from another
        // helper on the same manager, adds no second spinner. Because showNow is synchronous, a
        // call made right after a show already sees the spinner.
        if (dialog?.isAdded == true || fragmentManager.findFragmentByTag(TAG) != null) return
        dialog = LoadingDialogFragment().also { it.showNow(fragmentManager, TAG) }
    }

    /** Shows the spinner; the message is not displayed. */
    fun show(message: String?) = show()

    fun showLoading() = show()

    fun showLoadingDialog() = show()

    fun dismiss() {
        // Falling back to the tag lets a helper remove a spinner it did not add. The field is
        // cleared first, so a later show starts fresh.
        val shown = dialog ?: fragmentManager.findFragmentByTag(TAG) as? DialogFragment
        dialog = null
        // dismissAllowingStateLoss lets hiding work even after state is saved, when a plain
        // dismiss would throw.
        if (shown != null && shown.isAdded) shown.dismissAllowingStateLoss()
    }

    fun hide() = dismiss()

    /** The spinner: a small progress bar on a transparent, non-cancelable dialog. */
    class LoadingDialogFragment : DialogFragment() {
        // Not cancelable, so the back key does not close the spinner; only dismiss does.
        init {
            isCancelable = false
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val dialog = Dialog(requireContext())
            val container = FrameLayout(requireContext())
            container.addView(
                // No theme style: the spinner is drawn by CircularProgressDrawable, not the framework's drawable.
                ProgressBar(requireContext(), null, 0, 0).apply {
                    isIndeterminate = true
                    indeterminateDrawable = CircularProgressDrawable(requireContext()).apply { setStyle(CircularProgressDrawable.LARGE) }
                },
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
            )
            dialog.setContentView(container)
            // The transparent window background leaves only the spinner visible over the screen.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCanceledOnTouchOutside(false)
            return dialog
        }
    }

    companion object {
        private const val TAG = "LoadingHelper"

        /**
         * These null-safe forms let Java callers that hold no helper call without a check.
         */
        @JvmStatic
        fun show(helper: LoadingHelper?) {
            helper?.show()
        }

        @JvmStatic
        fun showLoading(helper: LoadingHelper?) {
            helper?.show()
        }
    }
}
