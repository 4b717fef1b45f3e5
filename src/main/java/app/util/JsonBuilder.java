package app.util;

import androidx.annotation.NonNull;

import java.util.HashMap;

import sdk.Keep;

@Keep
public class JsonBuilder {
    @Keep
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
