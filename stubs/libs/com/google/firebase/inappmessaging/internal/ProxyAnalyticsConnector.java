// Stands in for Firebase In-App Messaging's ProxyAnalyticsConnector
// (com.google.firebase.inappmessaging.internal): a() hands it the analytics connector once that
// becomes available.
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.inject.Provider;

public class ProxyAnalyticsConnector {
  private volatile Object connector;

  public Object getConnector() {
    return connector;
  }

  public static void a(ProxyAnalyticsConnector proxy, Provider provider) {
    proxy.connector = provider.get();
  }
}
