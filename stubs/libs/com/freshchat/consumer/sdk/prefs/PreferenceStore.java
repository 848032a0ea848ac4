// Stands in for the Freshchat SDK's PreferenceStore (com.freshchat.consumer.sdk.prefs): chat settings
// kept in the app's shared preferences.
package com.freshchat.consumer.sdk.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
  private static final String FILE = "freshchat_prefs";
  private static final String KEY_EMAIL = "email";

  private SharedPreferences prefs(Context context) {
    return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
  }

  public String getEmail(Context context) {
    return prefs(context).getString(KEY_EMAIL, "");
  }

  public void setEmail(Context context, String email) {
    prefs(context).edit().putString(KEY_EMAIL, email).apply();
  }
}
