// Stands in for ViewBindingKTX's View.getBinding (com.dylanc.viewbinding): the binding of an
// inflated view, made through the binding class's static bind(View) and kept on the view.
package com.dylanc.viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.BindingCache

inline fun <reified VB : ViewBinding> View.getBinding(): VB = getBinding(VB::class.java)

fun <VB : ViewBinding> View.getBinding(clazz: Class<VB>): VB =
    BindingCache.get(this, clazz) { BindingCache.bindByReflection(clazz, it) }
