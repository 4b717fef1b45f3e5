/*
 * Appends a HashMap to a StringBuilder as a flat JSON-style object of string values. Keys and
 * values are written as they are, without escaping, in the map's iteration order; an empty map
 * gives {}.
 */
package app.util;

import androidx.annotation.NonNull;

import java.util.HashMap;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public class JsonBuilder {
    @KeepForSdk
    public static void appendMap(@NonNull StringBuilder stringBuilder, @NonNull HashMap<String, String> map) {
        stringBuilder.append("{");
        boolean first = true;

        for (String key : map.keySet()) {
            if (!first) {
                stringBuilder.append(",");
            }
            String value = map.get(key);
            stringBuilder.append("\"");
            stringBuilder.append(key);
            stringBuilder.append("\":");
            // A null value is written as an unquoted null rather than a quoted string.
            if (value == null) {
                stringBuilder.append("null");
            } else {
                stringBuilder.append("\"");
                stringBuilder.append(value);
                stringBuilder.append("\"");
            }
            first = false;
        }
        stringBuilder.append("}");
    }
}
