/*
 * date2String leaves the pattern to utilcode. formatCache gives each thread its own map, empty on
 * that thread's first read, so a SimpleDateFormat kept in it stays with one thread because the
 * format is not thread-safe.
 */
package com.component.dxutilcode.lib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Dates as text, handed to utilcode's TimeUtils; formatCache keeps one formatter per pattern
 * for each thread.
 */
public final class TimeUtils {

    public static final ThreadLocal<Map<String, SimpleDateFormat>> formatCache =
            ThreadLocal.withInitial(HashMap::new);

    private TimeUtils() {
    }

    public static String date2String(Date date) {
        return com.blankj.utilcode.util.TimeUtils.date2String(date);
    }
}
