/*
 * Draws a goal card that switches between a compact one-line view and an expanded view with a
 * target line and a progress bar, with each tap flipping between the two. TokenGoal holds the only
 * expanded/collapsed state and reports each change through onClick: true when the card expands and
 * false when it collapses. Both views build their heading with rememberShowText, which joins the
 * title and the percent string. The three Pre functions wrap one view each in MaterialTheme with
 * fixed sample values.
 */
package com.allania.landenex.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.dx.compose.common.theme.GoalGradientEnd
import com.dx.compose.common.theme.GoalGradientStart
import com.dx.compose.common.theme.GoalProgress
import com.dx.compose.common.theme.GoalProgressTrack
import com.allania.landenex.R

@Composable
fun TokenGoal(
    modifier: Modifier,
    @DrawableRes leftIcon: Int,
    percent: String = "",
    progress: Float = 0f,
    title: String = "",
    goalTarget: String = "",
    onClick: (Boolean) -> Unit = {}
) {
    // The card starts out compact. Because the flag is held by remember, it survives recomposition
    // but resets to false if TokenGoal leaves the composition. Callers cannot set it; they only
    // learn of changes through onClick.
    var showDetails by remember { mutableStateOf(false) }
    // The Surface itself is transparent, so the translucent gradient from the modifier shows
    // behind the inner views, which each paint their own gradient on top.
    Surface(
        modifier.clip(RoundedCornerShape(12.dp)).background(
            Brush.horizontalGradient(
                listOf(
                    Color(0x30B62A7E), Color(0x30171819)
                )
            )
        ), shape = RoundedCornerShape(12.dp), color = Color.Transparent
    ) {
        // Only one of the two views is composed at a time, and its whole Box is the tap target.
        if (showDetails) {
            Box(modifier = Modifier.clickable {
                showDetails = !showDetails
                // onClick runs after the flag is flipped, so it receives the state the card has
                // just switched to.
                onClick(false)
            }) {
                // progress and goalTarget reach only this expanded view; the compact view never
                // shows them.
                TokenGoalLage(Modifier, leftIcon = leftIcon, percent, progress, title, goalTarget)
            }
        } else {
            Box(modifier = Modifier.clickable {
                showDetails = !showDetails
                onClick(true)
            }) {
                TokenGoalSmall(Modifier, leftIcon, percent, title)
            }
        }
    }

}

@Composable
fun TokenGoalLage(
    modifier: Modifier,
    @DrawableRes leftIcon: Int,
    percent: String = "0%",
    progress: Float = 0f,
    title: String = "0",
    goalTarget: String = ""
) {
    // For example, title "Save" with percent "40%" gives "Save: 40%".
    val showText = title.rememberShowText(percent)
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(
                brush = Brush.horizontalGradient(listOf(GoalGradientStart, GoalGradientEnd))
            )
            .padding(horizontal = 12.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painterResource(id = leftIcon),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            // weight(1f) gives this column all the space between the left icon and the close icon,
            // which keeps the close icon at the right edge.
            Column(
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 10.dp)
                    .weight(1f)
            ) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    // With one line and Visible overflow, no ellipsis is drawn. Long titles are
                    // shortened by rememberShowText instead.
                    Text(
                        text = showText,
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .weight(1f),
                        fontSize = 13.sp,
                        color = Color.White,
                        maxLines = 1,
                        overflow = TextOverflow.Visible,
                        fontWeight = FontWeight.Bold
                    )

                }
                Text(
                    text = goalTarget,
                    fontSize = 12.sp,
                    color = Color.White,
                )
                // progress is passed through unchanged. For example, 0.2f fills a fifth of the
                // bar.
                LinearProgressIndicator(
                    progress = progress,
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth()
                        .height(7.dp)
                        .clip(RoundedCornerShape(3.5.dp)),
                    color = GoalProgress,
                    trackColor = GoalProgressTrack
                )
            }
            // The close icon has no click handler of its own, so a tap on it reaches the clickable
            // Box in TokenGoal and collapses the card like a tap anywhere else.
            Icon(
                Icons.Rounded.Close,
                contentDescription = "",
                modifier = Modifier.size(16.dp),
                tint = Color.White
            )
        }
    }
}

@Composable
fun TokenGoalSmall(
    modifier: Modifier,
    @DrawableRes leftIcon: Int,
    percent: String = "",
    title: String = "",
) {
    ConstraintLayout(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(
                brush = Brush.horizontalGradient(listOf(GoalGradientStart, GoalGradientEnd))
            )
            .padding(horizontal = 12.dp, vertical = 10.dp)
    ) {
        // The icon is pinned to the start and centred vertically. The text is linked to the icon's
        // end and to the parent's end, so it sits in the space left over.
        val (imageIcon, titleText) = createRefs()
        Image(
            painterResource(id = leftIcon),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 8.dp)
                .size(24.dp)
                .constrainAs(imageIcon) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                }
        )
        Text(
            text = title.rememberShowText(percent),
            modifier = Modifier.constrainAs(titleText) {
                // Because the text is constrained on both sides, it is placed between the icon and
                // the parent's end rather than flush against the icon.
                start.linkTo(imageIcon.end)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            fontSize = 13.sp,
            color = Color.White,
            maxLines = 1,
            overflow = TextOverflow.Visible,
            fontWeight = FontWeight.Bold
        )

    }
}

// Titles longer than 20 characters are cut to their first 10 before the percent.
@Composable
fun String.rememberShowText(percent: String): String {
    // A 25-character title becomes its first 10 characters, then "...: ", then the percent. A
    // title of exactly 20 characters is kept whole. An empty title yields the percent alone.
    // substring(0, 10) cannot go out of range, since this branch needs more than 20 characters.
    // Nothing is remembered here; the text is rebuilt on every call.
    return if (length > 20) {
        this.substring(0, 10) + "...: " + percent
    } else if (this.isNotEmpty()) {
        "$this: $percent"
    } else percent
}

@Composable
fun PreTokenGoal(percent: String = "0%", progress: Float = 0f, title: String = "") {
    // With the default empty title, the heading shows only "0%". goalTarget is left at its empty
    // default.
    MaterialTheme {
        TokenGoal(
            modifier = Modifier.wrapContentSize(),
            leftIcon = R.mipmap.ic_accuracy,
            percent = percent,
            progress = progress,
            title = title
        )
    }
}

@Composable
fun PreTokenGoalSmall(percent: String = "25%", title: String = "Goal title") {
    MaterialTheme {
        // This shows the compact view on its own, without the tap toggle or its state.
        TokenGoalSmall(
            modifier = Modifier.wrapContentSize(),
            leftIcon = R.mipmap.ic_accuracy,
            percent = percent,
            title = title
        )
    }
}

@Composable
fun PreTokenGoalLage(percent: String = "25%", progress: Float = 0.2f, title: String = "Goal title") {
    MaterialTheme {
        // The expanded view fills its width regardless, so this preview gives it the full width.
        TokenGoalLage(
            modifier = Modifier.fillMaxWidth(),
            leftIcon = R.mipmap.ic_accuracy,
            percent = percent,
            progress = progress,
            title = title,
            goalTarget = "Goal achieved"
        )
    }
}
