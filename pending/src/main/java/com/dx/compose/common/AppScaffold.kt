package com.dx.compose.common

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The pages' scaffold: a top bar (the given one, or a centred title bar when only a title is
 * given) over the content, which receives the scaffold's inner padding. Its background is
 * transparent, for the pages draw their own.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppScaffold(
    modifier: Modifier = Modifier,
    topBarTitle: (@Composable () -> Unit)? = null,
    topBar: @Composable () -> Unit = {
        if (topBarTitle != null) {
            CenterAlignedTopAppBar(
                title = topBarTitle,
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.Transparent,
                    titleContentColor = Color.White,
                ),
            )
        }
    },
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(
        modifier = modifier,
        topBar = topBar,
        containerColor = Color.Transparent,
        content = content,
    )
}
