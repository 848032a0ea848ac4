/*
 * Returns the activity's default ViewModelProvider.Factory, read from the activity on every
 * invocation.
 */
package com.allania.landenex.ui.rtmp

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryB(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
