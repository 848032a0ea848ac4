// Stands in for the Freshchat SDK's CarouselFragment (com.freshchat.consumer.sdk.beans.fragment): cards
// offered side by side as replies.
package com.freshchat.consumer.sdk.beans.fragment;

import java.util.ArrayList;
import java.util.List;

public class CarouselFragment extends MessageFragment {
  private final List<CarouselCardDefaultFragment> cards;

  public CarouselFragment(List<CarouselCardDefaultFragment> cards) {
    super(FragmentType.CAROUSEL.asInt(), null);
    this.cards = cards == null ? new ArrayList<>() : cards;
  }

  public List<CarouselCardDefaultFragment> getCards() {
    return cards;
  }
}
