package com.cylalia.buzzee.common.widget.dialog;

import android.view.animation.Animation;

/**
 * Start and repeat do nothing. The end callback throws a NullPointerException whenever an
 * animation ends.
 */
class BottomDialogAnimationListener implements Animation.AnimationListener {

    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        throw null;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

}
