// Stands in for the Freshchat SDK's unread-count callback (com.freshchat.consumer.sdk).
package com.freshchat.consumer.sdk;

public interface UnreadCountCallback {
  void onResult(FreshchatCallbackStatus status, int unreadCount);
}
