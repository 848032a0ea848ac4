// Stands in for RootEncoder's SensorRotationManager (com.github.pedroSG94.RootEncoder), which is not
// served: follows the device's rotation with an OrientationEventListener (field a) and reports each
// new rotation (0, 90, 180 or 270; the last one in field b, -1 before the first).
package com.pedro.library.util;

import android.content.Context;
import android.view.OrientationEventListener;

public class SensorRotationManager {

    public interface RotationChangedListener {
        void onRotationChanged(int rotation);
    }

    public final OrientationEventListener a;
    public int b = -1;

    public SensorRotationManager(Context context, RotationChangedListener listener) {
        a = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == ORIENTATION_UNKNOWN) return;
                int rotation = ((orientation + 45) / 90 * 90) % 360;
                if (rotation != b) {
                    b = rotation;
                    if (listener != null) listener.onRotationChanged(rotation);
                }
            }
        };
    }
}
