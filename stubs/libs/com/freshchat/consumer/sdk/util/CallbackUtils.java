// Stands in for the Freshchat SDK's CallbackUtils (com.freshchat.consumer.sdk.util). The chat service
// can't be had here: picking a card marks it picked and logs the callback that would have been sent.
package com.freshchat.consumer.sdk.util;

import android.content.Context;
import android.util.Log;
import com.freshchat.consumer.sdk.beans.fragment.CarouselCardDefaultFragment;
import com.freshchat.consumer.sdk.beans.fragment.SectionKey;

public final class CallbackUtils {
  private CallbackUtils() {}

  public static void sendCallback(Context context, CarouselCardDefaultFragment card) {
    if (card == null || card.isReadOnly()) return;
    card.setSelected(true);
    Log.i("Freshchat", "Card callback not sent (no chat service): "
        + FragmentUtils.getButtonSectionValue(card, SectionKey.CAROUSEL_CARD_CALLBACK));
  }
}
