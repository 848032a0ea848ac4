// Stands in for ViewBindingKTX's ActivityBinding and ActivityBindingDelegate
// (com.dylanc.viewbinding.base): an activity gets its binding from its ViewBinding type argument;
// b() inflates it and sets it as the content view.
package com.dylanc.viewbinding.base

import android.app.Activity
import androidx.viewbinding.ViewBinding

interface ActivityBinding<VB : ViewBinding> {
    val binding: VB

    /** Inflates the activity's binding and sets its root as the content view. */
    fun Activity.b()
}

class ActivityBindingDelegate<VB : ViewBinding> : ActivityBinding<VB> {
    private var _binding: VB? = null

    override val binding: VB
        get() = checkNotNull(_binding) { "The binding is used before b() set the content view" }

    override fun Activity.b() {
        val clazz = ViewBindingUtil.bindingClassOf<VB>(this)
        val vb = ViewBindingUtil.inflate(clazz, layoutInflater)
        _binding = vb
        setContentView(vb.root)
    }
}
