// Stands in for Firebase In-App Messaging's CampaignProto (com.google.internal.firebase.inappmessaging.v1),
// which is not served: a campaign and the window it runs in.
package com.google.internal.firebase.inappmessaging.v1;

public final class CampaignProto {
  private CampaignProto() {}

  /** One campaign with its start and end (epoch milliseconds; 0 means open). */
  public static class ThickContent {
    private final long startTimeMillis;
    private final long endTimeMillis;

    public ThickContent(long startTimeMillis, long endTimeMillis) {
      this.startTimeMillis = startTimeMillis;
      this.endTimeMillis = endTimeMillis;
    }

    public long getStartTimeMillis() {
      return startTimeMillis;
    }

    public long getEndTimeMillis() {
      return endTimeMillis;
    }
  }
}
