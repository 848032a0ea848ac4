/*
 * Cam-site record in FreshChatUtil's profile map; @Keep stops shrinking from renaming it.
 */
package com.component.freshchat

import androidx.annotation.Keep

@Keep
data class ActiveCamSite(val modelName: String, val url: String, val platform: String)
