// Stands in for the Freshchat SDK's SdkUtils (com.freshchat.consumer.sdk.util): whether the SDK is set up.
package com.freshchat.consumer.sdk.util;

import android.content.Context;
import com.freshchat.consumer.sdk.Freshchat;

public final class SdkUtils {
  private SdkUtils() {}

  public static boolean isSdkReady(Context context) {
    return context != null && Freshchat.getInstance(context).isInitialized();
  }
}
