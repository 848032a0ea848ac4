// Stands in for the Freshchat SDK's ButtonFragment (com.freshchat.consumer.sdk.beans.fragment): a button
// part with its label; its content is the value (URL) it leads to.
package com.freshchat.consumer.sdk.beans.fragment;

public class ButtonFragment extends MessageFragment {
  private final String label;

  public ButtonFragment(String label, String value) {
    this(FragmentType.BUTTON.asInt(), label, value);
  }

  protected ButtonFragment(int fragmentType, String label, String value) {
    super(fragmentType, value);
    this.label = label;
  }

  public String getLabel() {
    return label;
  }
}
