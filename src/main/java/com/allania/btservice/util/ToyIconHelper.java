/*
 * Holds static lookup tables keyed by toy type or by function symbol such as "v", "r" or "p". They
 * map each key to drawable, colour and string resource ids and to command templates. Helpers turn
 * battery levels, RSSI values and symbols into resources or display text, and getFunctionCodes
 * reads the shape of toyButtonImages to build a comma-separated symbol list. Every table is filled
 * once when the class loads, through anonymous HashMap subclasses, and nothing in the class
 * changes them afterwards.
 */
package com.allania.btservice.util;

import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.common.language.StoreUtil;

import java.util.HashMap;
import java.util.Map;

public class ToyIconHelper {
    /**
     * Only the "unknown" toy type is present, so lookups for any other type return null.
     */
    public static final Map<String, Integer> toyIcons = new HashMap<String, Integer>() {
        {
            put("unknown", Integer.valueOf((int) R.drawable.circle_toy_icon_select));
        }
    };
    /**
     * Each type maps to three drawables, stored in the order select, unselect2, unselect.
     */
    public static final Map<String, Integer[]> toyIconsByState = new HashMap<String, Integer[]>() {
        {
            put("unknown", new Integer[]{Integer.valueOf((int) R.drawable.circle_toy_icon_select), Integer.valueOf((int) R.drawable.circle_toy_icon_unselect2), Integer.valueOf((int) R.drawable.circle_toy_icon_unselect)});
        }
    };
    /**
     * Each type maps to rows of four button drawables. getFunctionCodes treats the row count, and
     * which rows are non-empty, as the functions the toy offers. "unknown" has one row, so it
     * reports only "v".
     */
    public static final Map<String, int[][]> toyButtonImages = new HashMap<String, int[][]>() {
        {
            put("unknown", new int[][]{new int[]{R.drawable.content_button_vibration_pink, R.drawable.content_button_vibration_pink, R.drawable.content_button_vibration_blue, R.drawable.content_button_vibration_blue}});
        }
    };
    public static final Map<String, Integer> functionRoundFrames = new HashMap<String, Integer>() {
        {
            int roundFramePink = R.drawable.content_button_roundframe_pink;
            // v, v1 and f share the pink frame. Symbols such as t, v3 or d have no frame and get
            // null.
            put("v", Integer.valueOf(roundFramePink));
            put("v1", Integer.valueOf(roundFramePink));
            put("v2", Integer.valueOf((int) R.drawable.content_button_roundframe_blue));
            put("r", Integer.valueOf((int) R.drawable.content_button_roundframe_rotation_blue));
            put("p", Integer.valueOf((int) R.drawable.content_button_roundframe_pump_pink));
            put("s", Integer.valueOf((int) R.drawable.content_button_roundframe_suck_cyan));
            put("w", Integer.valueOf((int) R.drawable.content_button_roundframe_swing_yellow));
            put("f", Integer.valueOf(roundFramePink));
        }
    };
    // Command template, level count and the name's string resource id for each function symbol.
    public static final Map<String, String[]> controlCommands = new HashMap<String, String[]>() {
        {
            int vibrateText = R.string.toy_control_vibrate;
            // The resource id is stored as decimal text, so the third element must be parsed back
            // to an int. "p" allows 3 levels, while the others allow 20.
            put("v", new String[]{"Vibrate:#;", "20", "" + vibrateText});
            put("v1", new String[]{"Vibrate1:#;", "20", "" + vibrateText});
            put("v2", new String[]{"Vibrate2:#;", "20", "" + vibrateText});
            put("v3", new String[]{"Vibrate3:#;", "20", "" + vibrateText});
            // r, rl and rr share the rotate name. They differ only in the command, where rl and rr
            // carry True or False before the level placeholder.
            int rotateText = R.string.toy_control_rotate;
            put("r", new String[]{"Rotate:#;", "20", "" + rotateText});
            put("rl", new String[]{"Rotate:True:#;", "20", "" + rotateText});
            put("rr", new String[]{"Rotate:False:#;", "20", "" + rotateText});
            put("p", new String[]{"Air:Level:#;", "3", "" + R.string.toy_control_pump});
            put("s", new String[]{"Suction:#;", "20", "" + R.string.common_suction});
            put("t", new String[]{"Thrusting:#;", "20", "" + R.string.common_thrusting});
            put("f", new String[]{"Finger:#;", "20", "" + R.string.common_fingering});
            put("d", new String[]{"Depth:#;", "20", "" + R.string.common_depth});
        }
    };
    /**
     * t has a colour here but no frame, thumb or progress drawable. getFunctionColor covers
     * symbols missing from this table.
     */
    public static final Map<String, Integer> functionColors = new HashMap<String, Integer>() {
        {
            put("v", Integer.valueOf((int) R.color.func_v));
            put("v1", Integer.valueOf((int) R.color.func_v1));
            put("v2", Integer.valueOf((int) R.color.func_v2));
            put("r", Integer.valueOf((int) R.color.func_r));
            put("p", Integer.valueOf((int) R.color.func_p));
            put("s", Integer.valueOf((int) R.color.func_s));
            put("w", Integer.valueOf((int) R.color.func_w));
            put("t", Integer.valueOf((int) R.color.func_t));
        }
    };
    public static final Map<String, Integer> thumbDrawables = new HashMap<String, Integer>() {
        {
            int thumbPink = R.drawable.v_seekbar_thumb_pink;
            // v and v1 get pink and v2 and r get blue. t and f have no thumb, although f does have
            // a round frame.
            put("v", Integer.valueOf(thumbPink));
            put("v1", Integer.valueOf(thumbPink));
            int thumbBlue = R.drawable.v_seekbar_thumb_blue;
            put("v2", Integer.valueOf(thumbBlue));
            put("r", Integer.valueOf(thumbBlue));
            put("p", Integer.valueOf((int) R.drawable.v_seekbar_thumb_purple));
            put("s", Integer.valueOf((int) R.drawable.v_seekbar_thumb_cyan));
            put("w", Integer.valueOf((int) R.drawable.v_seekbar_thumb_yellow));
        }
    };
    public static final Map<String, Integer> progressDrawables = new HashMap<String, Integer>() {
        {
            int progressPink = R.drawable.v_seekbar_progress_pink;
            // Uses the same seven symbols and the same colour pairing as thumbDrawables.
            put("v", Integer.valueOf(progressPink));
            put("v1", Integer.valueOf(progressPink));
            int progressBlue = R.drawable.v_seekbar_progress_blue;
            put("v2", Integer.valueOf(progressBlue));
            put("r", Integer.valueOf(progressBlue));
            put("p", Integer.valueOf((int) R.drawable.v_seekbar_progress_purple));
            put("s", Integer.valueOf((int) R.drawable.v_seekbar_progress_cyan));
            put("w", Integer.valueOf((int) R.drawable.v_seekbar_progress_yellow));
        }
    };

