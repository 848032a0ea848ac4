/*
 * The dialog is created through show, which stores the exit action before showing it under the tag
 * ToyDfuExitDialog.
 */
package com.cylalia.buzzee.toy.ui.dfu

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.cylalia.buzzee.toy.R

/** Asks before leaving a running firmware update; confirming runs onExit. */
class ToyDfuExitDialog : DialogFragment() {

    /**
     * Defaults to a no-op; show replaces it before the dialog appears.
     */
    private var onExit: () -> Unit = {}

    /**
     * Cancel has no listener, so it only dismisses; confirm runs onExit and then dismisses.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.upgrading)
            .setNegativeButton(R.string.common_cancel, null)
            .setPositiveButton(R.string.common_confirm) { _, _ -> onExit() }
            .create()

    companion object {
        fun show(fragmentManager: FragmentManager, onExit: () -> Unit) =
            ToyDfuExitDialog().apply { this.onExit = onExit }.show(fragmentManager, "ToyDfuExitDialog")
    }
}
