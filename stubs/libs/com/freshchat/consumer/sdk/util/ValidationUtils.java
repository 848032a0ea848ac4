// Stands in for the Freshchat SDK's ValidationUtils (com.freshchat.consumer.sdk.util): input checks.
package com.freshchat.consumer.sdk.util;

import android.util.Patterns;

public final class ValidationUtils {
  private ValidationUtils() {}

  public static boolean isValidEmail(String email) {
    return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
  }
}
