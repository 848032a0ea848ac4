/*
 * Puts the account section back into its logged-out look. It closes its swipe menu, clears and
 * hides the name and avatar, and shows the log-in entry.
 */
package com.allania.landenex.ui.dialog.navmore

import com.allania.landenex.R
import com.allania.landenex.databinding.AllaniaAccountLayoutBinding
import com.cylalia.buzzee.common.ktx.hide
import com.cylalia.buzzee.common.ktx.show
import com.cylalia.buzzee.common.widget.SwipeMenuLayout

class ResetAccountViewsAction(
    private val binding: AllaniaAccountLayoutBinding,
) : () -> Unit {
    override fun invoke() {
        binding.smlUserAccount.apply {
            // openedMenu is held on SwipeMenuLayout itself, so it is shared. It is scrolled back
            // and cleared only when it is this account row.
            if (this === SwipeMenuLayout.openedMenu) {
                SwipeMenuLayout.openedMenu?.scrollTo(0, 0)
                SwipeMenuLayout.openedMenu = null
            }
        }
        binding.tvUsername.text = ""
        binding.ivUserHead.setImageResource(R.mipmap.icon_default_setting_account)
        binding.ivUserHead.hide()
        binding.tvUsername.hide()
        binding.tvLogIn.show()
    }
}
