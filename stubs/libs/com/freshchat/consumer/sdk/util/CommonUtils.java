// Stands in for the Freshchat SDK's CommonUtils (com.freshchat.consumer.sdk.util): device checks.
package com.freshchat.consumer.sdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

public final class CommonUtils {
  private CommonUtils() {}

  public static boolean isNetworkAvailable(Context context) {
    if (context == null) return false;
    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (cm == null) return false;
    NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
    return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
  }
}
