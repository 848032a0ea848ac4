/*
 * Keeps the dialog's settings in a Builder of public fields. The current builder and dialog sit in
 * static fields, so a new instance overwrites them for the whole app.
 */
package com.cylalia.buzzee.common.utils

import android.app.Dialog
import android.widget.TextView
import androidx.fragment.app.FragmentActivity

/**
 * The title/subtitle dialog with a cancel and a confirm button that LocationUtils fills. Creating
 * one makes its builder the current one (currentBuilder); the dialog on screen is currentDialog.
 */
class DialogManagerUtils(activity: FragmentActivity, builder: Builder?) : Dialog(activity) {
    init {
        // Each construction replaces currentBuilder, even with null, so the latest dialog's
        // builder wins.
        currentBuilder = builder
    }

    class Builder {
        /**
         * Public fields for Java callers. Unset texts stay null, subtitleColor stays 0 and
         * cancelable stays true.
         */
        @JvmField var title: String? = null
        @JvmField var subtitle: String? = null
        @JvmField var subtitleColor = 0
        @JvmField var cancelText: String? = null
        @JvmField var confirmText: String? = null
        @JvmField var listener: onClickSureOrCancelListener? = null
        @JvmField var cancelable = true
    }

    /** The buttons' answer: onSure with the dialog's content, or onCancel. */
    interface onClickSureOrCancelListener {
        fun onSure(content: String)
        fun onCancel()
    }

    object TextFontUtil {
        @JvmStatic
        fun setFontText(view: TextView, text: String) {
            view.text = text
        }
    }

    companion object {
        @JvmField var currentBuilder: Builder? = null
        @JvmField var currentDialog: DialogManagerUtils? = null
    }
}
