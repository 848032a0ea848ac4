/*
 * MVI intents for the About screen: initial load, loading the rows, and one per row action. The
 * sealed type lets a when over it be exhaustive.
 */
package com.landenex.home.ui.about

import androidx.compose.runtime.Immutable
import com.component.mvi.base.MviIntent

@Immutable
sealed interface AboutViewIntent : MviIntent {
    data object Initial : AboutViewIntent
    data object LoadSettingItems : AboutViewIntent

    data object CheckUpdates : AboutViewIntent
    data object Privacy : AboutViewIntent
    data object Terms : AboutViewIntent
    data object LicenseAgreement : AboutViewIntent
    data object VersionHistory : AboutViewIntent
}
