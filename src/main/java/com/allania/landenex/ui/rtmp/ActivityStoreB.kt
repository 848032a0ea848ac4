/*
 * Gives the activity's ViewModelStore to callers that expect a function producing one.
 */
package com.allania.landenex.ui.rtmp

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreB(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
