// Stands in for the Freshchat SDK's BaseChatController (com.freshchat.consumer.sdk.chatcontrols): the
// base of the chat-control classes, holding their context.
package com.freshchat.consumer.sdk.chatcontrols;

import android.content.Context;

public class BaseChatController {
  private final Context context;

  public BaseChatController(Context context) {
    this.context = context;
  }

  public Context getContext() {
    return context;
  }
}
