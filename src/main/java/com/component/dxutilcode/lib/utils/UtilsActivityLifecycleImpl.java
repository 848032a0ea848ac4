/*
 * INSTANCE is built when the class loads and the constructor is private, so it is the only
 * instance. getActivityList asks utilcode afresh on every call.
 */
package com.component.dxutilcode.lib.utils;

import android.app.Activity;
import java.util.List;

/**
 * The live activities, handed to utilcode's ActivityUtils.
 */
public final class UtilsActivityLifecycleImpl {

    public static final UtilsActivityLifecycleImpl INSTANCE = new UtilsActivityLifecycleImpl();

    private UtilsActivityLifecycleImpl() {
    }

    public List<Activity> getActivityList() {
        return com.blankj.utilcode.util.ActivityUtils.getActivityList();
    }
}
