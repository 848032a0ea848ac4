// Stands in for the Freshchat SDK's ResourceUtils (com.freshchat.consumer.sdk.util): resource look-ups.
package com.freshchat.consumer.sdk.util;

import android.content.Context;
import android.content.res.Resources;

public final class ResourceUtils {
  private ResourceUtils() {}

  /** The dimension in pixels; 0 when the app has no such resource. */
  public static int getDimensionPixelSize(Context context, int resId) {
    try {
      return context.getResources().getDimensionPixelSize(resId);
    } catch (Resources.NotFoundException e) {
      return 0;
    }
  }
}
