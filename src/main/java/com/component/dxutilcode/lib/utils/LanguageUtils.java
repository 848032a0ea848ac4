/*
 * b and getAppLocale both return the locale that utilcode reports for the app context, and nothing
 * is cached in this class.
 */
package com.component.dxutilcode.lib.utils;

import java.util.Locale;

/**
 * The app's language, handed to utilcode's LanguageUtils: b is getAppLocale.
 */
public final class LanguageUtils {

    private LanguageUtils() {
    }

    public static Locale getAppLocale() {
        return com.blankj.utilcode.util.LanguageUtils.getAppContextLanguage();
    }

    public static Locale b() {
        return getAppLocale();
    }
}
