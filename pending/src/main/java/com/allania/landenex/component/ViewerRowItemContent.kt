/*
 * Draws one entry of the icon strip: an 8 dp icon with no content description, then a 3 dp gap
 * before the next entry.
 */
package com.allania.landenex.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.LeaveBagsAtHome
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ViewerRowItemContent(private val items: List<Int>) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override operator fun invoke(scope: LazyItemScope, index: Int) {
        // items[index] throws if index is outside the list, so the count given to items() must not
        // exceed items.size.
        val item = items[index]
        Icon(
            imageVector = Icons.Rounded.LeaveBagsAtHome,
            null,
            modifier = Modifier.size(8.dp)
        )
        Spacer(Modifier.width(3.dp))
    }
}
