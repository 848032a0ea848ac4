/*
 * Once onActivityCreated has run, sets OnCancelListenerImpl and OnDismissListenerImpl, each given
 * this fragment, on the dialog. A Dialog holds one listener of each kind, so these replace any set
 * earlier.
 */
package com.cylalia.buzzee.common.ui.dialog

import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * A DialogFragment whose dialog reaches the fragment through weakly held cancel and dismiss
 * listeners, so a dialog kept alive elsewhere (e.g. by a pending message) does not leak it.
 */
open class DialogFragmentFix : DialogFragment() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        super.onActivityCreated(savedInstanceState)
        // dialog is null when no dialog is shown, and both calls are then skipped.
        dialog?.setOnCancelListener(OnCancelListenerImpl(this))
        dialog?.setOnDismissListener(OnDismissListenerImpl(this))
    }
}
