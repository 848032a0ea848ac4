/*
 * Chooses a string resource to explain a permission request. When the given tip is empty, it walks
 * the permission names in order and returns StoreUtil.a's result for the first name in a known
 * group: location, Bluetooth, storage, camera or audio recording.
 */
package com.cylalia.base.utils;

import android.Manifest;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.component.dxutilcode.lib.hyttoUtils.StoreUtil;
import com.cylalia.base.R;

import java.util.List;

public class ToolUtil {
    public static String getPermissionTip(String tip,@NonNull List permissions){

        // A non-empty tip comes back unchanged, and an empty list or no recognised permission
        // returns the original empty or null tip.
        if (TextUtils.isEmpty(tip) && !permissions.isEmpty()) {
            for (String permission : (List<String>) permissions) {
                // The first match returns at once, so for [CAMERA, RECORD_AUDIO] the camera text
                // wins and RECORD_AUDIO is never checked.
                switch (permission) {
                    case Manifest.permission.ACCESS_FINE_LOCATION:
                    case Manifest.permission.ACCESS_COARSE_LOCATION:
                    case Manifest.permission.ACCESS_BACKGROUND_LOCATION:
                        tip = (StoreUtil.a(R.string.permission_location_text2,true));
                        return tip;
                    case Manifest.permission.BLUETOOTH_CONNECT:
                    case Manifest.permission.BLUETOOTH:
                    case Manifest.permission.BLUETOOTH_ADMIN:
                    case Manifest.permission.BLUETOOTH_ADVERTISE:
                    case Manifest.permission.BLUETOOTH_SCAN:
                        tip = (StoreUtil.a(R.string.message_toy_popup1,true));
                        return tip;
                    case Manifest.permission.READ_EXTERNAL_STORAGE:
                    case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                        tip = (StoreUtil.a(R.string.chat_voice_popup3,true));
                        return tip;
                    case Manifest.permission.CAMERA:
                        tip = (StoreUtil.a(R.string.chat_picture_popup1,true));
                        return tip;
                    case Manifest.permission.RECORD_AUDIO:
                        tip = (StoreUtil.a(R.string.chat_voice_popup1,true));
                        return tip;
                }
            }
        }
        return tip;
    }
}
