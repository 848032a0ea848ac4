// Stands in for Firebase In-App Messaging's InAppMessageStreamManager
// (com.google.firebase.inappmessaging.internal): a() tells whether a campaign runs now.
package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

public class InAppMessageStreamManager {
  public long nowMillis() {
    return System.currentTimeMillis();
  }

  public static boolean a(InAppMessageStreamManager manager, CampaignProto.ThickContent content) {
    long now = manager.nowMillis();
    boolean started = content.getStartTimeMillis() <= now;
    boolean notEnded = content.getEndTimeMillis() == 0 || now < content.getEndTimeMillis();
    return started && notEnded;
  }
}
