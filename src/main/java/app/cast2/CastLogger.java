package app.cast2;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.Locale;

import app.connection.z_2;

/**
 * Logger that writes to the Android log under a fixed tag. Debug output is only written
 * when {@link #isLoggable()} allows it.
 */
@KeepForSdk
public class CastLogger {

    /** Tag to distinguish log messages. */

    @RecentlyNonNull
    protected final String tag;
    /**
     * Fixed at construction: true only when the tag is at most 23 characters.
     */
    private final boolean loggable;
    private boolean forceLogging;
    private String tagPrefix;

    /**
     * Builds a logger with the given log tag. Tags longer than 23 characters never produce
     * debug output unless logging is forced.
     */

    @KeepForSdk
    public CastLogger(@RecentlyNonNull String tag) {
        z_2.m(tag, "The log tag cannot be null or empty.");

        this.tag = tag;
        // Log.isLoggable can throw for tags over 23 characters on older Android releases, so
        // longer tags never reach that check.
        this.loggable = tag.length() <= 23;
        this.forceLogging = false;
    }

    /** Logs the given message at debug level. */

    @KeepForSdk
    public void debug(@RecentlyNonNull String message, @RecentlyNonNull Object... args) {
        // Only debug output is gated; error, warn and info always write to the log.
        if (!isLoggable()) {
            return;
        }

        Log.d(tag, buildMessage(message, args));
    }

    /** Logs the given message and Throwable at debug level. */

    @KeepForSdk
    public void debugWithThrowable(
            @RecentlyNonNull Throwable throwable,
            @RecentlyNonNull String message,
            @RecentlyNonNull Object... args) {
        if (!isLoggable()) {
            return;
        }

        Log.d(tag, buildMessage(message, args), throwable);
    }

    /** Logs the given message at error level. */

    @KeepForSdk
    public void error(@RecentlyNonNull String message, @RecentlyNonNull Object... args) {
        Log.e(tag, buildMessage(message, args));
    }

    /** Logs the given message and Throwable at error level. */

    @KeepForSdk
    public void errorWithThrowable(
            @RecentlyNonNull Throwable throwable,
            @RecentlyNonNull String message,
            @RecentlyNonNull Object... args) {
        Log.e(tag, buildMessage(message, args), throwable);
    }

    /** Logs the given message at info level. */

    @KeepForSdk
    public void info(@RecentlyNonNull String message, @RecentlyNonNull Object... args) {
        Log.i(tag, buildMessage(message, args));
    }

    /** Logs the given message and Throwable at info level. */

    @KeepForSdk
    public void infoWithThrowable(
            @RecentlyNonNull Throwable throwable,
            @RecentlyNonNull String message,
            @RecentlyNonNull Object... args) {
        Log.i(tag, buildMessage(message, args), throwable);
    }

    /** Verbose messages are discarded. */

    @KeepForSdk
    public void verbose(@RecentlyNonNull String message, @RecentlyNonNull Object... args) {
    }

    /** Logs the given message at warning level. */

    @KeepForSdk
    public void warn(@RecentlyNonNull String message, @RecentlyNonNull Object... args) {
        Log.w(tag, buildMessage(message, args));
    }

    /** Logs the given message and Throwable at warning level. */

    @KeepForSdk
    public void warnWithThrowable(
            @RecentlyNonNull Throwable throwable,
            @RecentlyNonNull String message,
            @RecentlyNonNull Object... args) {
        Log.w(tag, buildMessage(message, args), throwable);
    }

    @RecentlyNonNull
    protected final String buildMessage(@RecentlyNonNull String message, @RecentlyNonNull Object... args) {
        // Formatting runs only when arguments are given, so a message with a bare '%' and no
        // arguments passes through unchanged. Locale.ROOT keeps output the same on every device,
        // e.g. 1.5 never becomes "1,5".
        if (args.length != 0) {
            message = String.format(Locale.ROOT, message, args);
        }
        // A non-empty prefix is prepended; with an empty message the result is the prefix alone.
        if (!TextUtils.isEmpty(this.tagPrefix)) {
            String tagPrefix = String.valueOf(this.tagPrefix);
            String messageString = String.valueOf(message);
            message = messageString.length() != 0 ? tagPrefix.concat(messageString) : new String(tagPrefix);
        }
        return message;
    }

    public final void setForceLogging(boolean forceLogging) {
        this.forceLogging = forceLogging;
    }

    public final void setTagPrefix(@RecentlyNonNull String tagPrefix) {
        this.tagPrefix = !TextUtils.isEmpty(tagPrefix) ? String.format("[%s] ", new Object[]{tagPrefix}) : null;
    }

    /**
     * forceLogging skips both the tag length limit and the Log.isLoggable check.
     */
    public final boolean isLoggable() {
        return this.forceLogging || (this.loggable && Log.isLoggable(this.tag, Log.DEBUG));
    }
}
