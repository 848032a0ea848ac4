/*
 * Wraps the MessageEmpty composable in a classic Android View so layouts and view code can host
 * it. The message lives in Compose state, so assigning emptyMsg from outside redraws the
 * composable with no manual invalidate call.
 */
package com.allania.landenex.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import com.allania.landenex.component.MessageEmpty

class MessageEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    styleAttr: Int = 0 // 0 means no default style is applied
) : AbstractComposeView(context, attrs, styleAttr) {

    /**
     * Starts empty, so the composable shows an empty message until a caller assigns one.
     */
    private val emptyMsgState = mutableStateOf("")

    var emptyMsg: String
        get() = emptyMsgState.value
        set(value) {
            emptyMsgState.value = value
        }

    @Composable
    override fun Content() {
        MaterialTheme {
            MessageEmpty(
                modifier = Modifier,
                emptyMsg = emptyMsg
            )
        }
    }
}
