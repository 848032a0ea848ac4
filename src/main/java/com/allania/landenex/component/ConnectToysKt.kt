/*
 * Compose widgets that show a user's toys in a compact strip, with the layout chosen by how many
 * toys there are. connectedTopToys picks an add button for none, a scrolling row of toy items for
 * one or two, and a tappable count label for three or more. Each toy item (toyListItem) wraps a
 * round name badge (toyIcon), can add a battery glyph, and passes taps back through the caller's
 * lambdas. The only state kept is the animated badge color and the remembered name and battery
 * choice.
 */
package com.allania.landenex.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Battery0Bar
import androidx.compose.material.icons.rounded.Battery1Bar
import androidx.compose.material.icons.rounded.Battery2Bar
import androidx.compose.material.icons.rounded.Battery3Bar
import androidx.compose.material.icons.rounded.Battery4Bar
import androidx.compose.material.icons.rounded.Battery5Bar
import androidx.compose.material.icons.rounded.Battery6Bar
import androidx.compose.material.icons.rounded.BatteryFull
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.dx.compose.common.theme.primary
import com.allania.landenex.R
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.ktx.getDisplayName
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

/**
 * Draws a fixed 18dp square image that calls onAddToyClick when tapped; FillBounds stretches the
 * mipmap to fill that square.
 */
@Composable
fun addToyButton(onAddToyClick: () -> Unit) {
    val painter = painterResource(R.mipmap.icon_add_toy)
    Image(
        painter,
        contentDescription = "image description",
        modifier = Modifier.size(18.dp).clickable(onClick = onAddToyClick),
        contentScale = ContentScale.FillBounds,
    )
}

/**
 * Every callback defaults to a no-op, so a caller can leave out the ones it does not need.
 */
@Composable
fun connectedTopToys(
    toys: List<ToyProfile>,
    onToyClick: (ToyProfile) -> Unit = {},
    onShowAllToysClick: () -> Unit = {},
    onAddToyClick: () -> Unit = {}
) {
    Row(
        modifier = Modifier.background(Color.Transparent),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A list size is never negative, so 0 covers the empty case. From three toys up, no badges
        // are drawn; for example, 3 toys show only the two-line "3" count label.
        when (toys.size) {
            0 -> {
                addToyButton(onAddToyClick)
            }

            in 1..2 -> toyList(toys, onToyClick)
            else -> {
                showAllToysButton(onShowAllToysClick, toys.size)
            }
        }
    }
}


@Composable
fun showAllToysButton(onShowAllToysClick: () -> Unit, count: Int) {
    val fontColor = Color.White
    // Puts the count on the first line and the localized word on the second, such as 5 above the
    // string resource; maxLines = 2 keeps both lines.
    val str = buildString {
        append(count.toString() + "\n" + stringResource(R.string.common_toys))
    }
    Text(
        text = str,
        modifier = Modifier
            .clickable(onClick = onShowAllToysClick)
            .background(Color.Transparent)
            .padding(2.dp),
        color = fontColor,
        fontSize = 12.sp,
        textAlign = TextAlign.Center,
        maxLines = 2,
    )
}


