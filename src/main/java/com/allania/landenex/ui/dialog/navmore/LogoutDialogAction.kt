/*
 * Shows a logout confirmation dialog and passes the same fragment and account binding to
 * LogoutConfirmAction, which runs only when the user confirms.
 */
package com.allania.landenex.ui.dialog.navmore

import com.allania.landenex.R
import com.allania.landenex.databinding.AllaniaAccountLayoutBinding
import com.cylalia.buzzee.common.ktx.showConfirmDialog

/**
 * 登出按钮的点击回调。
 *
 * 弹出确认对话框。
 */
class LogoutDialogAction(
    private val fragment: NavMoreDialogFragment,
    private val binding: AllaniaAccountLayoutBinding,
) : () -> Unit {
    override fun invoke() {
        // Nothing is cleared at this point, and requireContext throws if the fragment is not
        // attached.
        showConfirmDialog(
            context = fragment.requireContext(),
            content = fragment.getString(R.string.log_out_of_account),
            confirmText = fragment.getString(R.string.common_logout),
            onConfirm = LogoutConfirmAction(fragment, binding)
        )
    }
}
