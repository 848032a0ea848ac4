/*
 * Koin module that builds a new DFU or strength view model on every injection request.
 */
package com.cylalia.buzzee.toy

import com.cylalia.buzzee.toy.ui.dfu.ToyDfuViewModel
import com.cylalia.buzzee.toy.ui.strength.ToyStrengthViewModel
import org.koin.dsl.module

val toyModule = module {
    factory { ToyDfuViewModel(get()) }
    factory { ToyStrengthViewModel(get()) }
}
