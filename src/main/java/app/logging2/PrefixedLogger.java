/*
 * Wraps android.util.Log for one tag and puts a bracketed prefix, built from the constructor's
 * prefix strings, in front of every formatted message. The constructor fixes both the prefix and
 * the lowest enabled level for the tag. debug and verbose check that level through isLoggable
 * before logging, while info, warn, error and wtf log unconditionally. Messages pass through
 * formatMessage, which applies String.format only when arguments are given.
 */
package app.logging2;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Locale;

import androidx.annotation.Keep;
import com.google.android.gms.common.internal.GmsLogger;

@Keep
public class PrefixedLogger {

    private final String tag;
    private final int logLevel;
    private final String messagePrefix;
    private final GmsLogger tagHelper;

    @Keep
    public PrefixedLogger(@NonNull String tag, @NonNull String... prefixes) {

        int numPrefixes = prefixes.length;
        String messagePrefix;

        // With no prefixes the prefix is empty, so messages are logged unchanged.
        if (numPrefixes == 0) {
            messagePrefix = "";
        } else {
            StringBuilder prefix = new StringBuilder();
            prefix.append('[');
            for (String p : prefixes) {
                // A comma goes in only once something follows the opening bracket, so prefixes "a"
                // and "b" give "[a,b] ". An empty first prefix leaves the length at 1, so ("",
                // "b") gives "[b] " with no comma.
                if (prefix.length() > 1) {
                    prefix.append(",");
                }
                prefix.append(p);
            }
            prefix.append("] ");
            messagePrefix = prefix.toString();
        }

        this.messagePrefix = messagePrefix;
        this.tag = tag;
        this.tagHelper = new GmsLogger(tag);

        // Lowest level enabled for the tag; one above ASSERT when none is.
        int minimumLogLevel = Log.ASSERT + 1;
        // Checked once here, so a change to the tag's log property after construction does not
        // reach this instance.
        for (int level = Log.VERBOSE; level <= Log.ASSERT; level++) {
            if (Log.isLoggable(tag, level)) {
                minimumLogLevel = level;
                break;
            }
        }
        this.logLevel = minimumLogLevel;
    }

    @Keep
    public void debug(@NonNull String message, @NonNull Object... args) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(tag, formatMessage(message, args));
        }
    }

    @Keep
    public void error(@NonNull String message, @NonNull Throwable e, @NonNull Object... args) {
        Log.e(tag, formatMessage(message, args), e);
    }

    @Keep
    public void error(@NonNull String message, @NonNull Object... args) {
        Log.e(tag, formatMessage(message, args));
    }

    @NonNull
    @Keep
    protected String formatMessage(@NonNull String message, @NonNull Object... args) {
        String msg;
        // Without arguments the message is not treated as a format string, so "100%" is logged as
        // is; with arguments, an invalid pattern makes String.format throw. Locale.US keeps number
        // formatting independent of the device locale.
        if (args != null && args.length > 0) {
            msg = String.format(Locale.US, message, args);
        } else {
            msg = message;
        }

        return this.messagePrefix.concat(msg);
    }

    @NonNull
    @Keep
    public String getTag() {
        return this.tag;
    }

    @Keep
    public void info(@NonNull String message, @NonNull Object... args) {
        Log.i(tag, formatMessage(message, args));
    }

    @Keep
    public boolean isLoggable(int level) {
        // Example: if the first loggable level for the tag is INFO (4), logLevel is 4, so
        // isLoggable(Log.DEBUG), which is 3, is false and isLoggable(Log.WARN), which is 5, is
        // true. When no level is loggable, logLevel is 8 and every level is refused.
        return this.logLevel <= level;
    }

    @Keep
    public void verbose(@NonNull String message, @NonNull Throwable e, @NonNull Object... args) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(tag, formatMessage(message, args), e);
        }
    }

    @Keep
    public void verbose(@NonNull String message, @NonNull Object... args) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(tag, formatMessage(message, args));
        }
    }

    @Keep
    public void warn(@NonNull String message, @NonNull Object... args) {
        Log.w(tag, formatMessage(message, args));
    }

    @Keep
    public void wtf(@NonNull String message, @NonNull Throwable e, @NonNull Object... args) {
        Log.wtf(tag, formatMessage(message, args), e);
    }

    @Keep
    public void wtf(@NonNull Throwable e) {
        // Logs the throwable alone, with no prefix or message text.
        Log.wtf(tag, e);
    }
}
