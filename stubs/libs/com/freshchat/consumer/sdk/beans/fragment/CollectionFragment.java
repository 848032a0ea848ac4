// Stands in for the Freshchat SDK's CollectionFragment (com.freshchat.consumer.sdk.beans.fragment): a
// part made of other parts (such as reply buttons).
package com.freshchat.consumer.sdk.beans.fragment;

import java.util.ArrayList;
import java.util.List;

public class CollectionFragment extends MessageFragment {
  private final List<MessageFragment> fragments;

  public CollectionFragment(List<MessageFragment> fragments) {
    this(FragmentType.COLLECTION.asInt(), fragments);
  }

  protected CollectionFragment(int fragmentType, List<MessageFragment> fragments) {
    super(fragmentType, null);
    this.fragments = fragments == null ? new ArrayList<>() : fragments;
  }

  public List<MessageFragment> getFragments() {
    return fragments;
  }
}
