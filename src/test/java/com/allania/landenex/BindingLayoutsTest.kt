/*
 * Finds every generated *Binding.class under target/classes whose folder is named databinding. It
 * inflates each one through reflection with a themed activity's inflater, reads its root, and
 * fails with one message listing every binding that threw. Failures caused by a missing class
 * whose source still lies under pending/ are dropped by pendingClassMissing.
 */
package com.allania.landenex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.language.StoreUtil
import com.tencent.mmkv.MMKV
import org.robolectric.Robolectric
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Issue 5: every binding class of the app inflates through its layout (a layout that breaks its binding fails here). */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        application = app
        MMKV.initialize(app)
        WearUtil.init(app)
        StoreUtil.init(app)
        // an activity of the app's theme: a FragmentContainerView needs one to host its fragment
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() creates the activity, so inflated views see it.
        controller.get().setTheme(R.style.AppTheme)
        val context = controller.setup().get()
        val inflater = LayoutInflater.from(context)
        // This relative path resolves against the working directory of the test run.
        val root = File("target/classes")
        // A file target/classes/com/a/databinding/FooBinding.class becomes the class name
        // com.a.databinding.FooBinding.
        val bindings = root.walk()
            .filter { it.parentFile.name == "databinding" && it.name.endsWith("Binding.class") }
            .map { it.relativeTo(root).path.removeSuffix(".class").replace(File.separatorChar, '.') }
            .filter { name -> Class.forName(name).methods.any { it.name == "inflate" } } // bind-only classes come with their parent
            .toList()
        // Each failure is reported by its innermost cause, cut to 300 characters.
        val failures = bindings.mapNotNull { name ->
            runCatching {
                val cls = Class.forName(name)
                // The one-argument inflate is tried first; a binding without it, as for a merge
                // layout, gets a FrameLayout parent.
                val view = cls.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java)) }
                    ?.invoke(null, inflater)
                    ?: cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, FrameLayout(context))
                cls.getMethod("getRoot").invoke(view) as View
            }.exceptionOrNull()?.takeUnless { e -> pendingClassMissing(e) }?.let { e -> "$name: ${generateSequence(e) { it.cause }.last().toString().take(300)}" }
        }
        assertEquals("${failures.size} of ${bindings.size} bindings fail:\n" + failures.joinToString("\n"), 0, failures.size)
    }

    /** A class still under pending/ (not compiled yet) is no failure of the layout. */
    private fun pendingClassMissing(e: Throwable): Boolean {
        // Without a ClassNotFoundException in the cause chain, the failure stays reported.
        val missing = generateSequence(e) { it.cause }.filterIsInstance<ClassNotFoundException>().firstOrNull() ?: return false
        // A missing com.a.Foo$Bar maps to pending/src/main/java/com/a/Foo, which is then checked
        // as .kt or .java.
        val path = "pending/src/main/java/" + missing.message.orEmpty().substringBefore('$').replace('.', '/')
        return File("$path.kt").exists() || File("$path.java").exists()
    }
}
