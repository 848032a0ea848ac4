// Stands in for the Freshchat SDK's Freshchat (com.freshchat.consumer.sdk). The chat service can't be
// had here: this keeps the configuration, the user and their properties on the device, has no
// conversations (so nothing is unread) and logs what would have been shown or sent.
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.util.Log;
import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;
import com.google.firebase.messaging.RemoteMessage;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Freshchat {
  private static final String TAG = "Freshchat";
  /** Key of the data field that marks a push as a chat push. */
  private static final String PUSH_SOURCE_KEY = "source";
  private static final String PUSH_SOURCE = "freshchat";

  /** Local broadcast actions for a changed unread count and a newly generated restore id. */
  public static final String FRESHCHAT_UNREAD_MESSAGE_COUNT_CHANGED = "freshchat.unread_count_changed";
  public static final String FRESHCHAT_USER_RESTORE_ID_GENERATED = "freshchat.restore_id_generated";

  private static volatile Freshchat instance;

  private final Context context;
  private FreshchatConfig config;
  private FreshchatNotificationConfig notificationConfig;
  private FreshchatUser user = new FreshchatUser();
  private final Map<String, String> userProperties = new HashMap<>();
  private String pushToken;

  private Freshchat(Context context) {
    this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
  }

  public static Freshchat getInstance(Context context) {
    if (instance == null) {
      synchronized (Freshchat.class) {
        if (instance == null) instance = new Freshchat(context);
      }
    }
    return instance;
  }

  public void init(FreshchatConfig config) {
    this.config = config;
  }

  public boolean isInitialized() {
    return config != null;
  }

  public void setNotificationConfig(FreshchatNotificationConfig notificationConfig) {
    this.notificationConfig = notificationConfig;
  }

  public FreshchatUser getUser() {
    return user;
  }

  public void setUser(FreshchatUser user) throws MethodNotAllowedException {
    requireInit("setUser");
    this.user = user;
  }

  public void identifyUser(String externalId, String restoreId) throws MethodNotAllowedException {
    requireInit("identifyUser");
    user.identify(externalId, restoreId);
  }

  public void setUserProperties(Map<String, String> properties) throws MethodNotAllowedException {
    requireInit("setUserProperties");
    userProperties.putAll(properties);
  }

  public Map<String, String> getUserProperties() {
    return Collections.unmodifiableMap(userProperties);
  }

  public void setPushRegistrationToken(String token) {
    // The SDK registers the token with its service for chat pushes; here it is only kept.
    this.pushToken = token;
  }

  /** No conversations exist, so nothing is unread. */
  public void getUnreadCountAsync(UnreadCountCallback callback) {
    callback.onResult(FreshchatCallbackStatus.STATUS_SUCCESS, 0);
  }

  public static boolean isFreshchatNotification(RemoteMessage remoteMessage) {
    return remoteMessage != null && PUSH_SOURCE.equals(remoteMessage.getData().get(PUSH_SOURCE_KEY));
  }

  public static void handleFcmMessage(Context context, RemoteMessage remoteMessage) {
    // The SDK shows a chat notification for the push here; this stub drops it.
    Log.i(TAG, "Chat push received; there is no chat service to show it");
  }

  public static void showConversations(Context context) {
    // The SDK opens its conversation list screen here.
    Log.i(TAG, "Conversations requested; there is no chat service to open");
  }

  private void requireInit(String method) throws MethodNotAllowedException {
    if (!isInitialized()) throw new MethodNotAllowedException(method + " called before init");
  }
}
