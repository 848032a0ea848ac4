/*
 * Calls ownerProducer anew on each invocation, so no owner is kept between calls.
 */
package com.allania.landenex.ui.dialog.navmore

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider2(
    val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
