/*
 * One eager instance holds a public map from each Context to its callback list. Callers add and
 * remove entries themselves, and an entry keeps its Context referenced until it is removed.
 */
package com.cylalia.buzzee.common.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds the dialogs shown on each Context; NewCommonDialog registers itself here when created.
 */
public class AppMonitor {
    private static final AppMonitor INSTANCE = new AppMonitor();

    public final HashMap<Context, ArrayList<ObjectLifecycleCallbacks>> callbackMap = new HashMap<>();

    public static AppMonitor getInstance() {
        return INSTANCE;
    }
}
