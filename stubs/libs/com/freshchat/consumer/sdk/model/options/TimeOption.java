// Stands in for the Freshchat SDK's TimeOption (com.freshchat.consumer.sdk.model.options): the time slots of
// a part of the day.
package com.freshchat.consumer.sdk.model.options;

import com.freshchat.consumer.sdk.beans.CalendarDay;
import java.util.ArrayList;
import java.util.List;

public class TimeOption extends ChatOption {
  private final CalendarDay.PartOfDay partOfDay;
  private final List<CalendarDay.TimeSlot> timeSlots;

  public TimeOption(CalendarDay.PartOfDay partOfDay, List<CalendarDay.TimeSlot> timeSlots) {
    this.partOfDay = partOfDay;
    this.timeSlots = timeSlots == null ? new ArrayList<>() : timeSlots;
  }

  public CalendarDay.PartOfDay getPartOfDay() {
    return partOfDay;
  }

  public List<CalendarDay.TimeSlot> getTimeSlots() {
    return timeSlots;
  }
}
