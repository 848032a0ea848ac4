/*
 * Judges text by whether Double.parseDouble accepts it once trimmed; a and isNumeric only call
 * isNumber, so all three agree.
 */
package com.component.dxutilcode.lib.utils;

/**
 * Number checks: a, isNumber and isNumeric tell whether the text parses as a number.
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    public static boolean a(String s) {
        return isNumber(s);
    }

    public static boolean isNumber(String s) {
        if (s == null || s.trim().isEmpty()) return false;
        try {
            // Anything Double.parseDouble takes counts, so " 2.5 ", "1e3", "NaN" and "Infinity"
            // are numbers and "1,000" is not.
            Double.parseDouble(s.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isNumeric(String s) {
        return isNumber(s);
    }
}
