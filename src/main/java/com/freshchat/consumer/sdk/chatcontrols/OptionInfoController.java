/*
 * Turns the chosen chat option into display values. A TextOption yields formatted text, and a
 * TimeOption yields a localized part-of-day label and its time slots. For no option, or an option
 * of the other kind, each getter returns an empty string or an empty list.
 */
package com.freshchat.consumer.sdk.chatcontrols;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.freshchat.consumer.sdk.beans.CalendarDay;
import com.freshchat.consumer.sdk.model.options.ChatOption;
import com.freshchat.consumer.sdk.model.options.TextOption;
import com.freshchat.consumer.sdk.model.options.TimeOption;
import com.freshchat.consumer.sdk.util.CollectionUtils;
import com.freshchat.consumer.sdk.util.StringUtils;
import com.freshchat.consumer.sdk.util.TextUtils2;

import java.util.ArrayList;
import java.util.List;

public class OptionInfoController extends BaseChatController {

    @Nullable
    private ChatOption selectedOption;

    public OptionInfoController(@Nullable Context context) {
        super(context);
    }

    public void setSelectedOption(@NonNull ChatOption selectedOption) {
        this.selectedOption = selectedOption;
    }

    /**
     * Text is formatted against the context, and an empty or missing text gives "" rather than
     * null.
     */
    @NonNull
    public String getOptionText() {
        if (selectedOption != null && selectedOption instanceof TextOption) {
            final TextOption textOption = (TextOption) this.selectedOption;
            if (StringUtils.isNotEmpty((CharSequence) textOption.getText())) {
                return TextUtils2.formatText(getContext(), textOption.getText());
            }
        }
        return "";
    }

    /**
     * The label comes from the string resource that the part of day points to, so it follows the
     * device locale.
     */
    @NonNull
    public String getPartOfDayText() {
        if (selectedOption != null && selectedOption instanceof TimeOption) {
            final TimeOption timeOption = (TimeOption) this.selectedOption;
            final CalendarDay.PartOfDay partOfDay = timeOption.getPartOfDay();
            if (partOfDay != null) {
                return getContext().getString(partOfDay.getStringResId());
            }
        }
        return "";
    }

    /**
     * Always returns a new list holding the option's slots, so changes a caller makes to it leave
     * the option's own list alone.
     */
    @NonNull
    public List<CalendarDay.TimeSlot> getTimeSlots() {
        List<CalendarDay.TimeSlot> list = new ArrayList<>();
        if (selectedOption != null && selectedOption instanceof TimeOption) {
            final TimeOption timeOption = (TimeOption) this.selectedOption;
            final List<CalendarDay.TimeSlot> timeSlots = timeOption.getTimeSlots();
            if (CollectionUtils.isNotEmpty(timeSlots)) {
                list.addAll(timeSlots);
            }
        }
        return list;
    }
}
