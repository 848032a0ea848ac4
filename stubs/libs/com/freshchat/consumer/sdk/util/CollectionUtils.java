// Stands in for the Freshchat SDK's CollectionUtils (com.freshchat.consumer.sdk.util): null-safe
// collection checks.
package com.freshchat.consumer.sdk.util;

import java.util.Collection;

public final class CollectionUtils {
  private CollectionUtils() {}

  public static boolean isEmpty(Collection<?> collection) {
    return collection == null || collection.isEmpty();
  }

  public static boolean isNotEmpty(Collection<?> collection) {
    return !isEmpty(collection);
  }

  public static int size(Collection<?> collection) {
    return collection == null ? 0 : collection.size();
  }
}
