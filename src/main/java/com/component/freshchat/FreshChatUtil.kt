/*
 * Wraps the Freshchat SDK for the app. It creates the Freshchat client and a local broadcast
 * manager lazily from the application context. It listens for unread-count and restore-id
 * broadcasts, and it pushes the user's name, email and a map of custom properties to Freshchat.
 * registerReceiver must run before those broadcasts can reach the receivers. updateUserProfile
 * sets the user fields first, then identifies the user, then sends the properties.
 */
package com.component.freshchat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.exception.MethodNotAllowedException
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.ktx.listToJson

object FreshChatUtil {

    /**
     * Created on the first getFreshChat call, not when this object loads.
     */
    val freshChatLazy = lazy { Freshchat.getInstance(application.applicationContext) }

    /**
     * Created on first registerReceiver call; both receivers share this one manager.
     */
    val localBroadcastManagerLazy = lazy {
        LocalBroadcastManager.getInstance(
            application.applicationContext,
        )
    }

    class UnreadCountChangeReceiver : BroadcastReceiver() {
        companion object {
            private const val initialCount: Int = 0
        }

        override fun onReceive(context: Context, intent: Intent) {
            // Asks Freshchat for the unread count without blocking; the count arrives later in the
            // lambda.
            getFreshChat().getUnreadCountAsync({ _, count ->
                when {
                    count != initialCount -> {
                    }

                    else -> {
                    }
                }
            })
        }
    }

    /**
     * Held as single instances so the exact objects that were registered can also be unregistered.
     */
    val unreadCountChangeReceiver = UnreadCountChangeReceiver()
    val restoreIdReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Reads the restore id from the current Freshchat user once the SDK broadcasts that
            // one was generated.
            val restoreId = getFreshChat().user.restoreId
            LogKit.forest.d("restoreIdReceiver restoreId = $restoreId")
        }
    }

    /**
     * Every SDK call in this object goes through here, so the client is built once and then
     * reused.
     */
    fun getFreshChat() = freshChatLazy.value

    /** Listens for the chat's unread-count and restore-id broadcasts; App.onTerminate unregisters both. */
    fun registerReceiver() {
        // Registered on the local manager, so the receivers only get broadcasts sent inside this
        // app's process.
        localBroadcastManagerLazy.value.registerReceiver(unreadCountChangeReceiver, IntentFilter(Freshchat.FRESHCHAT_UNREAD_MESSAGE_COUNT_CHANGED))
        localBroadcastManagerLazy.value.registerReceiver(restoreIdReceiver, IntentFilter(Freshchat.FRESHCHAT_USER_RESTORE_ID_GENERATED))
    }

    /**
     * Freshchat calls below may throw MethodNotAllowedException, which propagates to the caller.
     */
    @Throws(MethodNotAllowedException::class)
    fun updateUserProfile(
        username: String, email: String, pkgVersion: String,
        connectedToy: ArrayList<ConnectedToy>,
        activeCamSite: ArrayList<ActiveCamSite>,
        sourceFrom: String = "Android Stream Master App",
    ) {
        val userProfile = mutableMapOf<String, String>()
        userProfile["cf_extension_version"] = pkgVersion
        // An empty list is sent as the literal "Empty", not as a JSON array; with no toys,
        // cf_connected_toy_status becomes "Empty".
        userProfile["cf_connected_toy_status"] =
            if (!connectedToy.isEmpty()) listToJson(connectedToy) else "Empty"
        userProfile["cf_active_cam_site"] =
            if (!activeCamSite.isEmpty()) listToJson(activeCamSite) else "Empty"
        userProfile["cf_sources"] = sourceFrom

        // Edits the user object, then writes it back through the user setter so the SDK gets the
        // new name and email.
        getFreshChat().user.apply {
            firstName = username
            this.email = email
            getFreshChat().user = this
        }

        // Identifies the user with the external id and restore id already stored, read after the
        // update above.
        getFreshChat().identifyUser(getFreshChat().user.externalId, getFreshChat().user.restoreId)
        // Sent after identifyUser, as a map holding the four cf_ keys built above.
        getFreshChat().setUserProperties(userProfile)
    }
}
