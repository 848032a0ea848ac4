// Stands in for the Freshchat SDK's SectionKey (com.freshchat.consumer.sdk.beans.fragment): the named
// sections of a carousel card.
package com.freshchat.consumer.sdk.beans.fragment;

public enum SectionKey {
  CAROUSEL_CARD_HERO_IMAGE,
  CAROUSEL_CARD_TITLE,
  CAROUSEL_CARD_SUBTITLE,
  CAROUSEL_CARD_DESCRIPTION,
  CAROUSEL_CARD_CALLBACK,
  CAROUSEL_CARD_VIEW
}
