/*
 * Offers one helper that shows a restoring dialog over whichever activity is current, with its
 * text from string resources, before the caller's work starts.
 */
package com.allania.landenex.ui.dialog.navmore

import com.allania.landenex.R
import com.cylalia.buzzee.common.ktx.currentActivity
import com.cylalia.buzzee.common.ktx.getApplication
import com.cylalia.buzzee.common.widget.dialog.RestoringLoadingDialog

/**
 * （1）显示加载框
 *（2）执行 onStart
 * */
suspend fun showRestoringLoading(onStart:()->Unit) {
    RestoringLoadingDialog.show(
        currentActivity(),
        getApplication().getString(R.string.settings_toast_restoring)
    )
    // The dialog is not dismissed here.
    onStart.invoke()
}
