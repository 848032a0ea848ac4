// Stands in for the Freshchat SDK's CalendarDay (com.freshchat.consumer.sdk.beans): a day of bookable
// time slots, grouped by part of the day.
package com.freshchat.consumer.sdk.beans;

import android.content.res.Resources;
import java.util.ArrayList;
import java.util.List;

public class CalendarDay {
  private final long dayMillis;
  private final List<TimeSlot> timeSlots;

  public CalendarDay(long dayMillis, List<TimeSlot> timeSlots) {
    this.dayMillis = dayMillis;
    this.timeSlots = timeSlots == null ? new ArrayList<>() : timeSlots;
  }

  public long getDayMillis() {
    return dayMillis;
  }

  public List<TimeSlot> getTimeSlots() {
    return timeSlots;
  }

  /** A part of the day; its label is a string resource of the app, found by name. */
  public enum PartOfDay {
    MORNING("freshchat_calendar_morning"),
    AFTERNOON("freshchat_calendar_afternoon"),
    EVENING("freshchat_calendar_evening"),
    NIGHT("freshchat_calendar_night");

    private final String resourceName;

    PartOfDay(String resourceName) {
      this.resourceName = resourceName;
    }

    /** The label's string resource id; Resources.ID_NULL when the app has none of that name. */
    public int getStringResId() {
      try {
        Class<?> strings = Class.forName("com.freshchat.consumer.sdk.R$string");
        return strings.getField(resourceName).getInt(null);
      } catch (ReflectiveOperationException e) {
        return Resources.ID_NULL;
      }
    }
  }

  /** A bookable slot from fromMillis to toMillis. */
  public static class TimeSlot {
    private final long fromMillis;
    private final long toMillis;

    public TimeSlot(long fromMillis, long toMillis) {
      this.fromMillis = fromMillis;
      this.toMillis = toMillis;
    }

    public long getFromMillis() {
      return fromMillis;
    }

    public long getToMillis() {
      return toMillis;
    }
  }
}
