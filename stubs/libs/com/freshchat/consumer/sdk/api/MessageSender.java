// Stands in for the Freshchat SDK's MessageSender (com.freshchat.consumer.sdk.api). The chat service
// can't be had here, so no message goes out: send answers false.
package com.freshchat.consumer.sdk.api;

import android.content.Context;
import android.util.Log;
import com.freshchat.consumer.sdk.beans.Message;

public class MessageSender {
  private final Context context;

  public MessageSender(Context context) {
    this.context = context;
  }

  public boolean send(Message message) {
    Log.i("Freshchat", "Message " + (message == null ? "null" : message.getId()) + " not sent: no chat service");
    return false;
  }
}
