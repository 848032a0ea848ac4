/*
 * Serves both kinds of click in the settings lists from one object that needs the hosting
 * SettingFragment. Row clicks expect SettingMoreData and pick an action by its type. Child clicks
 * expect PlatformInfo and pick logout or delete by the clicked view's id.
 */
package com.landenex.home.ui.setting

import android.view.View
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.allania.landenex.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.isLoggedIn
import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.common.ktx.showConfirmDialog
import com.cylalia.buzzee.common.ui.dialog.showLoginFirst
import com.freshchat.consumer.sdk.Freshchat

/** Clicks of the settings lists: an extra entry by its type; a platform row's logout or delete. */
class AdapterItemListener(private val fragment: SettingFragment) : OnItemClickListener, OnItemChildClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A position past the end of the list, or a row of another type, ends the click with no
        // action.
        val item = adapter.data.getOrNull(position) as? SettingMoreData ?: return
        when (item.type) {
            // Restoring needs a login and asks first, as the live screen's More menu does.
            SettingMoreType.RestoreRules -> if (isLoggedIn()) {
                // The confirm button runs RestoreRulesAction for the same fragment.
                showConfirmDialog(
                    fragment.requireContext(),
                    fragment.getString(R.string.settings_popup_restore_rules),
                    fragment.getString(R.string.login_restore),
                    onConfirm = RestoreRulesAction(fragment)
                )
            } else {
                showLoginFirst(fragment.requireActivity(), fragment.parentFragmentManager)
            }
            // The route's result is shown only if it is a DialogFragment; otherwise the click does
            // nothing.
            SettingMoreType.Language -> (ARouter.getInstance().build("/platform/ui/dialog/LanguageDialog")
                .navigation() as? DialogFragment)?.show(fragment.parentFragmentManager, "LanguageDialog")
            SettingMoreType.ContactUs -> Freshchat.showConversations(fragment.requireContext())
            SettingMoreType.TroubleShooting -> navigateTo("/home/SelfCheckActivity")
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data.getOrNull(position) as? PlatformInfo ?: return
        // Child views with ids other than these two are ignored.
        when (view.id) {
            // Logout gets the fragment as well as the row, while delete gets only the row; both
            // actions run at once through invoke.
            R.id.fl_logout -> PlatformLogoutAction(fragment, item).invoke()
            R.id.fl_delete -> PlatformDeleteAction(item).invoke()
        }
    }
}
