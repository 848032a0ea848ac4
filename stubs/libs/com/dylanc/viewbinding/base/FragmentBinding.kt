// Stands in for ViewBindingKTX's FragmentBinding and FragmentBindingDelegate
// (com.dylanc.viewbinding.base): a fragment inflates its binding from its ViewBinding type argument;
// the binding is dropped when the fragment's view is destroyed.
package com.dylanc.viewbinding.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

interface FragmentBinding<VB : ViewBinding> {
    val binding: VB

    /** Inflates the fragment's binding into [container] (not attached) and returns its root. */
    fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View
}

class FragmentBindingDelegate<VB : ViewBinding> : FragmentBinding<VB> {
    private var _binding: VB? = null

    override val binding: VB
        get() = checkNotNull(_binding) { "The binding is used outside the fragment's view lifetime" }

    override fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        val clazz = ViewBindingUtil.bindingClassOf<VB>(this)
        val vb = ViewBindingUtil.inflate(clazz, inflater, container, false)
        _binding = vb
        viewLifecycleOwnerLiveData.observeForever(object : androidx.lifecycle.Observer<LifecycleOwner?> {
            override fun onChanged(value: LifecycleOwner?) {
                if (value == null) return
                viewLifecycleOwnerLiveData.removeObserver(this)
                value.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        if (_binding === vb) _binding = null
                    }
                })
            }
        })
        return vb.root
    }
}
