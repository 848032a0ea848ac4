// Stands in for the Freshchat SDK's CallbackButtonFragment (com.freshchat.consumer.sdk.beans.fragment):
// a button whose press is sent back to the chat.
package com.freshchat.consumer.sdk.beans.fragment;

public class CallbackButtonFragment extends ButtonFragment {
  public CallbackButtonFragment(String label, String value) {
    super(FragmentType.CALLBACK_BUTTON.asInt(), label, value);
  }
}
