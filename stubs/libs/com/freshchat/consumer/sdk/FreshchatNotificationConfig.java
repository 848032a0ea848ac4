// Stands in for the Freshchat SDK's FreshchatNotificationConfig (com.freshchat.consumer.sdk): how chat
// notifications would look.
package com.freshchat.consumer.sdk;

public class FreshchatNotificationConfig {
  private boolean notificationSoundEnabled;
  private int importance;

  public FreshchatNotificationConfig setNotificationSoundEnabled(boolean enabled) {
    this.notificationSoundEnabled = enabled;
    return this;
  }

  public FreshchatNotificationConfig setImportance(int importance) {
    this.importance = importance;
    return this;
  }

  public boolean isNotificationSoundEnabled() { return notificationSoundEnabled; }

  public int getImportance() { return importance; }
}
