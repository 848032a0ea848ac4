/*
 * Draws a centred top app bar titled "Mine" with a back arrow that calls onBack. The bar spans the
 * full width and has no colour of its own, so whatever sits behind it shows through. The title and
 * arrow are white.
 */
package com.landenex.home.ui.me

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
internal fun MineScreenTopBar(onBack: () -> Unit) {
    // Both the background modifier and the container colour are transparent, so the bar never
    // paints a fill.
    CenterAlignedTopAppBar(
        title = { Text(text = "Mine") },
        modifier = Modifier
            .background(Color.Transparent)
            .fillMaxWidth(),
        navigationIcon = {
            IconButton(onClick = { onBack() }) {
                // A null contentDescription means accessibility services get no label for this
                // arrow.
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = Color.Transparent,
            navigationIconContentColor = Color.White,
            titleContentColor = Color.White,
        ),
    )
}
