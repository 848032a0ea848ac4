/*
 * The static initializer builds a map from language display names to locale codes such as "en" and
 * "zh-rTW". LinkedHashMap keeps the entries in the order they are put.
 */
package com.cylalia.buzzee.common.utils;

import java.util.LinkedHashMap;

public class Store {
    static {
        new LinkedHashMap<String, String>() {
            {
                put("English", "en");
                put("Français", "fr");
                put("Español", "es");
                put("Polski", "pl");
                put("P\u0443\u0441\u0441\u043a\u0438\u0439", "ru");
                put("简体中文", "zh");
                put("繁体中文", "zh-rTW");
                put("日本語", "ja");
                put("한국어", "ko");
            }
        };
    }
}
