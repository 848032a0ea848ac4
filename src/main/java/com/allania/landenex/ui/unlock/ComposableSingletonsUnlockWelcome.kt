/*
 * Supplies one reusable RowScope label that shows the get-started string in bold 16sp, with 4dp of
 * vertical padding only.
 */
package com.allania.landenex.ui.unlock

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.allania.landenex.R

object ComposableSingletonsUnlockWelcome {
    /**
     * As an object field, the lambda is created once when the object initializes and is shared by
     * every caller.
     */
    @JvmField
    val welcomeLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.welcome_get_started),
            modifier = Modifier.padding(vertical = 4.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
