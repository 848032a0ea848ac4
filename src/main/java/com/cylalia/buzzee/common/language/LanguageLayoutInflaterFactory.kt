/*
 * Hooks view inflation so that each view built by the activity's AppCompat delegate also passes
 * through LanguageXmlReplace with its attributes.
 */
package com.cylalia.buzzee.common.language

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * The activity's layout inflater factory: AppCompat creates each view, then its XML text and
 * hint are read again through the activity's language-aware resources (LanguageXmlReplace).
 */
class LanguageLayoutInflaterFactory(private val activity: AppCompatActivity) : LayoutInflater.Factory2 {

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        // A null from the delegate is returned unchanged, so the inflater falls back to its own
        // view creation, and those views skip the text handling.
        val view = activity.delegate.createView(parent, name, context, attrs) ?: return null
        LanguageXmlReplace.handlerXmlText(activity, view, attrs)
        return view
    }

    /**
     * The older Factory signature forwards with no parent, so both entry points share the same
     * creation and text handling.
     */
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? =
        onCreateView(null, name, context, attrs)
}
