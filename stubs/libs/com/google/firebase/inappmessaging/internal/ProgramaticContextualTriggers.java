// Stands in for Firebase In-App Messaging's ProgramaticContextualTriggers
// (com.google.firebase.inappmessaging.internal): events the app triggers go to one listener.
package com.google.firebase.inappmessaging.internal;

public class ProgramaticContextualTriggers {
  public interface Listener {
    void onEventTrigger(String trigger);
  }

  private Listener listener;

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  public void triggerEvent(String trigger) {
    Listener l = listener;
    if (l != null) l.onEventTrigger(trigger);
  }
}
