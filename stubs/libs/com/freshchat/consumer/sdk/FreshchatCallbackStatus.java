// Stands in for the Freshchat SDK's callback status (com.freshchat.consumer.sdk).
package com.freshchat.consumer.sdk;

public enum FreshchatCallbackStatus {
  STATUS_SUCCESS,
  STATUS_ERROR
}
