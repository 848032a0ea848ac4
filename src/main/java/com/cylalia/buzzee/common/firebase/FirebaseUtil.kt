package com.cylalia.buzzee.common.firebase

import android.content.Context
import com.google.firebase.FirebaseApp

/**
 * Sets up the default Firebase app from the project values in the resources (App.onCreate).
 */
object FirebaseUtil {
    fun initialize(context: Context) {
        FirebaseApp.initializeApp(context)
    }
}
