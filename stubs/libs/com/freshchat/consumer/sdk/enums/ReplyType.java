// Stands in for the Freshchat SDK's ReplyType (com.freshchat.consumer.sdk.enums): how the user may answer
// the last message.
package com.freshchat.consumer.sdk.enums;

public enum ReplyType {
  NONE,
  NORMAL,
  DROP_DOWN,
  CAROUSEL,
  CALLBACK,
  BOT_FILE_ATTACHMENT
}
