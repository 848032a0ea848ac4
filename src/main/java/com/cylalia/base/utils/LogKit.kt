package com.cylalia.base.utils

import android.os.Build
import java.util.regex.Matcher
import java.util.regex.Pattern
import org.jetbrains.annotations.NonNls

/**
 * A logger with multiple destinations.
 */
class LogKit {

    // Only the static members are meant to be used.
    init {
        // Throwing here blocks instances, so only the companion Forest is used.
        throw AssertionError()
    }

    /**
     * A [Tree] that automatically infers the tag from the calling class.
     */
    open class DebugTree : Tree() {

        private val ignoredClassNames: List<String> = listOf(
            LogKit::class.java.name,
            Forest::class.java.name,
            Tree::class.java.name,
            DebugTree::class.java.name,
        )


        override fun popTag(): String? {
            // With no explicit tag, takes the first stack frame outside the logger classes as the
            // caller; first() throws if none exists.
            return super.popTag() ?: Throwable().stackTrace
                .first { element -> !ignoredClassNames.contains(element.className) }
                .let { createTag(it) }
        }

        /**
         * Extract the tag which should be used for the message from the `element`. By default
         * this will use the class name without any anonymous class suffixes (e.g., `Foo$1`
         * becomes `Foo`).
         */
        protected open fun createTag(element: StackTraceElement): String? {
            // For example, "com.a.Foo$1$2" becomes "Foo$1$2", and the pattern then strips it to
            // "Foo".
            var tag: String = element.className.substringAfterLast('.')
            val m: Matcher = anonymousSuffixPattern.matcher(tag)
            if (m.find()) {
                tag = m.replaceAll("")
            }
            // Tags over 23 characters are cut only below API 26, where longer tags are not
            // allowed.
            if (tag.length > MAX_TAG_LENGTH && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                tag = tag.substring(0, MAX_TAG_LENGTH)
            }
            return tag
        }

        companion object {

            private const val MAX_TAG_LENGTH = 23

            private val anonymousSuffixPattern: Pattern = Pattern.compile("(\\$\\d+)+$")
        }
    }

    /**
     * A view into the planted trees as a tree itself.
     */
    companion object Forest : Tree() {

        // Trees planted in the logger
        private val treeList: MutableList<Tree> = ArrayList<Tree>()

        /**
         * Readers iterate this copy-on-write snapshot without locking, so a plant() that runs
         * during logging cannot disturb the loop.
         */
        @Volatile
        private var treeArray = arrayOf<Tree>()

        @JvmStatic
        override fun verbose(@NonNls message: String?, vararg args: Any?) {
            for (tree in treeArray) {
                tree.verbose(message, *args)
            }
        }

        @JvmStatic
        override fun debug(@NonNls message: String?, vararg args: Any?) {
            for (tree in treeArray) {
                tree.debug(message, *args)
            }
        }

        @JvmStatic
        override fun error(@NonNls message: String?, vararg args: Any?) {
            for (tree in treeArray) {
                tree.error(message, *args)
            }
        }

        /** The forest itself, for callers that hold it as a value. */
        @JvmField
        val forest: Forest = this

        @JvmStatic
        fun d(@NonNls message: String?, vararg args: Any?) = debug(message, *args)

        @JvmStatic
        fun v(@NonNls message: String?, vararg args: Any?) = verbose(message, *args)

        @JvmStatic
        fun e(@NonNls message: String?, vararg args: Any?) = error(message, *args)

        /** Info messages go to the debug level, the lowest level above verbose. */
        @JvmStatic
        fun i(@NonNls message: String?, vararg args: Any?) = debug(message, *args)

        @JvmStatic
        fun log(@NonNls message: String?, vararg args: Any?) = debug(message, *args)

        /**
         * Adds a tree to the planted trees.
         */
        fun plant(tree: Tree?) {
            synchronized(treeList) {
                // A null tree throws a NullPointerException here, and the snapshot is then left
                // unchanged.
                treeList.add(tree!!)
                // Swaps in a new array instead of changing the one readers may be iterating.
                treeArray = treeList.toTypedArray<Tree>()
            }
        }
    }

    /** Logging implementation.  */
    abstract class Tree {

        /**
         * Per-thread tag; popTag clears it so that it applies to one message only.
         */
        internal val explicitTag: ThreadLocal<String> = ThreadLocal()

        /** Verbose logs contain any and all messages along with their stack traces.  */
        open fun verbose(message: String?, vararg args: Any?) {
            // Base levels only consume the tag; they produce no output.
            popTag()
        }

        /** Debug logs ideally only appear during app development and may contain interesting values.  */
        open fun debug(message: String?, vararg args: Any?) {
            popTag()
        }


        /** An unexpected error occurred; direct intervention should be had.  */
        open fun error(message: String?, vararg args: Any?) {
            popTag()
        }


        /**
         * Return the explicit tag for the current log message, removing it if one was set.
         */
        protected open fun popTag(): String? {
            val tag: String? = explicitTag.get()
            if (tag != null) {
                explicitTag.remove()
            }
            return tag
        }
    }

    /** A [DebugTree] that tags messages with the calling file and line.  */
    class DebugLoggerTree : DebugTree() {

        override fun createTag(element: StackTraceElement): String {
            // Example: "AppLog (Main.kt:42)". Tags are cut to 23 characters only below API 24.
            var tag = "AppLog (" + element.fileName + ":" + element.lineNumber + ")"
            if (tag.length > MAX_TAG_LENGTH && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                tag = tag.substring(0, MAX_TAG_LENGTH)
            }
            return tag
        }

        companion object {

            private const val MAX_TAG_LENGTH = 23
        }

    }
}
