/*
 * Toy record in FreshChatUtil's profile map; @Keep stops shrinking from renaming it.
 */
package com.component.freshchat

import androidx.annotation.Keep

@Keep
data class ConnectedToy(val type: String, val fVersion: String, val battery: Int)
