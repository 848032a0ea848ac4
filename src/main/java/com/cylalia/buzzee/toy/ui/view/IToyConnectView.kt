/*
 * No method takes arguments, so the view must read the list and Bluetooth state itself when
 * called.
 */
package com.cylalia.buzzee.toy.ui.view

import com.cylalia.buzzee.common.ui.base.BaseIView

/**
 * The screen ToyConnectPresenter drives: its toy list and its Bluetooth state.
 */
interface IToyConnectView : BaseIView {
    fun refreshSelectedToys()
    fun updateToyList()
    fun showBleLoading()
    fun hideBleLoading()
    fun updateBleStatus()
}
