/*
 * Every accessor reads delegate.binding, so all of them return the same binding.
 */
package com.cylalia.buzzee.common.ui.mvi

import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.ActivityBindingDelegate

/**
 * The activity binding a BaseActivity delegates to, under the names its screens read it by
 * (binding, getBinding(), get(), a()).
 */
class BindingDelegate<VB : ViewBinding> {
    val delegate = ActivityBindingDelegate<VB>()

    /**
     * Renames the property getter, whose JVM name getBinding would clash with the getBinding()
     * function below.
     */
    @get:JvmName("bindingValue")
    val binding: VB get() = delegate.binding

    fun getBinding(): VB = binding

    fun get(): VB = binding

    fun a(): VB = binding
}
