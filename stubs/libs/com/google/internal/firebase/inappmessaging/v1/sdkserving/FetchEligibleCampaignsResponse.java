// Stands in for Firebase In-App Messaging's FetchEligibleCampaignsResponse
// (com.google.internal.firebase.inappmessaging.v1.sdkserving): fetched campaigns and when they expire.
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

public class FetchEligibleCampaignsResponse {
  private final long expirationEpochTimestampMillis;

  public FetchEligibleCampaignsResponse(long expirationEpochTimestampMillis) {
    this.expirationEpochTimestampMillis = expirationEpochTimestampMillis;
  }

  public long getExpirationEpochTimestampMillis() {
    return expirationEpochTimestampMillis;
  }
}