@Composable
fun toyIcon(
    toyProfile: ToyProfile,
    modifier: Modifier = Modifier,
    iconSize: Dp = 24.dp,
    color: Color = Color.White,
    fontSize: TextUnit = 7.sp,
    fontStyle: FontStyle = FontStyle.Normal,
    fontWeight: FontWeight? = FontWeight.Bold,
    connectedColor: Color = primary,
    disconnectedColor: Color = Color(0xFF474747),
) {
    // Only connectType 2 gets connectedColor; any other value, including unknown ones, gets
    // disconnectedColor. A change of state fades between the two colors instead of jumping.
    val backgroundColor by animateColorAsState(
        targetValue = if (toyProfile.connectType == 2) {
            connectedColor
        } else {
            disconnectedColor
        },
        label = "背景颜色的平滑过渡"
    )

    // Because backgroundColor is read during composition, this runs on every recomposition,
    // including each frame of a color transition.
    LogKit.forest.d("ToyIcon backgroundColor: ${backgroundColor.value} connectType：${toyProfile.connectType}")

    // Keyed on toyProfile, so the display name is computed again only when a different or unequal
    // profile arrives.
    val name = remember(toyProfile) {
        toyProfile.getDisplayName()
    }
    Box(
        modifier = modifier
            .background(backgroundColor, CircleShape)
            .size(iconSize),
        contentAlignment = Alignment.Center
    ) {
        // maxLines = 1 keeps a long name on a single line inside the circle instead of wrapping.
        Text(
            text = name,
            color = color,
            fontSize = fontSize,
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
    }
}


@Composable
fun toyList(toys: List<ToyProfile>, onToyClick: (ToyProfile) -> Unit) {
    LazyRow {
        // Calls toyListItem without isShowBattery, so its default of false applies and no battery
        // glyph appears in this row.
        items(toys) { toy ->
            toyListItem(toy, onToyClick = onToyClick)
        }
    }
}

@Composable
fun toyListItem(toy: ToyProfile, isShowBattery: Boolean = false, onToyClick: (ToyProfile) -> Unit) {
    // padding comes before clickable, so the 2dp margin around the item does not respond to taps.
    val modifier = Modifier
        .padding(start = 2.dp, top = 2.dp, end = 0.dp, bottom = 2.dp)
        .clickable { onToyClick(toy) }

    // Keyed on batteryLevel, which is scaled by 10 before the range match. For example, 3 becomes
    // 30 and gives Battery2Bar in yellow, and 7 becomes 70 and gives Battery6Bar in green. Any
    // result outside 0..100, whether above 100 or negative, falls to the else branch and gives
    // BatteryFull in green.
    val batteryIcon = remember(toy.batteryLevel) {
        val level = toy.batteryLevel * 10
        when (level) {
            in 0..10 -> {
                BatteryStatus(
                    icon = Icons.Rounded.Battery0Bar,
                    color = Color.Red,
                )
            }

            in 11..20 -> BatteryStatus(
                icon = Icons.Rounded.Battery1Bar,
                color = Color.Yellow,
            )

            in 21..30 -> BatteryStatus(
                icon = Icons.Rounded.Battery2Bar,
                color = Color.Yellow,
            )

            in 31..40 -> BatteryStatus(
                icon = Icons.Rounded.Battery3Bar,
                color = Color.Yellow,
            )

            in 41..50 -> BatteryStatus(
                icon = Icons.Rounded.Battery4Bar,
                color = Color.Yellow,
            )

            in 51..60 -> BatteryStatus(
                icon = Icons.Rounded.Battery5Bar,
                color = Color.Green,
            )

            in 61..100 -> BatteryStatus(
                icon = Icons.Rounded.Battery6Bar,
                color = Color.Green,
            )

            else -> BatteryStatus(
                icon = Icons.Rounded.BatteryFull,
                color = Color.Green,
            )
        }
    }


    // Both constrainAs blocks are empty, so neither child gets a constraint. Each is therefore
    // placed at the layout's top-start, and the battery glyph sits over the badge.
    ConstraintLayout(modifier = modifier) {
        val (toyRef, batteryRef) = createRefs()
        toyIcon(
            modifier = Modifier.constrainAs(toyRef) {},
            toyProfile = toy,
            iconSize = 24.dp
        )

        // batteryIcon is worked out even when it is hidden; this flag only decides whether the
        // Icon is drawn.
        if (isShowBattery) {
            Icon(
                imageVector = batteryIcon.icon,
                contentDescription = "",
                modifier = Modifier
                    .size(8.dp, 15.dp)
                    .constrainAs(batteryRef) {},
                tint = batteryIcon.color
            )
        }
    }


}
