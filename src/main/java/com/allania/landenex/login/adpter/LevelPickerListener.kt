/*
 * Handles the confirmed selection of a two-column option picker for one banner row. The first
 * column is read as the lower level and the second as the upper level. Both are written into the
 * row's data object and passed to the callback, and then the adapter redraws that row by its
 * position.
 */
package com.allania.landenex.login.adpter

import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.bean.SpecialDataBean
import org.jaaksi.pickerview.dataset.OptionDataSet
import org.jaaksi.pickerview.picker.OptionPicker

class LevelPickerListener(
    private val adapter: SpecialBannerAdapter,
    private val item: SpecialDataBean,
    private val callback: (levelBegin: String, levelEnd: String, levelFrom: Int, levelTo: Int) -> Unit,
    private val position: Int

) : OptionPicker.OnOptionSelectListener {

    override fun a(selectedOptions: Array<OptionDataSet?>) { // 第一列也就是 index =0 的
        val min = selectedOptions[0] as LevelFromInfo?// 第二列也就是 index =1 的
        val max = selectedOptions[1] as LevelToInfo?
        LogKit.d(
            """levelPicker selectedOptions: 
                    levelFromInfo.name: ${min?.name},
                    levelToInfo.name ${max?.name},
                    levelBegin:${min?.level},
                    levelEnd:${max?.level} 
                """.trimIndent()
        )

        val specialItem = adapter.specialDataMap[item.obj.type]
        item.obj.levelBegin = min?.level.toString()
        item.obj.levelEnd = max?.level.toString()
        val levelBegin = min?.name ?: ""
        val levelEnd = max?.name ?: ""
        // When a column has no selection, names fall back to an empty string and levels to 0, so
        // the callback receives non-null values.
        callback.invoke(levelBegin, levelEnd, min?.level ?: 0, max?.level ?: 0)
        adapter.notifyItemChanged(position)
    }
}
