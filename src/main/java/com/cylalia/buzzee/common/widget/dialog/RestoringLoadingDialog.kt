/*
 * Shows one shared, non-cancelable loading dialog that plays an animation and displays a message.
 * The companion's show builds the dialog on the first call that has a usable activity and keeps it
 * in instance. On every call it resizes the dialog's window to 80% of the display width and
 * replaces the message text. Later calls reuse that same dialog rather than building a new one.
 */
package com.cylalia.buzzee.common.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import com.allania.landenex.login.ui.activity.AppHelper
import com.cylalia.base.report.ReportManager
import com.cylalia.buzzee.base.R
import com.cylalia.buzzee.base.databinding.DialogRestoreLoadingBinding
import com.cylalia.buzzee.common.utils.ContextChecker

class RestoringLoadingDialog(context: Activity) :
    Dialog(context, R.style.LoadingDialog) {

    /**
     * Inflated on first access, which is the setContentView call in init, so the view tree exists
     * before any of its children are touched.
     */
    private val binding: DialogRestoreLoadingBinding by lazy {
        DialogRestoreLoadingBinding.inflate(layoutInflater)
    }

    init {

        setContentView(binding.root)
        // The transparent background and wrap-content size apply only until show() in the
        // companion widens the window to 80% of the display.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.attributes = window?.attributes?.apply {
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }

        // The animation looks up its image assets under the restoring/ folder. Playback starts at
        // construction, before the dialog is shown.
        binding.loadingAnimation.setImageAssetsFolder("restoring/")
        binding.loadingAnimation.playAnimation()
    }


    companion object {
        @SuppressLint
        var instance: RestoringLoadingDialog? = null
        /**
         * A null activity skips both guards and the creation step, so it can only update the
         * message of a dialog that already exists.
         */
        fun show(activity: Activity?, message: String) {

            // Computed before the try block. For example, a display 1080 px wide gives (1080 *
            // 0.8).toInt() = 864 px.
            val dialogWidth = (AppHelper.getDisplayMetrics2().widthPixels * 0.8).toInt()

            try {
                if (activity != null && !ContextChecker.isValid(activity)) return
                // If the activity is finishing and a dialog is already on screen, the call returns
                // early and the old message stays.
                if (activity?.isFinishing == true && instance?.isShowing == true) return
                // Creation happens once. While instance is non-null, every later call goes
                // straight to the update below.
                if (instance == null && activity != null) {
                    val dialog = RestoringLoadingDialog(activity)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setCancelable(false)
                    dialog.show()
                    instance = dialog
                }
                // Runs on every call, so the width and the message are reapplied even to a dialog
                // that was already showing.
                instance?.apply {
                    window?.attributes = window?.attributes?.apply {
                        width = dialogWidth
                        height = WindowManager.LayoutParams.WRAP_CONTENT
                    }
                    findViewById<AppCompatTextView>(R.id.tv_loading).text = message
                }
            } catch (e: Exception) {
                // Any exception from the guards, the creation or the update is reported here
                // instead of being thrown to the caller.
                ReportManager.reportException(e)
            }
        }

    }
}
