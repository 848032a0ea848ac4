// Stands in for the Freshchat SDK's MessageFragment (com.freshchat.consumer.sdk.beans.fragment): one part
// of a chat message, of a kind (FragmentType number) with its content.
package com.freshchat.consumer.sdk.beans.fragment;

public class MessageFragment {
  private final int fragmentType;
  private String content;

  public MessageFragment(int fragmentType, String content) {
    this.fragmentType = fragmentType;
    this.content = content;
  }

  public int getFragmentType() {
    return fragmentType;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }
}
