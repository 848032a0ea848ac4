/*
 * Wraps an Android Resources object and forwards every lookup to it. Most calls catch exceptions,
 * report them through ReportManager and return a neutral fallback instead, such as 0, false, an
 * empty string or array, or null. Both getString forms and both getText forms first turn the id
 * into its entry name and ask StoreUtil.getValueString for a replacement. They use the packaged
 * resource only when that yields null or throws. A few calls (obtainAttributes and the
 * openRawResource family) forward without a catch, so their exceptions still reach the caller.
 */
package com.cylalia.buzzee.common.language

import android.annotation.SuppressLint
import android.content.res.AssetFileDescriptor
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.content.res.loader.ResourcesLoader
import android.graphics.Movie
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue

import androidx.annotation.RequiresApi
import androidx.compose.runtime.internal.StabilityInferred

import com.cylalia.base.report.ReportManager

import java.io.InputStream


/**
 * The constructor argument is kept as a public property and also passed to LanguageSuper; every
 * override below reads that property.
 */
@StabilityInferred(parameters = 0)
class LanguageResources(val resources:Resources) : LanguageSuper(resources) {


    @RequiresApi(Build.VERSION_CODES.R)
    override fun addLoaders(vararg loaders: ResourcesLoader) {
        // Loaders are added to the wrapped instance itself, so they affect all other users of that
        // Resources object; a failure is only reported.
        try {
            resources.addLoaders(*loaders)
        }catch (e:Exception){
            ReportManager.reportException(e)
        }
    }

    override fun equals(other: Any?): Boolean {
        // The wrapped Resources receives other unchanged, so equality follows its rules rather
        // than any state of this wrapper.
        return try {
           resources.equals(other)
        } catch (e: Exception) {
            ReportManager.reportException(e)
            false
        }
    }

    override fun getAnimation(id: Int): XmlResourceParser {
        return try {
            resources.getAnimation(id)
        } catch (e: Exception) {
            ReportManager.reportException(e)
            TODO("Not yet implemented")
        }
    }

    override fun getBoolean(id: Int): Boolean {
        return try {
            // A missing or mistyped id is reported and read as false, so callers cannot tell a
            // failure from a real false value.
            resources.getBoolean(id)
        } catch (e: Exception) {
            ReportManager.reportException(e)
            false
        }
    }

