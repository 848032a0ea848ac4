package com.component.freshchat

import android.util.Log
import com.freshchat.consumer.sdk.Freshchat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (remoteMessage.data.isNotEmpty()) {
            Log.d("FcmDebug", "Message data payload: ${remoteMessage.data}")
        }

        // Other pushes fall through untouched, so non-Freshchat data is only logged here.
        val isFreshchatNotification = Freshchat.isFreshchatNotification(remoteMessage)
        if (isFreshchatNotification) {
            // Call the handleFcmMessage function only if the remoteMessage is meant for Freshchat
            Freshchat.handleFcmMessage(this, remoteMessage)
        }
    }

    /**
     * Every new FCM token must be passed to Freshchat, or its pushes stop reaching this device.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Freshchat.getInstance(this).setPushRegistrationToken(token)
    }
}
