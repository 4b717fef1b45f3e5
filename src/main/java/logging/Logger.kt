/*
 * Sends log calls to Timber at a fixed Android priority for each method name. The debug, info,
 * warn and error families map to DEBUG, INFO, WARN and ERROR, the report variants to ERROR, and f
 * to ASSERT. A Reporter carries an optional tag. The object's static methods all go through the
 * untagged reporter, and the JvmField properties let Java reach that same reporter under any of
 * its names. Until a tree is planted, Timber has nowhere to write, so messages are dropped.
 */
package logging

import android.util.Log
import timber.log.Timber

/**
 * The app's logging facade. Every call hands on to Timber, so a message reaches each planted
 * [Tree]; args, when given, format the message as in String.format.
 */
object Logger {

    /**
     * Base of the app's trees. Subclasses filter with isLoggable; one that does not override log
     * writes to logcat.
     */
    open class Tree : Timber.DebugTree()

    /**
     * Writes under one tag, or under Timber's own tag when tag is null.
     */
    class Reporter internal constructor(private val tag: String?) {

        /**
         * Timber.tag sets a one-time tag for the next call on its forest, so the tag is set and
         * the log call made back to back here. Without a tag, the forest itself serves as the
         * tree. The throwable overload is used only when t is present.
         */
        private fun write(priority: Int, t: Throwable?, message: String?, args: Array<out Any?>) {
            val tree: Timber.Tree = if (tag != null) Timber.tag(tag) else Timber.asTree()
            if (t == null) tree.log(priority, message, *args) else tree.log(priority, t, message, *args)
        }

        /**
         * The overloads below differ only in priority and in whether a throwable comes first.
         * message defaults to null, so d(t), for example, logs just the throwable at DEBUG.
         */
        fun log(message: String?, vararg args: Any?) = write(Log.DEBUG, null, message, args)
        fun log(t: Throwable?, message: String? = null, vararg args: Any?) = write(Log.DEBUG, t, message, args)
        fun debug(message: String?, vararg args: Any?) = write(Log.DEBUG, null, message, args)
        fun debug(t: Throwable?, message: String? = null, vararg args: Any?) = write(Log.DEBUG, t, message, args)
        fun d(message: String?, vararg args: Any?) = write(Log.DEBUG, null, message, args)
        fun d(t: Throwable?, message: String? = null, vararg args: Any?) = write(Log.DEBUG, t, message, args)
        fun info(message: String?, vararg args: Any?) = write(Log.INFO, null, message, args)
        fun info(t: Throwable?, message: String? = null, vararg args: Any?) = write(Log.INFO, t, message, args)
        fun logInfo(message: String?, vararg args: Any?) = write(Log.INFO, null, message, args)
        fun warn(message: String?, vararg args: Any?) = write(Log.WARN, null, message, args)
        fun warn(t: Throwable?, message: String? = null, vararg args: Any?) = write(Log.WARN, t, message, args)
        fun warning(message: String?, vararg args: Any?) = write(Log.WARN, null, message, args)
        fun warning(t: Throwable?, message: String? = null, vararg args: Any?) = write(Log.WARN, t, message, args)
        fun w(message: String?, vararg args: Any?) = write(Log.WARN, null, message, args)
        fun logWarning(t: Throwable?, message: String? = null, vararg args: Any?) = write(Log.WARN, t, message, args)
        fun error(message: String?, vararg args: Any?) = write(Log.ERROR, null, message, args)
        fun error(t: Throwable?, message: String? = null, vararg args: Any?) = write(Log.ERROR, t, message, args)
        fun e(message: String?, vararg args: Any?) = write(Log.ERROR, null, message, args)
        fun e(t: Throwable?, message: String? = null, vararg args: Any?) = write(Log.ERROR, t, message, args)
        fun logError(t: Throwable?, message: String? = null, vararg args: Any?) = write(Log.ERROR, t, message, args)
        fun errorWithMessage(t: Throwable?, message: String? = null, vararg args: Any?) = write(Log.ERROR, t, message, args)
        fun report(message: String?, vararg args: Any?) = write(Log.ERROR, null, message, args)
        fun report(t: Throwable?, message: String? = null, vararg args: Any?) = write(Log.ERROR, t, message, args)
        fun reportError(t: Throwable?, message: String? = null, vararg args: Any?) = write(Log.ERROR, t, message, args)
        /**
         * f is the only ASSERT-level method, and it always takes a throwable argument.
         */
        fun f(t: Throwable?, message: String? = null, vararg args: Any?) = write(Log.ASSERT, t, message, args)
        /**
         * Both return a new Reporter carrying only the given tag; this reporter's own tag is not
         * kept.
         */
        fun forTag(tag: String): Reporter = Reporter(tag)
        fun tagged(tag: String): Reporter = Reporter(tag)
    }

