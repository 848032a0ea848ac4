/*
 * Wraps the ChatCell composable in a classic Android view so view-based code can show one chat
 * message. Each public property is backed by Compose state, so assigning it after the view is
 * attached makes Content recompose with the new value.
 */
package com.allania.landenex.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.AbstractComposeView
import com.allania.landenex.component.ChatCell
import com.cylalia.buzzee.common.entity.ChatMessage

class ChatCellView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    var chatMessage by mutableStateOf(ChatMessage())
    var msgTime by mutableStateOf("")
    var showUsername by mutableStateOf(true)

    /**
     * Holds the parsed color, and the public string property reads and writes through it.
     */
    private var _usernameColor by mutableStateOf(Color.White)

    // Falls back to white when the value can't be parsed as a color.
    var usernameColor: String
        get() = String.format("#%08X", _usernameColor.toArgb())
        set(value) {
            // For example, "#FF0000" parses to opaque red, and the getter then returns
            // "#FFFF0000", because the format always prints eight hex digits with alpha first.
            _usernameColor = runCatching {
                Color(android.graphics.Color.parseColor(value))
            }.getOrDefault(Color.White)
        }

    @Composable
    override fun Content() {
        MaterialTheme {
            ChatCell(
                Modifier,
                chatMessage,
                showUsername,
                usernameColor,
                msgTime
            )
        }

    }
}
