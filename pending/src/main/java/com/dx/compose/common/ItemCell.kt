@file:Suppress("DEPRECATION")

package com.dx.compose.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Every parameter has a default, so the preview can call this with no arguments.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun ItemCell(
    text: String = "", textColor: Color = Color.Black, @DrawableRes leftIcon: Int? = null,
    @DrawableRes rightIcon: Int? = null, rightIconTint: Color = Color.White, onClick: () -> Unit = {},
) {
    // The click modifier comes before padding, so the whole padded row, not only its content,
    // takes touches.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no left icon the text starts at the row's padding, with no 10dp gap.
        if (leftIcon != null) {
            Image(
                painter = painterResource(leftIcon), contentDescription = null, modifier = Modifier
                    .padding(end = 10.dp)
                    .size(22.dp)
            )
        }
        // Weight 1f lets the text take the width left after both icons, which keeps the trailing
        // icon at the right edge.
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            color = textColor,
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            style = MaterialTheme.typography.labelMedium,
        )
        // A trailing icon is always drawn: the given drawable tinted by rightIconTint, else the
        // arrow with its default tint.
        if (rightIcon != null) {
            Icon(painter = painterResource(rightIcon), contentDescription = null, tint = rightIconTint)
        } else {
            // Default trailing arrow when no right icon is given
            Icon(imageVector = Icons.Rounded.ArrowForward, contentDescription = null)
        }
    }
}
