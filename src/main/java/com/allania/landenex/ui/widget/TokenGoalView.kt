/*
 * Wraps the TokenGoal composable in a classic Android view, so it can be used from XML layouts or
 * view code. Each public property is Compose state, so assigning it from view code recomposes
 * Content with the new value.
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
import com.allania.landenex.R
import com.allania.landenex.component.TokenGoal

class TokenGoalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * Because this is backed by mutableStateOf, writing it after the view is attached causes a
     * redraw. The defaults are empty text and zero progress.
     */
    var percent: String by mutableStateOf("")
    var progress: Float by mutableStateOf(0f)
    var title: String by mutableStateOf("")
    var leftIcon: Int by mutableStateOf(R.mipmap.ic_accuracy)
    var goalTarget:String  by mutableStateOf("")

    /**
     * This starts as a no-op lambda, so taps do nothing until a caller assigns a handler.
     */
    var onClick:(Boolean)->Unit by mutableStateOf<(Boolean) -> Unit>({})


    @Composable
    override fun Content() {
        // Without arguments, MaterialTheme supplies its default color scheme and typography to
        // TokenGoal.
        MaterialTheme {
            TokenGoal(
                modifier = Modifier,
                leftIcon = leftIcon,
                percent = percent,
                progress = progress,
                title = title,
                goalTarget = goalTarget,
                onClick = onClick
            )

        }
    }
}