    @Deprecated("Deprecated in Java", ReplaceWith(""))
    override fun getColor(id: Int): Int {
        return try {
            // The unthemed overload is kept for callers on older APIs; on failure it falls back to
            // 0, which is fully transparent black as an ARGB value.
            resources.getColor(id)
        } catch (e: Exception) {
            ReportManager.reportException(e)
            0
        }
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    @Deprecated("Deprecated in Java", ReplaceWith(""))
    override fun getColorStateList(id: Int): ColorStateList {
       return try {
           resources.getColorStateList(id)
        } catch (e: Exception) {
            ReportManager.reportException(e)
            // The fallback list holds one empty state set mapped to color 0.
            ColorStateList(arrayOf(intArrayOf()), intArrayOf(0))
        }
    }

    override fun getConfiguration(): Configuration? {
        // Null is returned only when the wrapped call throws, which is why the return type is
        // widened to nullable.
        return try {
            resources.getConfiguration()
        } catch (e: Exception) {
            ReportManager.reportException(e)
            null
        }
    }

    override fun getDimension(id: Int): Float {
        // A failed lookup becomes 0f, so a layout built from it collapses that dimension instead
        // of crashing.
        return try {
            resources.getDimension(id)
        } catch (e: Exception) {
            ReportManager.reportException(e)
            0f
        }
    }

    override fun getDimensionPixelOffset(id: Int): Int {
        // Offset truncates the scaled value; the fallback 0 matches the size variant below.
        return try {
           resources.getDimensionPixelOffset(id)
        } catch (e: Exception) {
            ReportManager.reportException(e)
            0
        }
    }

    override fun getDimensionPixelSize(id: Int): Int {
        // Size rounds the scaled value and makes any non-zero result at least one pixel; a failure
        // still gives 0.
        return try {
            resources.getDimensionPixelSize(id)
        } catch (e: Exception) {
            ReportManager.reportException(e)
            0
        }
    }

    override fun getDisplayMetrics(): DisplayMetrics? {
        return try {
            resources.getDisplayMetrics()
        } catch (e: Exception) {
            ReportManager.reportException(e)
            null
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Deprecated("Deprecated in Java", ReplaceWith(""))
    override fun getDrawable(id: Int): Drawable? {
       // Null on failure lets callers skip the drawable, for example by leaving a background
       // unset.
       return try {
            resources.getDrawable(id)
        } catch (e: Exception) {
            ReportManager.reportException(e)
           null
        }
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java", ReplaceWith(""))
    override fun getDrawableForDensity(id: Int, density: Int): Drawable? {
        return try {
            resources.getDrawableForDensity(id, density)
        } catch (e: Exception) {
            ReportManager.reportException(e)
           null
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun getFloat(id: Int): Float {
        // This call exists only from Q onward, as the annotation requires; the fallback is 0f.
        return  try {
            resources.getFloat(id)
        } catch (e: Exception) {
            ReportManager.reportException(e)
            0f
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun getFont(id: Int): Typeface {
        return try {
            resources.getFont(id)
        } catch (e: Exception) {
            ReportManager.reportException(e)
            TODO("Not yet implemented")
        }
    }

    override fun getFraction(id: Int, base: Int, pbase: Int): Float {
       return try {
           // base and pbase pass straight through; for example, a "50%" fraction with base 200
           // yields 100f, and a failure yields 0f.
           resources.getFraction(id, base, pbase)
        } catch (e: Exception) {
            ReportManager.reportException(e)
            0f
        }
    }

    @SuppressLint("DiscouragedApi")
    override fun getIdentifier(name: String?, defType: String?, defPackage: String?): Int {
        return try {
            // The fallback 0 is also what Resources returns for a name it cannot find, so callers
            // handle both cases the same way.
            resources.getIdentifier(name, defType, defPackage)
        } catch (e: Exception) {
            ReportManager.reportException(e)
            0
        }
    }

    override fun getIntArray(id: Int): IntArray {
        return try {
           // An empty array on failure means loops over the result simply run zero times.
           resources.getIntArray(id)
        } catch (e: Exception) {
            ReportManager.reportException(e)
            intArrayOf()
        }
    }

    override fun getInteger(id: Int): Int {
        return try {
            resources.getInteger(id)
        } catch (e: Exception) {
            ReportManager.reportException(e)
            0
        }
    }

    @Deprecated("Deprecated in Java", ReplaceWith(""))
    override fun getMovie(id: Int): Movie? {
        return try {
           // Null on failure stands in for a movie that could not be decoded or found.
           resources.getMovie(id)
        } catch (e: Exception) {
            ReportManager.reportException(e)
            null
        }
    }

    override fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any?): String {
        return try {
            // Format arguments are spread back into a vararg; a bad id or a format mismatch both
            // give "".
            resources.getQuantityString(id, quantity, *formatArgs)
        } catch (e: Exception) {
            ReportManager.reportException(e)
            ""
        }
    }

    override fun getQuantityText(id: Int, quantity: Int): CharSequence {
       return try {
            // A failure is reported and returns an empty CharSequence instead of the plural text.
            resources.getQuantityText(id, quantity)
        } catch (e: Exception) {
            ReportManager.reportException(e)
            ""
        }
    }

    override fun getResourceEntryName(resid: Int): String? {
       return try {
            // Unlike most lookups here, a failure is swallowed without a report, so an unknown id
            // quietly yields null; the same holds for the three name lookups below.
            resources.getResourceEntryName(resid)
        } catch (e: Exception) {
            null
        }
    }

    override fun getResourceName(resid: Int): String? {
        return try {
            resources.getResourceName(resid)
        } catch (e: Exception) {
            null
        }
    }

    override fun getResourcePackageName(resid: Int): String? {
        return try {
            resources.getResourcePackageName(resid)
        } catch (e: Exception) {
            null
        }
    }


    override fun getResourceTypeName(resid: Int): String? {
       return try {
           resources.getResourceTypeName(resid)
        } catch (e: Exception) {
            null
        }
    }

    override fun getString(id: Int): String {
        // The outer try reports failures of the packaged lookup, and the inner one hides any
        // Throwable from the override path. For example, if the entry name is "title" and
        // StoreUtil.getValueString("title") returns a value, that value is returned at once. If it
        // returns null or throws, resources.getString(id) is used.
        return try {
            try {
                resources.getResourceEntryName(id)?.let {
                    StoreUtil.getValueString(it)
                }
            }catch (e:Throwable){
                null
            }?.let {
                // The labelled return leaves getString immediately, skipping the packaged lookup
                // below.
                return@getString it
            }
            resources.getString(id)
        } catch (e: Exception) {
            ReportManager.reportException(e)
            ""
        }
    }

    override fun getStringArray(id: Int): Array<String> {
        return try {
            resources.getStringArray(id)
        } catch (e: Exception) {
            ReportManager.reportException(e)
            arrayOf()
        }
    }

    override fun getText(id: Int): CharSequence {
        // This follows the same override-then-fallback order as getString, but the stored value is
        // returned as plain text, so any styling in the packaged text is lost on a hit.
        return try {
            try {
                resources.getResourceEntryName(id)?.let {
                    StoreUtil.getValueString(it)
                }
            }catch (e:Throwable){
                null
            }?.let {
                return@getText it
            }
            resources.getText(id)
        } catch (e: Exception) {
            ReportManager.reportException(e)
            ""
        }
    }

    override fun getTextArray(id: Int): Array<CharSequence> {
       return try {
            resources.getTextArray(id)
        } catch (e: Exception) {
            ReportManager.reportException(e)
            arrayOf()
        }
    }

    /**
     * Because failures are only reported, the caller cannot tell from this call whether outValue
     * was filled.
     */
    override fun getValue(id: Int, outValue: TypedValue?, resolveRefs: Boolean) {
        try {
            resources.getValue(id, outValue, resolveRefs)
        }catch (e:Exception){
            ReportManager.reportException(e)
        }
    }

    override fun getValueForDensity(
        id: Int,
        density: Int,
        outValue: TypedValue?,
        resolveRefs: Boolean
    ) {
        try {
            // The density-specific variant has the same rule: failures are reported and outValue
            // may not have been written.
            resources.getValueForDensity(id, density, outValue, resolveRefs)
        }catch (e:Exception){
            ReportManager.reportException(e)
        }
    }

    override fun getXml(id: Int): XmlResourceParser {
        return try {
            resources.getXml(id)
        } catch (e: Exception) {
            ReportManager.reportException(e)
            TODO("Not yet implemented")
        }
    }

    override fun hashCode(): Int {
        return try {
            // The hash comes from the class object, so every instance shares one hash code
            // regardless of the wrapped Resources.
            LanguageResources::class.java.hashCode()
        } catch (e: Exception) {
            ReportManager.reportException(e)
            0
        }
    }

    override fun obtainAttributes(set: AttributeSet?, attrs: IntArray?): TypedArray? {
        // This call has no catch, so a bad AttributeSet or attribute array throws to the caller.
        return resources.obtainAttributes(set, attrs)
    }


    override fun obtainTypedArray(id: Int): TypedArray {
        return try {
            resources.obtainTypedArray(id)
        } catch (e: Exception) {
            ReportManager.reportException(e)
            TODO("Not yet implemented")
        }
    }

    override fun openRawResource(id: Int): InputStream {
       // Without a catch, a missing raw id throws to the caller instead of returning a stream.
       return resources.openRawResource(id)
    }

    override fun openRawResourceFd(id: Int): AssetFileDescriptor? {
        return  resources.openRawResourceFd(id)
    }

    override fun parseBundleExtra(tagName: String?, attrs: AttributeSet?, outBundle: Bundle?) {
        try {
            // Extras are written into outBundle; a parse failure is reported and leaves the caller
            // to continue with whatever was written.
            resources.parseBundleExtra(tagName, attrs, outBundle)
        }catch (e:Exception){
            ReportManager.reportException(e)

        }
    }

    override fun parseBundleExtras(parser: XmlResourceParser?, outBundle: Bundle?) {
        try {
            resources.parseBundleExtras(parser, outBundle)
        }catch (e:Exception){
            ReportManager.reportException(e)
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    override fun removeLoaders(vararg loaders: ResourcesLoader) {
         try {
             resources.removeLoaders(*loaders)
         }catch (e:Exception){
             ReportManager.reportException(e)
         }
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java", ReplaceWith(""))
    override fun updateConfiguration(config: Configuration?, metrics: DisplayMetrics?) {
        // The new configuration and metrics go to the wrapped instance; any failure is reported
        // instead of thrown.
        try {
            if (resources==null)
                super.updateConfiguration(config, metrics)
            else
            resources.updateConfiguration(config, metrics)
        }catch (e:Exception){
            ReportManager.reportException(e)
        }
    }

    override fun openRawResource(id: Int, value: TypedValue?): InputStream {
         return resources.openRawResource(id, value)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun getColor(id: Int, theme: Resources.Theme?): Int {
        return try {
            // The themed color lookup falls back to 0 like the unthemed one.
            resources.getColor(id, theme)
        } catch (e: Exception) {
            ReportManager.reportException(e)
            0
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun getDrawable(id: Int, theme: Resources.Theme?): Drawable? {
        return try {
            // A null drawable is returned when the themed lookup throws, as in the unthemed
            // overload.
            resources.getDrawable(id, theme)
        } catch (e: Exception) {
            ReportManager.reportException(e)
           null
        }
    }

    override fun getDrawableForDensity(id: Int, density: Int, theme: Resources.Theme?): Drawable? {
        return try {
            resources.getDrawableForDensity(id, density, theme)
        } catch (e: Exception) {
            ReportManager.reportException(e)
           null
        }
    }

    @SuppressLint("ResourceType")
    @Deprecated("Deprecated in Java", ReplaceWith(""))
    override fun getValue(name: String?, outValue: TypedValue?, resolveRefs: Boolean) {
        try {
            // Lookup by name fills outValue on success; failures are only reported.
            resources.getValue(name, outValue, resolveRefs)
        } catch (e: Exception) {
            ReportManager.reportException(e)
        }
    }

    override fun getQuantityString(id: Int, quantity: Int): String {
        return try {
            // Without format arguments, the plural text is returned as written; a failure gives
            // "".
            resources.getQuantityString(id, quantity)
        } catch (e: Exception) {
            ReportManager.reportException(e)
            ""
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun getColorStateList(id: Int, theme: Resources.Theme?): ColorStateList {
        return try {
            resources.getColorStateList(id, theme)
        } catch (e: Exception) {
            ReportManager.reportException(e)
            TODO("Not yet implemented")
        }
    }

    override fun getString(id: Int, vararg formatArgs: Any?): String {
        return try {
            // The stored value is used as a format pattern for formatArgs with the default locale.
            // For example, a stored "%d items" with the argument 3 gives "3 items". A malformed
            // pattern throws inside the inner try, so the packaged string is formatted instead.
            try {
                resources.getResourceEntryName(id)?.let {
                    StoreUtil.getValueString(it)
                }
                    ?.let {
                    String.format(it,*formatArgs)
                }
            }catch (e:Throwable){
                null
            }?.let {
                // This plain return exits the function, like the labelled returns in the other
                // text lookups.
                return it
            }
             resources.getString(id, *formatArgs)
        } catch (e: Exception) {
            ReportManager.reportException(e)
            ""
        }
    }

    override fun getText(id: Int, def: CharSequence?): CharSequence? {
        return try {
            // On a store hit def is ignored; if the packaged lookup throws, the result is ""
            // rather than def.
            try {
                resources.getResourceEntryName(id)?.let {
                    StoreUtil.getValueString(it)
                }
            }catch (e:Throwable){
                null
            }?.let {
                return@getText it
            }
            resources.getText(id, def)
        } catch (e: Exception) {
            ReportManager.reportException(e)
            ""
        }
    }
}
