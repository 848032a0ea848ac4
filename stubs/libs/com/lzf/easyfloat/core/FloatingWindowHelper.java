// Stands in for EasyFloat's FloatingWindowHelper (com.github.princekin-f:EasyFloat), which is not
// served: puts a view in a floating window (an overlay window when the app may draw over others,
// else a panel over the given activity), lets TouchUtils drag it, and tells a CreateCallback how
// creating went. Written from the app's calls (the helper and its CreateCallback).
package com.lzf.easyfloat.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public class FloatingWindowHelper {

    public interface CreateCallback {
        /** created is false when the window could not be added; view is the floating view. */
        void onCreate(boolean created, String explain, View view);
    }

    private final Context context;
    private final View view;
    private WindowManager windowManager;
    private WindowManager.LayoutParams params;

    public FloatingWindowHelper(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void createWindow(CreateCallback callback) {
        try {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            params = new WindowManager.LayoutParams();
            boolean overlay = Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
            if (overlay) {
                params.type = Build.VERSION.SDK_INT >= 26
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE;
            } else if (context instanceof Activity) {
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
                params.token = ((Activity) context).getWindow().getDecorView().getWindowToken();
            } else {
                if (callback != null) callback.onCreate(false, "No permission to draw over other apps", null);
                return;
            }
            params.format = PixelFormat.RGBA_8888;
            params.gravity = Gravity.START | Gravity.TOP;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            TouchUtils touchUtils = new TouchUtils(context, params);
            view.setOnTouchListener((v, event) -> {
                touchUtils.updateFloat(v, event, windowManager);
                return false;
            });
            windowManager.addView(view, params);
            if (callback != null) callback.onCreate(true, null, view);
        } catch (RuntimeException e) {
            if (callback != null) callback.onCreate(false, String.valueOf(e.getMessage()), null);
        }
    }
}
