// Stands in for the Freshchat SDK's UriUtils (com.freshchat.consumer.sdk.util): the link of a button.
package com.freshchat.consumer.sdk.util;

import android.net.Uri;
import com.freshchat.consumer.sdk.beans.fragment.ButtonFragment;

public final class UriUtils {
  private UriUtils() {}

  public static Uri toUri(ButtonFragment button) {
    if (button == null || StringUtils.isEmpty(button.getContent())) return null;
    return Uri.parse(button.getContent());
  }
}
