// Stands in for the Freshchat SDK's TextUtils2 (com.freshchat.consumer.sdk.util): text and time shown in
// chat controls.
package com.freshchat.consumer.sdk.util;

import android.content.Context;
import android.text.Html;
import android.text.format.DateFormat;
import java.util.Date;

public final class TextUtils2 {
  private TextUtils2() {}

  /** The text with any HTML markup turned into plain text. */
  public static String formatText(Context context, String text) {
    if (text == null) return "";
    return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString().trim();
  }

  /** The time of day of [millis] in the user's 12/24-hour format. */
  public static String formatTime(Context context, long millis) {
    return DateFormat.getTimeFormat(context).format(new Date(millis));
  }
}
