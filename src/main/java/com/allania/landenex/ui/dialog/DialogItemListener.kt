/*
 * Handles list clicks for two different dialogs in one listener. Child clicks treat the stored
 * pair as a StreamDetailDialog and its binding. Row clicks treat it as a
 * PlatformLoginDialogFragment and its binding. Each callback casts before use, so an instance must
 * only receive the event type of the dialog it was built with, or the cast throws
 * ClassCastException.
 */
package com.allania.landenex.ui.dialog

import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.allania.landenex.R
import com.allania.landenex.databinding.DialogFragmentPlatformLoginBinding
import com.allania.landenex.databinding.DialogFragmentStreamDetailBinding
import com.cylalia.buzzee.common.ui.dialog.BaseDialogFragment

class DialogItemListener(
    private val dialog: BaseDialogFragment,
    private val binding: ViewDataBinding
) : OnItemChildClickListener, OnItemClickListener {

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val detailDialog = dialog as StreamDetailDialog
        val detailBinding = binding as DialogFragmentStreamDetailBinding
        if (view.id == R.id.iv_delete_goal) {
            // Removing first lets the size check below see the reduced count. For example, five
            // goals minus one leaves 4, so the add button shows again.
            detailDialog.goalAdapter.removeAt(position)
            // At most five goals; the add button shows again once there is room
            detailBinding.flAddGoal.isVisible = detailDialog.goalAdapter.data.size < 5
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val loginDialog = dialog as PlatformLoginDialogFragment
        val loginBinding = binding as DialogFragmentPlatformLoginBinding
        // The chosen platform is stored before toggleSelection and updateGoLiveState run, and both
        // receive or read it.
        loginDialog.selectedPlatform = loginDialog.adapter.data[position]
        loginDialog.adapter.toggleSelection(loginDialog.selectedPlatform)
        loginDialog.updateGoLiveState(loginBinding)
    }

}
