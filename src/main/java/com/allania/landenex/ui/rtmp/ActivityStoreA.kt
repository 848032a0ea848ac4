/*
 * Returns the activity's view-model store on every call, serving as a store-producing function.
 */
package com.allania.landenex.ui.rtmp

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreA(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
