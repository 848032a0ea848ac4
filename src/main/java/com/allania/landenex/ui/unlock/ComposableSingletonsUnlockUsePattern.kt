/*
 * Defines two reusable RowScope labels, a bold connect-now text and a lighter not-now text, kept
 * as object fields so every call site shares the same lambda instances.
 */
package com.allania.landenex.ui.unlock

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.allania.landenex.R

object ComposableSingletonsUnlockUsePattern {
    @JvmField
    val connectNowLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.welcome_connect_now),
            modifier = Modifier.padding(vertical = 4.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * Unlike the connect-now label, this one has no padding and is drawn smaller, at normal
     * weight, in partly transparent white.
     */
    @JvmField
    val notNowLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.welcome_not_now),
            color = Color(0xadffffff),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal
        )
    }
}
