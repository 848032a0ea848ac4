// Stands in for the Freshchat SDK's QuickReplyDropDownFragment (com.freshchat.consumer.sdk.beans.fragment):
// reply options offered as a drop-down list.
package com.freshchat.consumer.sdk.beans.fragment;

import java.util.List;

public class QuickReplyDropDownFragment extends CollectionFragment {
  public QuickReplyDropDownFragment(List<MessageFragment> options) {
    super(FragmentType.QUICK_REPLY_DROP_DOWN.asInt(), options);
  }
}
