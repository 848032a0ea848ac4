package com.cylalia.buzzee.common.language

import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.coorchice.library.SuperTextView

/**
 * Reapplies text and hint from layout attributes so views inflated from XML show strings resolved
 * through the activity's getString.
 */
class LanguageXmlReplace constructor(private val activity: AppCompatActivity) {

    companion object {

        // 安卓系统 style key
        private const val ANDROID_KEY = "http://schemas.android.com/apk/res/android"

        // 应用 style key
        private const val APP_KEY = "http://schemas.android.com/apk/res-auto"

        /**
         * 获取字符串@String/
         *
         * @param activity AppCompatActivity
         * @param attrs AttributeSet
         * @param isAndroidSystem Boolean
         * @param valueName String
         * @return String?
         */
        private fun getStringValue(activity: AppCompatActivity,attrs: AttributeSet, isAndroidSystem: Boolean, valueName:String):String? {
            // Only attributes that hold a reference are handled, written as "@" followed by a
            // numeric resource id, e.g. "@2131820545"; a literal or unparsable value yields null
            // and the view keeps what inflation set.
            val value = attrs.getAttributeValue(if (isAndroidSystem) ANDROID_KEY else APP_KEY, valueName)
            return if (value != null && value.startsWith("@")) {
                try {
                    // Goes through activity.getString so any Resources override on the activity,
                    // such as a stored replacement, applies.
                    value.substring(1).toIntOrNull()?.let { activity.getString(it) }
                }catch (e:Exception){
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
        }

        /**
         * 处理自定义 TextView
         */
        @JvmStatic
        fun handlerXmlText(activity: AppCompatActivity,view:View, attrs: AttributeSet) {
                // A SuperTextView that is also a TextView gets the same text and hint set by both
                // blocks.
                if (view is TextView) {
                    getStringValue(activity=activity,attrs = attrs,true, valueName = "text")?.let {
                        view.text = it
                    }
                    getStringValue(activity=activity,attrs = attrs,true, valueName = "hint")?.let {
                        view.hint = it
                    }
                }


                // SuperTextView
                if (view is SuperTextView) {
                    // Reads the android namespace, not the app namespace, for the SuperTextView
                    // attributes.
                    getStringValue(activity, attrs, true, valueName = "text")?.let {
                        view.text = it
                    }
                    getStringValue(activity, attrs, true, valueName = "hint")?.let {
                        view.hint = it
                    }
                }
        }
    }
}
