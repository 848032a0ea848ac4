/*
 * Semantics lambda that stores the held Measurer as the receiver's designInfoProvider each time
 * the semantics block runs.
 */
package com.landenex.home.ui.me

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class MinePageDesignInfo(
    private val `$measurer`: Measurer,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = `$measurer`
    }
}