    /** The untagged reporter; errorReporter, reporter and instance are the same one. */
    @JvmField
    val ErrorReporter: Reporter = Reporter(null)

    /**
     * Same instance as ErrorReporter, so logging through either gives identical output.
     */
    @JvmField
    val errorReporter: Reporter = ErrorReporter

    @JvmField
    val reporter: Reporter = ErrorReporter

    @JvmField
    val instance: Reporter = ErrorReporter

    /**
     * Accepts only Logger.Tree, so every tree planted this way is a Timber DebugTree subclass.
     */
    @JvmStatic
    fun plant(tree: Tree) = Timber.plant(tree)

    /**
     * Each call builds a new Reporter with nothing cached, and forTag, tag and tagged behave
     * alike.
     */
    @JvmStatic
    fun forTag(tag: String): Reporter = Reporter(tag)

    @JvmStatic
    fun tag(tag: String): Reporter = Reporter(tag)

    @JvmStatic
    fun tagged(tag: String): Reporter = Reporter(tag)

    /**
     * The static methods below delegate to ErrorReporter, so they log without a custom tag.
     * JvmStatic lets Java call Logger.d and the rest without an instance.
     */
    @JvmStatic
    fun log(message: String?, vararg args: Any?) = ErrorReporter.log(message, *args)

    @JvmStatic
    fun debug(message: String?, vararg args: Any?) = ErrorReporter.debug(message, *args)

    @JvmStatic
    fun d(message: String?, vararg args: Any?) = ErrorReporter.d(message, *args)

    @JvmStatic
    fun d(t: Throwable?, message: String? = null, vararg args: Any?) = ErrorReporter.d(t, message, *args)

    @JvmStatic
    fun info(message: String?, vararg args: Any?) = ErrorReporter.info(message, *args)

    @JvmStatic
    fun warn(message: String?, vararg args: Any?) = ErrorReporter.warn(message, *args)

    @JvmStatic
    fun warning(message: String?, vararg args: Any?) = ErrorReporter.warning(message, *args)

    @JvmStatic
    fun w(message: String?, vararg args: Any?) = ErrorReporter.w(message, *args)

    @JvmStatic
    fun error(message: String?, vararg args: Any?) = ErrorReporter.error(message, *args)

    @JvmStatic
    fun error(t: Throwable?, message: String? = null, vararg args: Any?) = ErrorReporter.error(t, message, *args)

    @JvmStatic
    fun e(message: String?, vararg args: Any?) = ErrorReporter.e(message, *args)

    /**
     * exception has no Reporter method of its own and logs at ERROR, the same as error with a
     * throwable.
     */
    @JvmStatic
    fun exception(t: Throwable?, message: String? = null, vararg args: Any?) = ErrorReporter.error(t, message, *args)

    @JvmStatic
    fun e(t: Throwable?, message: String? = null, vararg args: Any?) = ErrorReporter.e(t, message, *args)

    @JvmStatic
    fun logError(t: Throwable?, message: String? = null, vararg args: Any?) = ErrorReporter.logError(t, message, *args)

    @JvmStatic
    fun report(message: String?, vararg args: Any?) = ErrorReporter.report(message, *args)

    @JvmStatic
    fun report(t: Throwable?, message: String? = null, vararg args: Any?) = ErrorReporter.report(t, message, *args)

    @JvmStatic
    fun reportError(t: Throwable?, message: String? = null, vararg args: Any?) = ErrorReporter.reportError(t, message, *args)

    @JvmStatic
    fun f(t: Throwable?, message: String? = null, vararg args: Any?) = ErrorReporter.f(t, message, *args)
}
