// Stands in for the Freshchat SDK's Message (com.freshchat.consumer.sdk.beans): one chat message, its
// parts and the reply parts it offers.
package com.freshchat.consumer.sdk.beans;

import com.freshchat.consumer.sdk.beans.fragment.MessageFragment;
import java.util.ArrayList;
import java.util.List;

public class Message {
  private final long id;
  private final List<MessageFragment> messageFragments;
  private final List<MessageFragment> replyFragments;

  public Message(long id, List<MessageFragment> messageFragments, List<MessageFragment> replyFragments) {
    this.id = id;
    this.messageFragments = messageFragments == null ? new ArrayList<>() : messageFragments;
    this.replyFragments = replyFragments == null ? new ArrayList<>() : replyFragments;
  }

  public long getId() {
    return id;
  }

  public List<MessageFragment> getMessageFragments() {
    return messageFragments;
  }

  public List<MessageFragment> getReplyFragments() {
    return replyFragments;
  }
}
