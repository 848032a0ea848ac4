// Stands in for the Freshchat SDK's MessageHolder (com.freshchat.consumer.sdk.service.model): something
// that carries one message.
package com.freshchat.consumer.sdk.service.model;

import com.freshchat.consumer.sdk.beans.Message;

public interface MessageHolder {
  Message getMessage();
}
