/*
 * Event class with no fields, created through its no-argument constructor.
 */
package com.cylalia.buzzee.common.event;

import com.cylalia.buzzee.common.ktx.DateTimeKt;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class ScanSuccessEvent {

    public ScanSuccessEvent() {
        SimpleDateFormat format = DateTimeKt.dateFormat;
        //当前时区相对UTC的小时数
        int zone = TimeZone.getDefault().getRawOffset() / (60 * 60 * 1000);
    }
}
