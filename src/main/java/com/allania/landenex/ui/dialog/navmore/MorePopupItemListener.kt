/*
 * Routes taps on MorePopup items for the nav-more fragment. For restore-rules, a logged-in user is
 * asked to confirm and then RestoreRulesAction runs. Otherwise Firebase is initialized and the
 * login-first dialog is shown. Contact-us opens the support chat through the fragment's view
 * model, and every other item type is ignored.
 */
package com.allania.landenex.ui.dialog.navmore

import com.google.firebase.Firebase
import com.google.firebase.initialize
import com.allania.landenex.R
import com.allania.landenex.ui.dialog.MorePopup
import com.cylalia.buzzee.common.ktx.currentAppCompatActivity
import com.cylalia.buzzee.common.ktx.isLoggedIn
import com.cylalia.buzzee.common.ktx.showConfirmDialog
import com.cylalia.buzzee.common.ui.dialog.showLoginFirst

class MorePopupItemListener(private val fragment: NavMoreFragment) : (MorePopup.ItemType) -> Unit {
    override fun invoke(p1: MorePopup.ItemType) {
        when (p1) {
            MorePopup.ItemType.RESTORE_RULES -> {
                if (p1 == MorePopup.ItemType.RESTORE_RULES) {
                    if (isLoggedIn()) {
                        // The confirm callback builds a fresh RestoreRulesAction for this fragment
                        // and invokes it at once.
                        showConfirmDialog(
                            fragment.requireContext(),
                            fragment.getString(R.string.settings_popup_restore_rules),
                            fragment.getString(R.string.login_restore)
                        ) { RestoreRulesAction(fragment)() }
                    } else {
                        // Firebase is initialized with the fragment's context before the prompt
                        // appears. The prompt itself is hosted on the current AppCompatActivity's
                        // fragment manager, not the fragment's.
                        val context = fragment.requireContext()
                        Firebase.initialize(context)
                        val activity = currentAppCompatActivity()
                        val supportFragmentManager = currentAppCompatActivity().supportFragmentManager
                        showLoginFirst(activity, supportFragmentManager)
                    }
                }
            }

            MorePopup.ItemType.CONTACT_US -> {
                val navMoreViewModel = fragment.navMoreViewModel
                val context = fragment.requireContext()
                navMoreViewModel.openSupportChat(context)
            }

            else -> {}
        }
    }
}
