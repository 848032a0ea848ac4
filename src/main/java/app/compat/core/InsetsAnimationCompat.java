/*
 * Wraps the window insets animation API and the extension version lookup as static methods, fixing
 * alpha, fraction, duration and interpolator to constant values.
 */
package app.compat.core;

import android.graphics.Insets;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsAnimationController;
import android.view.WindowInsetsController;

/**
 * Static wrappers for the window insets animation API and SDK extension lookups.
 */
public final class InsetsAnimationCompat {

    public static int getExtensionVersion() {
        // Reports the extension level reached for the R (API 30) extension.
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static WindowInsetsAnimation.Bounds newAnimationBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static void doNothing() {}

    public static void applyInsetsAndAlpha(WindowInsetsAnimationController controller, Insets insets) {
        // Alpha 1 keeps the insets fully opaque, and fraction 0 reports no animation progress.
        controller.setInsetsAndAlpha(insets, /* alpha= */ 1.0f, /* fraction= */ 0.0f);
    }

    public static void controlInsetsAnimation(WindowInsetsController controller, int types,
            CancellationSignal cancellationSignal,
            WindowInsetsAnimationControlListener listener) {
        // A duration of -1 means no fixed length and a null interpolator means no curve, so the
        // controller passed to the listener drives the animation.
        controller.controlWindowInsetsAnimation(
                types, /* durationMillis= */ -1L, /* interpolator= */ null,
                cancellationSignal, listener);
    }
}
