/*
 * Forwards a dialog's dismiss callback to a DialogFragment that is held only weakly, so the
 * listener never keeps it alive; dismissals after collection are ignored.
 */
package com.cylalia.buzzee.common.ui.dialog

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import java.lang.ref.WeakReference

/**
 * 监听Dialog隐藏
 */
class OnDismissListenerImpl(dialogFragment: DialogFragment) : DialogInterface.OnDismissListener,
    IDialogFragmentReferenceClear {

    private val fragmentRef: WeakReference<DialogFragment> = WeakReference(dialogFragment)

    override fun onDismiss(dialog: DialogInterface) {
        fragmentRef.get()?.onDismiss(dialog)
    }

}
