package app.util3;

import android.util.Log;

/**
 * <p>Utility class for logging various messages with different levels.
 *
 * <p>Every tag is prefixed with "TRuntime." and a message is only logged
 * when its level is loggable for that tag.
 */
public final class TRuntimeLogger {
    /**
     * The 9-character prefix leaves 14 characters for the caller's tag within MAX_TAG_LENGTH.
     */
    private static final String TAG_PREFIX = "TRuntime.";

    /**
     * The maximum length of a tag for logging.
     */
    private static final int MAX_TAG_LENGTH = 23;

    /**
     * Private constructor to prevent instantiation.
     */
    private TRuntimeLogger() {
    }

    /**
     * Truncates the provided tag if it exceeds the maximum allowed length.
     *
     * @param prefix The prefix for the tag.
     * @param tag    The tag to be truncated if necessary.
     * @return The truncated tag or the full tag if it is within the limit.
     */
    private static String truncateTag(String prefix, String tag) {
        // Example: "TRuntime." plus a 20-character tag is 29 characters, cut to the first 23, so
        // only the tag's first 14 characters survive.
        String fullTag = prefix + tag;
        return fullTag.length() > MAX_TAG_LENGTH
                ? fullTag.substring(0, MAX_TAG_LENGTH)
                : fullTag;
    }

    /**
     * Logs a debug message with the specified tag and message.
     *
     * @param tag     The tag for the log message.
     * @param message The debug message.
     */
    public static void debug(String tag, String message) {
        String fullTag = prefixTag(tag);
        // Log.isLoggable defaults to INFO, so debug output stays off unless the level is raised
        // for this exact prefixed tag.
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, message);
        }
    }

    /**
     * Logs a debug message with one formatted argument.
     *
     * @param tag    The tag for the log message.
     * @param format The format string for the log message.
     * @param arg1   The first argument to format in the message.
     */
    public static void debugWithArg(String tag, String format, Object arg1) {
        String fullTag = prefixTag(tag);
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            // String.format runs only when the level is on, which saves the cost otherwise. It
            // also means a bad format string throws only while debug logging is enabled.
            Log.d(fullTag, String.format(format, arg1));
        }
    }

    /**
     * Logs a debug message with two formatted arguments.
     *
     * @param tag    The tag for the log message.
     * @param format The format string for the log message.
     * @param arg1   The first argument to format in the message.
     * @param arg2   The second argument to format in the message.
     */
    public static void debugWithArgs(String tag, String format, Object arg1, Object arg2) {
        String fullTag = prefixTag(tag);
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(format, arg1, arg2));
        }
    }

    /**
     * Logs a debug message with a variable number of formatted arguments.
     *
     * @param tag    The tag for the log message.
     * @param format The format string for the log message.
     * @param args   The arguments to format in the message.
     */
    public static void debugWithVarargs(String tag, String format, Object... args) {
        String fullTag = prefixTag(tag);
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            // The args array goes straight to String.format, so a format with more specifiers than
            // args throws.
            Log.d(fullTag, String.format(format, args));
        }
    }

    /**
     * Logs an informational message with one formatted argument.
     *
     * @param tag    The tag for the log message.
     * @param format The format string for the log message.
     * @param arg1   The first argument to format in the message.
     */
    public static void info(String tag, String format, Object arg1) {
        String fullTag = prefixTag(tag);
        if (Log.isLoggable(fullTag, Log.INFO)) {
            Log.i(fullTag, String.format(format, arg1));
        }
    }

    /**
     * Logs a warning message with one formatted argument.
     *
     * @param tag    The tag for the log message.
     * @param format The format string for the log message.
     * @param arg1   The first argument to format in the message.
     */
    public static void warn(String tag, String format, Object arg1) {
        String fullTag = prefixTag(tag);
        if (Log.isLoggable(fullTag, Log.WARN)) {
            Log.w(fullTag, String.format(format, arg1));
        }
    }

    /**
     * Logs an error message with a throwable exception.
     *
     * @param tag    The tag for the log message.
     * @param msg    The error message.
     * @param tr     The throwable exception to log.
     */
    public static void error(String tag, String msg, Throwable tr) {
        String fullTag = prefixTag(tag);
        // ERROR is above the default INFO level, so this logs unless the tag's level was set
        // higher.
        if (Log.isLoggable(fullTag, Log.ERROR)) {
            Log.e(fullTag, msg, tr);
        }
    }

    /**
     * Truncated to MAX_TAG_LENGTH. Tags over 14 characters would give a full tag longer than
     * MAX_TAG_LENGTH, and Log.isLoggable rejects such tags on Android 7.1 and earlier.
     */
    private static String prefixTag(String tag) {
        return truncateTag(TAG_PREFIX, tag);
    }
}
