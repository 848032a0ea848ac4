/*
 * Counts rapid clicks through Ref holders that callers can share. It fires onMultiClick when the
 * count reaches five, and onOneClick when a click that stood alone is followed by a slow one.
 */
package com.cylalia.buzzee.common.ktx

import android.view.View
import kotlin.jvm.internal.Ref

internal class MultiClickListener(
    private val oneClickOnly: Boolean,
    val lastClickTime: Ref.LongRef,
    private val intervalMillis: Long,
    val count: Ref.IntRef,
    private val onMultiClick: () -> Unit,//多击命令
    private val baseCount: Int,
    private val onOneClick: () -> Unit,
) : View.OnClickListener {


    private val maxCount: Int = 5

    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // oneClickOnly makes every click count as consecutive, whatever the gap.
        if (oneClickOnly || (currentTimeMillis - lastClickTime.element) < intervalMillis) {
            count.element++
            if (count.element == maxCount) {
                onMultiClick()
                // For example, with baseCount 0, a slow click sets count to 1 and four quick
                // clicks take it to 5, which fires onMultiClick and resets it to 0.
                count.element = baseCount
            }
        } else {//不是连续点击（间隔时间过长）
            // Count 1 here means the previous click was isolated, so it is reported only now, once
            // the gap has exceeded intervalMillis.
            if (count.element == 1) {
                onOneClick()
            }
            count.element = baseCount + 1
        }
        lastClickTime.element = currentTimeMillis
    }

}
