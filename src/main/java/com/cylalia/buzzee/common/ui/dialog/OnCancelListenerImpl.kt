/*
 * Forwards cancel events to a weakly held DialogFragment, so the listener doesn't keep it alive.
 */
package com.cylalia.buzzee.common.ui.dialog

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import java.lang.ref.WeakReference

class OnCancelListenerImpl(dialogFragment: DialogFragment) : DialogInterface.OnCancelListener,
    IDialogFragmentReferenceClear {

    val dialogRef = WeakReference<DialogFragment>(dialogFragment)

    override fun onCancel(dialog: DialogInterface) {
        // Once the fragment is collected, the cancel is dropped.
        dialogRef.get()?.onCancel(dialog)
    }
}
