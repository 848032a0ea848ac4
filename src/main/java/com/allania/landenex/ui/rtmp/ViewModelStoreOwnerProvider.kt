/*
 * Calls ownerProducer anew on every invoke; nothing is cached between calls.
 */
package com.allania.landenex.ui.rtmp

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
