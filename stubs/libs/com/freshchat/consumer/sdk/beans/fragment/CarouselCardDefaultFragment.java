// Stands in for the Freshchat SDK's CarouselCardDefaultFragment (com.freshchat.consumer.sdk.beans.fragment):
// one carousel card, its parts kept by section, and whether it was picked or can no longer be.
package com.freshchat.consumer.sdk.beans.fragment;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class CarouselCardDefaultFragment extends MessageFragment {
  private final Map<SectionKey, List<MessageFragment>> sections = new EnumMap<>(SectionKey.class);
  private boolean selected;
  private boolean readOnly;

  public CarouselCardDefaultFragment() {
    super(FragmentType.CAROUSEL_CARD_DEFAULT.asInt(), null);
  }

  public void addSection(SectionKey key, MessageFragment fragment) {
    List<MessageFragment> list = sections.get(key);
    if (list == null) {
      list = new ArrayList<>();
      sections.put(key, list);
    }
    list.add(fragment);
  }

  public List<MessageFragment> getSection(SectionKey key) {
    List<MessageFragment> list = sections.get(key);
    return list == null ? new ArrayList<>() : list;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public boolean isReadOnly() {
    return readOnly;
  }

  public void setReadOnly(boolean readOnly) {
    this.readOnly = readOnly;
  }
}
