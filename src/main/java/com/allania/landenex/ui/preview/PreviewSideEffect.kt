/*
 * One-shot preview events, each a singleton with no payload.
 */
package com.allania.landenex.ui.preview

sealed class PreviewSideEffect {
    data object ShowLoading : PreviewSideEffect()

    data object HideLoading : PreviewSideEffect()

    data object RealGoLive : PreviewSideEffect()
}
