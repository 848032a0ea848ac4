// Stands in for the Freshchat SDK's FragmentType (com.freshchat.consumer.sdk.beans.fragment): the kinds
// of message parts, each with its number.
package com.freshchat.consumer.sdk.beans.fragment;

public enum FragmentType {
  TEXT(1),
  IMAGE(2),
  BUTTON(3),
  CALLBACK_BUTTON(4),
  COLLECTION(5),
  QUICK_REPLY_DROP_DOWN(6),
  CAROUSEL(7),
  CAROUSEL_CARD_DEFAULT(8),
  BOT_FILE_ATTACHMENT(9);

  private final int value;

  FragmentType(int value) {
    this.value = value;
  }

  public int asInt() {
    return value;
  }
}
