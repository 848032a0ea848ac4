// Stands in for ViewBindingKTX's reflection helper (com.dylanc.viewbinding.base): finds a class's
// binding type argument and calls the binding class's static inflate / bind methods.
package com.dylanc.viewbinding.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

internal object ViewBindingUtil {

    /** The ViewBinding class given as a type argument somewhere up [owner]'s class hierarchy. */
    fun <VB : ViewBinding> bindingClassOf(owner: Any): Class<VB> {
        var type: Class<*>? = owner.javaClass
        while (type != null && type != Any::class.java) {
            val generic = type.genericSuperclass
            if (generic is ParameterizedType) {
                generic.actualTypeArguments.forEach { arg ->
                    if (arg is Class<*> && ViewBinding::class.java.isAssignableFrom(arg)) {
                        @Suppress("UNCHECKED_CAST")
                        return arg as Class<VB>
                    }
                }
            }
            type = type.superclass
        }
        throw IllegalArgumentException("No ViewBinding type argument on ${owner.javaClass.name}")
    }

    fun <VB : ViewBinding> inflate(clazz: Class<VB>, inflater: LayoutInflater): VB =
        invoke(clazz) { clazz.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) }

    fun <VB : ViewBinding> inflate(clazz: Class<VB>, inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): VB =
        invoke(clazz) {
            clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, parent, attach)
        }

    fun <VB : ViewBinding> bind(clazz: Class<VB>, view: View): VB =
        invoke(clazz) { clazz.getMethod("bind", View::class.java).invoke(null, view) }

    private inline fun <VB : ViewBinding> invoke(clazz: Class<VB>, call: () -> Any?): VB =
        try {
            clazz.cast(call())!!
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
}
