// Stands in for Firebase In-App Messaging's CampaignCacheClient (com.google.firebase.inappmessaging.internal):
// c() tells whether a cached fetch response is still valid.
package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

public class CampaignCacheClient {
  public long nowMillis() {
    return System.currentTimeMillis();
  }

  public static boolean c(CampaignCacheClient client, FetchEligibleCampaignsResponse response) {
    return response.getExpirationEpochTimestampMillis() > client.nowMillis();
  }
}
