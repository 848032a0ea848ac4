/*
 * Base of the control center. It holds the controllers list and a static loadSettings method.
 * loadSettings reads four floating-widget integer preferences, each defaulting to 0, and the
 * sync_to_media_enabled flag, defaulting to true.
 */
package com.allania.patterns.controller;

import com.component.dxutilcode.lib.utils.SPUtils;

import java.util.ArrayList;

public abstract class ControlCenterSuper {
    public ArrayList controllers;

    public static void loadSettings() {
        SPUtils streamerPrefs = SPUtils.b("");
        streamerPrefs.a.getInt("floating_widget_streamer", 0);
        SPUtils tippingPrefs = SPUtils.b("");
        tippingPrefs.a.getInt("floating_widget_tipping", 0);
        SPUtils patternPrefs = SPUtils.b("");
        patternPrefs.a.getInt("floating_widget_pattern", 0);
        SPUtils mediaPrefs = SPUtils.b("");
        mediaPrefs.a.getInt("floating_widget_media", 0);
        SPUtils.a().a.getBoolean("sync_to_media_enabled", true);
    }
}
