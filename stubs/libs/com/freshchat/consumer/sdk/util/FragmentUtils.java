// Stands in for the Freshchat SDK's FragmentUtils (com.freshchat.consumer.sdk.util): reads the sections
// of a carousel card.
package com.freshchat.consumer.sdk.util;

import com.freshchat.consumer.sdk.beans.fragment.ButtonFragment;
import com.freshchat.consumer.sdk.beans.fragment.CarouselCardDefaultFragment;
import com.freshchat.consumer.sdk.beans.fragment.MessageFragment;
import com.freshchat.consumer.sdk.beans.fragment.SectionKey;
import java.util.List;

public final class FragmentUtils {
  private FragmentUtils() {}

  /** The first part in [key]'s section of the card, or null. */
  public static MessageFragment getSectionFragment(CarouselCardDefaultFragment card, SectionKey key) {
    if (card == null || key == null) return null;
    List<MessageFragment> section = card.getSection(key);
    return section.isEmpty() ? null : section.get(0);
  }

  /** The content of the first part in [key]'s section, or null. */
  public static String getSectionText(CarouselCardDefaultFragment card, SectionKey key) {
    MessageFragment fragment = getSectionFragment(card, key);
    return fragment == null ? null : fragment.getContent();
  }

  /** The value of the button in [key]'s section, or null when that section holds no button. */
  public static String getButtonSectionValue(CarouselCardDefaultFragment card, SectionKey key) {
    MessageFragment fragment = getSectionFragment(card, key);
    return fragment instanceof ButtonFragment ? fragment.getContent() : null;
  }
}
