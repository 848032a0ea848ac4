/*
 * Activity whose onCreate only calls the superclass, so it sets no content or state.
 */
package com.component.dxrouter.test

import android.os.Bundle
import androidx.activity.ComponentActivity

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
