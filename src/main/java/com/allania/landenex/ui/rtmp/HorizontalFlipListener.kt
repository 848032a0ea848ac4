/*
 * Applies one boolean to both the preview mirroring and the stream mirroring on the surface view,
 * so the local view and what is streamed are flipped alike.
 */
package com.allania.landenex.ui.rtmp

private class HorizontalFlipListener(val activity: RtmpMainActivity) : Function1<Boolean, Unit> {
    override fun invoke(isEnable: Boolean) {
        activity.bindingDelegate.getBinding().surfaceView.setIsPreviewHorizontalFlip(isEnable)
        activity.bindingDelegate.getBinding().surfaceView.setIsStreamHorizontalFlip(isEnable)
    }
}
