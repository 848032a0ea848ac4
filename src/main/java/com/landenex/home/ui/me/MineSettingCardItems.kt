/*
 * Emits one ItemCell row per setting bean into a lazy list. Each row gets the bean's title and
 * left icon, white colour and a right-arrow icon. A tap reports the row's index and bean to the
 * click callback.
 */
package com.landenex.home.ui.me

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.graphics.Color
import com.dx.compose.common.ItemCell

/**
 * Fills the settings card's lazy column with one cell per setting item.
 */
internal class MineSettingCardItems(
    private val settingItems: List<MineCellBean>,
    private val onItemClick: (Int, MineCellBean) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // For three beans, tapping the third row calls onItemClick(2, bean); an empty list adds no
        // rows.
        lazyColumn.itemsIndexed(settingItems) { index, bean ->
            ItemCell(
                bean.title,
                Color.White,
                bean.leftIcon,
                com.landenex.home.R.mipmap.icon_right_arrow
            ) { onItemClick(index, bean) }
        }
    }
}
