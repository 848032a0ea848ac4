/*
 * A listener that ignores animation start, end and repeat; its methods are final, so subclasses
 * cannot add behaviour to them.
 */
package com.cylalia.buzzee.common.widget.dialog;

import android.view.animation.Animation;

class BottomDialogAnimationListener implements Animation.AnimationListener {

    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationEnd(Animation animation) {

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

}
