// Stands in for Firebase In-App Messaging's MetricsLoggerClient (com.google.firebase.inappmessaging.internal):
// the sink engagement metrics are logged to.
package com.google.firebase.inappmessaging.internal;

public class MetricsLoggerClient {
  public interface EngagementMetricsLoggerInterface {
    void logEvent(byte[] bytes);
  }
}
