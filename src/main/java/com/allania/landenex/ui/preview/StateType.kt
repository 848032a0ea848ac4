/*
 * Serializable closed set of preview stages, each a singleton; PreviewStreamState starts at Init.
 */
package com.allania.landenex.ui.preview

import kotlinx.serialization.Serializable

@Serializable
sealed class StateType() {
    data object Init : StateType()

    data object Disguising : StateType()

    data object VerifyManage : StateType()

    data object StreamInfo : StateType()
}