    // These tables are built but never kept.
    static {
        new HashMap<String, Integer[]>() {
            {
                put("v", new Integer[]{Integer.valueOf((int) R.string.toy_control_vibrate), Integer.valueOf((int) R.drawable.content_button_vibration_blue)});
                put("r", new Integer[]{Integer.valueOf((int) R.string.toy_control_rotate), Integer.valueOf((int) R.drawable.content_button_rotation_blue)});
                put("p", new Integer[]{Integer.valueOf((int) R.string.toy_control_pump), Integer.valueOf((int) R.drawable.content_button_pump_pink)});
            }
        };
        new HashMap<String, String>() {
            {
                put("unknown", "Unknown");
            }
        };
    }

    /**
     * Level 1 is the empty icon and each step adds ten percent, up to level 10 for 90%. Level 4,
     * for example, shows icon_battery_30. Zero, negative values and anything above 10 fall to the
     * full icon.
     */
    public static int getBatteryIcon(int level) {
        switch (level) {
            case 1:
                return R.drawable.icon_battery_0;
            case 2:
                return R.drawable.icon_battery_10;
            case 3:
                return R.drawable.icon_battery_20;
            case 4:
                return R.drawable.icon_battery_30;
            case 5:
                return R.drawable.icon_battery_40;
            case 6:
                return R.drawable.icon_battery_50;
            case 7:
                return R.drawable.icon_battery_60;
            case 8:
                return R.drawable.icon_battery_70;
            case 9:
                return R.drawable.icon_battery_80;
            case 10:
                return R.drawable.icon_battery_90;
            default:
                return R.drawable.icon_battery_100;
        }
    }

    public static int getFunctionColor(String str) {
        Integer num = functionColors.get(str);
        if (num == null) {
            // Symbols without an entry, including null, fall back to the v colour.
            return R.color.func_v;
        }
        return num.intValue();
    }

    public static String getDisplayName(String str) {
        // The vibrate text is fetched first and is returned for v and for any unmatched symbol,
        // including null.
        String string = StoreUtil.getString(R.string.toy_control_vibrate);
        if ("r".equals(str)) {
            return StoreUtil.getString(R.string.toy_control_rotate);
        }
        if ("p".equals(str)) {
            return StoreUtil.getString(R.string.toy_control_pump);
        }
        if ("v1".equals(str)) {
            // v1 and v2 return fixed literal text rather than looked-up strings.
            return "vibrate1";
        }
        if ("v2".equals(str)) {
            return "vibrate2";
        }
        if ("t".equals(str)) {
            // t uses control_type_thrusting, not the common_thrusting string that controlCommands
            // lists.
            return StoreUtil.getString(R.string.control_type_thrusting);
        }
        return string;
    }

    public static int getSignalIcon(int rssi) {
        // Bands are 10 dBm wide: -60 or stronger is level 4, -65 is level 3, -80 is level 2 and
        // -81 is level 1. ToyUtil.isSameSignalZone uses the same edges.
        if (rssi >= -60) {
            return R.drawable.icon_signal_level4;
        }
        if (rssi >= -70) {
            return R.drawable.icon_signal_level3;
        }
        if (rssi >= -80) {
            return R.drawable.icon_signal_level2;
        }
        return R.drawable.icon_signal_level1;
    }

    public static String getFunctionCodes(String str) {
        int[][] images = toyButtonImages.get(str);
        String codes = "v";
        // A missing entry or fewer than five rows yields just "v", and the single-row "unknown"
        // entry takes this path.
        if (images == null || images.length == 1 || images.length < 5) {
            return codes;
        }
        // Rows 0 and 1 are never read. A non-empty row 2 replaces "v" with "v1,v2", rows 3 to 7
        // append r, p, s, t and f, and later rows are ignored. Six non-empty rows give
        // "v1,v2,r,p,s", while an empty row 2 makes the list start "v,r".
        for (int i = 2; i < images.length; i++) {
            if (images[i].length > 0) {
                if (i == 2) {
                    codes = "v1,v2";
                } else if (i == 3) {
                    codes = codes + ",r";
                } else if (i == 4) {
                    codes = codes + ",p";
                } else if (i == 5) {
                    codes = codes + ",s";
                } else if (i == 6) {
                    codes = codes + ",t";
                } else if (i == 7) {
                    codes = codes + ",f";
                }
            }
        }
        return codes;
    }
}
