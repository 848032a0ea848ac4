// Stands in for Firebase In-App Messaging's TransportClientModule
// (com.google.firebase.inappmessaging.internal.injection.modules): b() sends logged bytes through the
// data transport.
package com.google.firebase.inappmessaging.internal.injection.modules;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;

public class TransportClientModule {
  @SuppressWarnings("unchecked")
  public static void b(Transport transport, byte[] bytes) {
    transport.send(Event.ofData(bytes));
  }
}
