/*
 * Shows a login prompt whose message and button labels fall back to string resources when left
 * empty. Each button runs its callback and then dismisses, and every dismissal ends by running
 * dismissCallback. The window is sized from the screen width and the orientation. The text fields
 * are read inside the onView block, so callers set them before show.
 */
package com.cylalia.buzzee.common.ui.dialog

import android.content.res.Configuration
import android.view.Gravity
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.allania.landenex.login.ui.activity.AppHelper
import com.cylalia.buzzee.base.R
import com.cylalia.buzzee.base.databinding.DialogLoginTipsBinding
import com.cylalia.buzzee.common.ktx.getStringRes
import com.cylalia.buzzee.common.ktx.makeVisible
import com.cylalia.buzzee.common.ktx.setOnClick

@WindowParam(
    outSideCanceled = false, fillWidth = true, fillHeight = false, dimAmount = 0.5f
)
@Route(path = "/common/dialog/LoginTipsDialog")
class LoginTipsDialog : BaseDialogFragment() {

    var confirmCallback: (() -> Unit)? = null
    var dismissCallback: (() -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null
    var content: String = ""
    var cancelText: String = ""
    var confirmText: String = ""

    /**
     * super.dismiss runs first, so dismissCallback always fires after a button's own callback.
     * Outside taps don't cancel, since outSideCanceled is false.
     */
    override fun dismiss() {
        super.dismiss()
        dismissCallback?.invoke()
    }

    override fun build() {
        setLayoutProvider { R.layout.dialog_login_tips }
        onWindow {
            val isVertical = (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT)
            setGravity(if (isVertical) Gravity.CENTER else Gravity.END)
            // A 1080 px portrait width gives 1080 × 0.82 = 885.6, truncated to 885. A 2340 px
            // landscape width gives 982.
            setLayout((AppHelper.getDisplayMetrics2().widthPixels * if (isVertical) 0.82 else 0.42).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        }
        onView {
            bindView<DialogLoginTipsBinding>(this) {
                ivClose.makeVisible()
                // Defaults are empty strings, so an unset field shows the resource text.
                tvContent.text = content.ifEmpty { getStringRes(this@onView, R.string.settings_popup_unlocked) }
                tvCancel.text = cancelText.ifEmpty { getStringRes(this@onView, R.string.common_signup) }
                tvConfirm.text = confirmText.ifEmpty { getStringRes(this@onView, R.string.common_log_in) }
                ivClose.setOnClick { dismiss() }
                // The callback runs before dismiss, so for this button cancelCallback fires first
                // and dismissCallback second.
                tvCancel.setOnClick {
                    cancelCallback?.invoke()
                    dismiss()
                }
                tvConfirm.setOnClick {
                    confirmCallback?.invoke()
                    dismiss()
                }
            }
            // throws if the dialog is no longer attached to an activity
            requireActivity()
        }
    }

    companion object
}
