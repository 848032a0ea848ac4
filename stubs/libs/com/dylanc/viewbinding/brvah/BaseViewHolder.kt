// Stands in for ViewBindingKTX's adapter-holder helpers (com.dylanc.viewbinding.brvah): the binding
// of a holder's item view, made with the given bind function (X::bind) and kept on the view.
// `a` is the same call under its compiled name, as some callers use it.
package com.dylanc.viewbinding.brvah

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.BindingCache

inline fun <reified VB : ViewBinding> RecyclerView.ViewHolder.getBinding(noinline bind: (View) -> VB): VB =
    BindingCache.get(itemView, VB::class.java, bind)

inline fun <reified VB : ViewBinding> RecyclerView.ViewHolder.a(noinline bind: (View) -> VB): VB =
    getBinding(bind)
