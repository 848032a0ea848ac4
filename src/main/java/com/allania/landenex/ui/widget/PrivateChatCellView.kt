/*
 * Hosts the PrivateChatCell composable inside a classic View and keeps each of its six inputs in
 * its own Compose state holder. Content reads the holders through the getters, so a later setter
 * call from view code recomposes the cell.
 */
package com.allania.landenex.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.allania.landenex.component.PrivateChatCell

class PrivateChatCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    styleAttr: Int = 0
) : AbstractComposeView(context, attrs, styleAttr) {
    /**
     * The default color is held as a string and passed to the composable unchanged until
     * setUsernameColor replaces it.
     */
    private val usernameColor = mutableStateOf("#FFCCCCCC")
    private val username = mutableStateOf("")
    private val msgCount = mutableStateOf(0)
    private val lastMsg = mutableStateOf("")
    private val lastMsgTime = mutableStateOf("")
    /**
     * Tags are untyped; the composable receives whatever list the caller set, which is empty by
     * default.
     */
    private val userTags= mutableStateOf(listOf<Any>())

    @Composable
    override fun Content() {
        MaterialTheme {
            // Reading through the getters inside this composable subscribes it to each state;
            // values captured outside Content would not update the cell.
            PrivateChatCell(
                username = getUsername(),
                msgCount = getMsgCount(),
                usernameColor = getUsernameColor(),
                lastMsg = getLastMsg(),
                lastMsgTime = getLastMsgTime(),
                userTags = getUserTags()
            )
        }
    }

    fun getLastMsg(): String {
        return lastMsg.value
    }

    fun getLastMsgTime(): String {
        return lastMsgTime.value
    }

    fun getMsgCount(): Int {
        return msgCount.value
    }

    fun getUserTags(): List<Any> {
        return userTags.value
    }

    fun getUsername(): String {
        return username.value
    }

    fun getUsernameColor(): String {
        return usernameColor.value
    }

    fun setLastMsg(value: String) {
        lastMsg.value = value
    }
    fun setLastMsgTime(value: String) {
        lastMsgTime.value = value
    }
    fun setMsgCount(value: Int) {
        msgCount.value = value
    }
    fun setUserTags(value: List<Any>) {
      userTags.value = value
    }
    fun setUsername(value: String) {
        username.value = value
    }
    fun setUsernameColor(value: String) {
        usernameColor.value = value
    }
}
