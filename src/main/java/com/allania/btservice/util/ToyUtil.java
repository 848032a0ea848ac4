/*
 * Builds and parses string keys for toys. A device key combines a name, the colon-free address and
 * a pin flag taken from the UUID, and level strings are split on colons into a type and a level.
 * Profiles and config symbols come from the shared WearData toy session. isSameSignalZone compares
 * two RSSI values against the signal bands.
 */
package com.allania.btservice.util;

import android.text.TextUtils;
import android.util.Log;

import com.component.dxutilcode.lib.utils.ObjectUtils;
import com.component.dxutilcode.lib.utils.StringUtils;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.toy.bean.ToyConfigInfoBean;
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile;

public class ToyUtil {
    public static String getDeviceKey(ToyProfile toyProfile) {
        // A profile with an empty device type is named by getDeviceName, otherwise by getName. A
        // name "Toy" with address "aa:bb:cc:dd:ee:ff" gives "Toy#AABBCCDDEEFF" before the pin
        // suffix.
        String name = StringUtils.isEmpty(toyProfile.getDeviceType()) ? toyProfile.getDeviceName() : toyProfile.getName();
        StringBuilder builder = new StringBuilder().append(name).append("#");
        builder.append(toyProfile.getAddress().toUpperCase().replace(":", ""));
        String key = builder.toString();
        String uuid = toyProfile.getUuid();
        Log.d("BleManager", " isClose pin code uuid = " + uuid);
        // pin_1 needs the UUID to end, case-insensitively, in the fixed suffix, and its first dash
        // group to end in 11. Any other UUID, or none at all, gives pin_0.
        if (!StringUtils.isEmpty(uuid) && uuid.toUpperCase().endsWith("-BBD5-A6920E4C5653")) {
            String[] parts = uuid.split("-");
            if (parts[0] != null && !parts[0].endsWith("01") && parts[0].endsWith("11")) {
                return key + "#pin_1";
            }
        }
        return key + "#pin_0";
    }

    public static String getDeviceKeyByAddress(String str) {
        String key;
        // Connected toys take precedence over scan results with the same address.
        ToyProfile toyProfile = (ToyProfile) WearData.getInstance().getToySession().getNowConnectedMap().get(str);
        if (toyProfile != null) {
            key = getDeviceKey(toyProfile);
        } else {
            ToyProfile foundProfile = (ToyProfile) WearData.getInstance().getToySession().getScanFoundList().get(str);
            if (foundProfile != null) {
                key = getDeviceKey(foundProfile);
            } else {
                key = "";
            }
        }
        // With no profile found, the key is the address alone, upper-cased and without colons,
        // with no name or pin part.
        if (ObjectUtils.isEmpty(key)) {
            return str.toUpperCase().replace(":", "");
        }
        return key;
    }

    public static String getTypeFromKey(String str) {
        try {
            if (!TextUtils.isEmpty(str) && str.contains(":")) {
                // Returns the text before the first colon, so "Vibrate:5" gives "Vibrate". Empty
                // or colon-free input gives "".
                return str.split(":")[0];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static int getLevelFromKey(String str) {
        int level = 0;
        try {
            if (!TextUtils.isEmpty(str) && str.contains(":")) {
                String[] split = str.split(":");
                if (split.length > 1) {
                    // A second part that is not an integer throws, is logged, and leaves the level
                    // at 0.
                    level = Integer.parseInt(split[1]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return level;
    }

    public static boolean hasFingering(String str) {
        ToyConfigInfoBean toyConfigInfoBean = WearData.getInstance().getToySession().getToyConfigInfoBean(str);
        if (toyConfigInfoBean != null) {
            // The result is true only when the config's symbols include "f", and a missing config
            // gives false.
            for (String symbol : toyConfigInfoBean.getSymbol()) {
                if (symbol.equals("f")) {
                    return true;
                }
            }
        }
        return false;
    }

    // True when both RSSI values fall into the same signal level band.
    public static boolean isSameSignalZone(int rssi, int otherRssi) {
        boolean sameMiddleZone = true;
        if (rssi >= -60 && otherRssi >= -60) {
            return true;
        }
        if (rssi < -80 && otherRssi < -80) {
            return true;
        }
        // The middle band runs from -70 to -61, so -65 and -68 match here.
        if (rssi >= -60 || rssi < -70 || otherRssi >= -60 || otherRssi < -70) {
            sameMiddleZone = false;
        }
        if (sameMiddleZone) {
            return true;
        }
        // The lower band runs from -80 to -71. A pair such as -75 and -65 spans two bands and
        // returns false.
        if (rssi >= -70 || rssi < -80 || otherRssi >= -70 || otherRssi < -80) {
            return false;
        }
        return true;
    }
}
