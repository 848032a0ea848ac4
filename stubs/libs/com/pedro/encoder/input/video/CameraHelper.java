// Stands in for RootEncoder's CameraHelper (com.github.pedroSG94.RootEncoder), which is not served:
// camera facings, and the rotation the camera picture needs for the display's current rotation
// (a(context) and getCameraOrientation(context) are the same, under the names the app calls).
package com.pedro.encoder.input.video;

import android.content.Context;
import android.view.Surface;
import android.view.WindowManager;

public class CameraHelper {

    public enum Facing {
        BACK, FRONT
    }

    public static int getCameraOrientation(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int rotation = windowManager == null ? Surface.ROTATION_0 : windowManager.getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_90:
                return 0;
            case Surface.ROTATION_180:
                return 270;
            case Surface.ROTATION_270:
                return 180;
            default:
                return 90;
        }
    }

    public static int a(Context context) {
        return getCameraOrientation(context);
    }
}
