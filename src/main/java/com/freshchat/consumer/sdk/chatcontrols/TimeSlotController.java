/*
 * Holds one time slot from a calendar option and formats its start time for display. It returns an
 * empty string until setTimeSlot is called.
 */
package com.freshchat.consumer.sdk.chatcontrols;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.freshchat.consumer.sdk.beans.CalendarDay;
import com.freshchat.consumer.sdk.util.TextUtils2;

public class TimeSlotController extends BaseChatController {

    @Nullable
    private CalendarDay.TimeSlot timeSlot;

    public TimeSlotController(@Nullable Context context) {
        super(context);
    }

    public void setTimeSlot(@NonNull CalendarDay.TimeSlot timeSlot) {
        this.timeSlot = timeSlot;
    }

    @Nullable
    public CalendarDay.TimeSlot getTimeSlot() {
        return timeSlot;
    }

    /**
     * Only the slot's start time (from-millis) is formatted, using the context's formatting rules.
     */
    @NonNull
    public String getFormattedTime() {
        if (timeSlot != null) {
            return TextUtils2.formatTime(getContext(), timeSlot.getFromMillis());
        }
        return "";
    }

}
