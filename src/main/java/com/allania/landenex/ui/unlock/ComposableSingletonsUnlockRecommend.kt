/*
 * Holds one reusable RowScope button label: the bold "got it" string at 16sp, padded 6dp on every
 * side.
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

object ComposableSingletonsUnlockRecommend {
    @JvmField
    val recommendLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.setting_got_it),
            modifier = Modifier.padding(6.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
