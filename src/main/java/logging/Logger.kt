package logging

/**
 * The same facade as [Logger2], under the name part of the code uses.
 */
object Logger {

    @JvmField
    val ErrorReporter: Logger2.Reporter = Logger2.ErrorReporter

    @JvmField
    val errorReporter: Logger2.Reporter = Logger2.ErrorReporter

    @JvmField
    val instance: Logger2.Reporter = Logger2.ErrorReporter

    @JvmStatic
    fun tag(tag: String): Logger2.Reporter = Logger2.tag(tag)

    @JvmStatic
    fun tagged(tag: String): Logger2.Reporter = Logger2.tagged(tag)

    @JvmStatic
    fun log(message: String?, vararg args: Any?) = Logger2.log(message, *args)

    @JvmStatic
    fun debug(message: String?, vararg args: Any?) = Logger2.debug(message, *args)

    @JvmStatic
    fun d(message: String?, vararg args: Any?) = Logger2.d(message, *args)

    @JvmStatic
    fun warn(message: String?, vararg args: Any?) = Logger2.warn(message, *args)

    @JvmStatic
    fun e(message: String?, vararg args: Any?) = Logger2.error(message, *args)

    @JvmStatic
    fun e(t: Throwable?, message: String? = null, vararg args: Any?) = Logger2.e(t, message, *args)

    @JvmStatic
    fun error(t: Throwable?, message: String? = null, vararg args: Any?) = Logger2.error(t, message, *args)

    @JvmStatic
    fun logError(t: Throwable?, message: String? = null, vararg args: Any?) = Logger2.logError(t, message, *args)

    @JvmStatic
    fun exception(t: Throwable?, message: String? = null, vararg args: Any?) = Logger2.error(t, message, *args)
}
