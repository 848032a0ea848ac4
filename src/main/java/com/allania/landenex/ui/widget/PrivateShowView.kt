/*
 * Wraps the ShowCard composable in a classic Android View so view-based layouts can host it inside
 * a MaterialTheme. Each public property is backed by Compose mutable state, so assigning it from
 * view code makes Content recompose ShowCard with the new value.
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
import androidx.compose.ui.platform.AbstractComposeView
import com.allania.landenex.component.ShowCard

class PrivateShowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    var ctc by mutableStateOf(0)
    var tipperName by mutableStateOf("")
    var living by mutableStateOf(false)
    var supportCam2Cam by mutableStateOf(false)
    /**
     * Defaults to a no-op, so ShowCard can call it before the host assigns a real handler.
     */
    var exitLive by mutableStateOf<(Long) -> Unit>({})

    @Composable
    override fun Content() {
        MaterialTheme {
            ShowCard(
                Modifier,
                tipperName = tipperName,
                isLiving = living,
                isSupportCam2Cam = supportCam2Cam,
                ctc = ctc,
                exitLive = exitLive,
            )
        }
    }
}
