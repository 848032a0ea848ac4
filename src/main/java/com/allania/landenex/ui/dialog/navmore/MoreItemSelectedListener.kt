/*
 * Reacts to the more-popup choice: restoring rules needs a logged-in user and a confirmation,
 * contacting us opens the support chat, and every other item is ignored.
 */
package com.allania.landenex.ui.dialog.navmore

import com.cylalia.buzzee.common.ktx.currentAppCompatActivity
import com.google.firebase.Firebase
import com.google.firebase.initialize
import com.allania.landenex.R
import com.allania.landenex.ui.dialog.MorePopup.ItemType
import com.cylalia.buzzee.common.ktx.currentActivity
import com.cylalia.buzzee.common.ktx.isLoggedIn
import com.cylalia.buzzee.common.ktx.showConfirmDialog
import com.cylalia.buzzee.common.ui.dialog.showLoginFirst

/** Handles the item picked in the more popup. */
internal class MoreItemSelectedListener(
    private val fragment: NavMoreDialogFragment
) : (ItemType) -> Unit {
    override fun invoke(it: ItemType) {
        when (it) {
            ItemType.RESTORE_RULES -> {
                if (it == ItemType.RESTORE_RULES) {
                    // Only a logged-in user sees the confirmation; otherwise Firebase is
                    // initialized on the current activity before the login prompt uses that
                    // activity's fragment manager.
                    if (isLoggedIn()) {
                        showConfirmDialog(
                            fragment.requireContext(),
                            fragment.getString(R.string.settings_popup_restore_rules),
                            fragment.getString(R.string.login_restore)
                        ) {
                            // Runs only after the user accepts the confirmation dialog.
                            RestoreRulesTrigger(fragment)()
                        }
                    } else {
                        // Not logged in: ask the user to log in first
                        Firebase.initialize(currentAppCompatActivity())
                        showLoginFirst(currentAppCompatActivity(), currentAppCompatActivity().supportFragmentManager)
                    }
                }
            }
            // requireContext throws if the fragment is detached, so this must run while the dialog
            // is attached.
            ItemType.CONTACT_US -> fragment.viewModel.openSupportChat(fragment.requireContext())
            else -> Unit
        }
    }
}
