// Stands in for ViewBindingKTX's per-view binding cache (com.dylanc.viewbinding): a binding made for
// a view is reused while the view lives.
package com.dylanc.viewbinding.base

import android.view.View
import androidx.viewbinding.ViewBinding
import java.lang.ref.WeakReference
import java.util.WeakHashMap

object BindingCache {
    private val cache = WeakHashMap<View, WeakReference<ViewBinding>>()

    fun <VB : ViewBinding> get(view: View, clazz: Class<VB>, create: (View) -> VB): VB {
        synchronized(cache) {
            val cached = cache[view]?.get()
            if (cached != null && clazz.isInstance(cached)) return clazz.cast(cached)!!
        }
        val made = create(view)
        // The binding is held weakly, so it may be rebound; ViewBindingKTX stores it as a view
        // tag.
        synchronized(cache) { cache[view] = WeakReference(made) }
        return made
    }

    fun <VB : ViewBinding> bindByReflection(clazz: Class<VB>, view: View): VB = ViewBindingUtil.bind(clazz, view)
}
