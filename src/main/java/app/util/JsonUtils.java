/*
 * Compares JSON values structurally and converts strings to and from JSON escape form. jsonEquals
 * recurses through JSONObject and JSONArray contents and falls back to equals for anything else.
 * escapeJson and unescapeJson share one regex-driven scheme. Each match picks a replacement, and
 * the StringBuffer is created only at the first match. An input with no matches is returned
 * without building a new string.
 */
package app.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@KeepForSdk
public final class JsonUtils {
    /**
     * Matches one character that needs escaping: backslash, quote, slash, or one of backspace,
     * form feed, newline, carriage return and tab.
     */
    private static final Pattern escapePattern = Pattern.compile("[\\\\\"/\b\f\n\r\t]");
    /**
     * Matches a backslash plus the next character; '.' doesn't match line terminators, so a
     * backslash before a newline is left alone.
     */
    private static final Pattern unescapePattern = Pattern.compile("\\\\.");

    private JsonUtils() {
    }

    @KeepForSdk
    public static boolean jsonEquals(@Nullable Object obj1, @Nullable Object obj2) {
        // Two nulls are equal; exactly one null is not.
        if (obj1 == null && obj2 == null) {
            return true;
        }

        if (obj1 == null || obj2 == null) {
            return false;
        }

        int i = 0;
        JSONObject object1;
        JSONObject object2;
        Iterator<String> keys;
        String key;
        if (obj1 instanceof JSONObject && obj2 instanceof JSONObject) {
            object1 = (JSONObject) obj1;
            object2 = (JSONObject) obj2;
            // Equal lengths plus every key of the first being present in the second means the key
            // sets are identical, so key order never matters.
            if (object1.length() != object2.length()) {
                return false;
            }

            keys = object1.keys();
            while (keys.hasNext()) {
                key = keys.next();
                if (!object2.has(key)) {
                    return false;
                }

                try {
                    Preconditions.checkNotNull(key);
                    if (!jsonEquals(object1.get(key), object2.get(key))) {
                        return false;
                    }
                } catch (JSONException e) {
                    return false;
                }
            }

            return true;
        } else if (obj1 instanceof JSONArray && obj2 instanceof JSONArray) {
            JSONArray array1 = (JSONArray) obj1;
            JSONArray array2 = (JSONArray) obj2;
            if (array1.length() != array2.length()) {
                return false;
            }

            // Arrays must match element by element in the same index order.
            for (i = 0; i < array1.length(); i++) {
                try {
                    if (!jsonEquals(array1.get(i), array2.get(i))) {
                        return false;
                    }
                } catch (JSONException e) {
                    return false;
                }
            }

            return true;
        } else {
            // Scalars use the first value's equals, so numbers of different boxed types, such as
            // Integer 1 and Long 1, compare unequal.
            return obj1.equals(obj2);
        }
    }

    @Nullable
    @KeepForSdk
    public static String escapeJson(@Nullable String input) {
        StringBuffer buffer;
        // Null and empty input are returned unchanged.
        if (!TextUtils.isEmpty(input)) {
            Matcher matcher = escapePattern.matcher(input);
            buffer = null;

            while (matcher.find()) {
                if (buffer == null) {
                    buffer = new StringBuffer();
                }

                switch (matcher.group().charAt(0)) {
                    case '\b':
                        // appendReplacement treats backslashes in the replacement as escapes, so
                        // each backslash wanted in the output is doubled; a tab, for example,
                        // becomes the two characters backslash and t.
                        matcher.appendReplacement(buffer, "\\\\b");
                        break;
                    case '\t':
                        matcher.appendReplacement(buffer, "\\\\t");
                        break;
                    case '\n':
                        matcher.appendReplacement(buffer, "\\\\n");
                        break;
                    case '\f':
                        matcher.appendReplacement(buffer, "\\\\f");
                        break;
                    case '\r':
                        matcher.appendReplacement(buffer, "\\\\r");
                        break;
                    case '\"':
                        matcher.appendReplacement(buffer, "\\\\\\\"");
                        break;
                    case '/':
                        matcher.appendReplacement(buffer, "\\\\/");
                        break;
                    case '\\':
                        matcher.appendReplacement(buffer, "\\\\\\\\");
                        break;
                    // Not reached, since the pattern only matches the cases above.
                    default:
                        break;
                }
            }

            if (buffer != null) {
                matcher.appendTail(buffer);
                return buffer.toString();
            } else {
                return input;
            }
        } else {
            return input;
        }
    }

    @NonNull
    @KeepForSdk
    public static String unescapeJson(@NonNull String input) {
        StringBuffer buffer;
        if (!TextUtils.isEmpty(input)) {
            // Matching runs on the result of ConnectivityModule.preprocess, so even when nothing
            // is unescaped the method returns that result, not the original input.
            String source = ConnectivityModule.preprocess(input);
            Matcher matcher = unescapePattern.matcher(source);
            buffer = null;

            // Matches don't overlap and run left to right: the text backslash, backslash, n
            // becomes one backslash followed by n, not a newline.
            while (matcher.find()) {
                if (buffer == null) {
                    buffer = new StringBuffer();
                }

                switch (matcher.group().charAt(1)) {
                    case '\"':
                        matcher.appendReplacement(buffer, "\"");
                        break;
                    case '/':
                        matcher.appendReplacement(buffer, "/");
                        break;
                    case '\\':
                        // The doubled replacement yields one literal backslash.
                        matcher.appendReplacement(buffer, "\\\\");
                        break;
                    case 'b':
                        matcher.appendReplacement(buffer, "\b");
                        break;
                    case 'f':
                        matcher.appendReplacement(buffer, "\f");
                        break;
                    case 'n':
                        matcher.appendReplacement(buffer, "\n");
                        break;
                    case 'r':
                        matcher.appendReplacement(buffer, "\r");
                        break;
                    case 't':
                        matcher.appendReplacement(buffer, "\t");
                        break;
                    default:
                        // Any other escaped character, such as the u of a Unicode escape, throws
                        // IllegalStateException.
                        throw new IllegalStateException("Found an escaped character that should never be.");
                }
            }

            if (buffer == null) {
                return source;
            }

            matcher.appendTail(buffer);
            return buffer.toString();
        } else {
            return input;
        }
    }
}
