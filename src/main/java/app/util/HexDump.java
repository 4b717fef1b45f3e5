/*
 * Formats a byte range as text lines of 16 hex bytes, each led by a hex offset, with an optional
 * column of printable ASCII after the bytes. One loop emits one byte per pass. A per-line counter
 * decides when to write the offset, the mid-line dash separator, the ASCII column and the newline.
 */
package app.util;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public final class HexDump {
    @ResultIgnorabilityUnspecified
    @KeepForSdk
    @Nullable
    public static String hexDump(@NonNull byte[] buff, int start, int length, boolean withAscii) {
        // Returns null for a null or empty array, a negative start, a non-positive length, or a
        // range past the array end.
        if (buff == null || buff.length == 0 || start < 0 || length <= 0 || start + length > buff.length) {
            return null;
        }
        // Capacity is a fixed per-line width times the line count rounded up, e.g. 20 bytes give
        // (20 + 15) / 16 = 2 lines.
        StringBuilder builder = new StringBuilder(((withAscii ? 75 : 57) * ((length + 15) / 16)));
        int groups = 0;
        int lineStartIndex = 0;
        int uiCountRemaining = length;
        int uiByteStartIndex = start;
        // 16 bytes per line, each line prefixed with its offset
        while (uiCountRemaining > 0) {
            int c;
            if (groups == 0) {
                String key;
                lineStartIndex = uiByteStartIndex;
                // The printed offset is the absolute array index, padded to at least four hex
                // digits, or eight when length reaches 65536.
                if (length < 65536) {
                    key = "%04X:";
                } else {
                    key = "%08X:";
                }
                builder.append(String.format(key, new Object[]{Integer.valueOf(uiByteStartIndex)}));
            } else if (groups == 8) {
                builder.append(" -");
            }
            int i = uiByteStartIndex + 1;
            builder.append(String.format(" %02X", new Object[]{Integer.valueOf(buff[uiByteStartIndex] & 0xff)}));
            uiCountRemaining--;
            groups++;
            if (withAscii && (groups == 16 || uiCountRemaining == 0)) {
                // Pad a short last line so the ASCII column lines up.
                c = 16 - groups;
                if (c > 0) {
                    for (int k = 0; k < c; k++) {
                        builder.append("   ");
                    }
                }
                // With 20 bytes the second line holds 4: 12 empty slots get three spaces each, and
                // two more spaces stand in for the absent dash separator.
                if (c >= 8) {
                    builder.append("  ");
                }
                builder.append("  ");
                for (c = 0; c < groups; c++) {
                    // Bytes 0x80 to 0xFF sign-extend to chars above '~', so they print as '.' just
                    // like control bytes.
                    char ch = (char) buff[lineStartIndex + c];
                    if (ch < ' ' || ch > '~') {
                        ch = '.';
                    }
                    builder.append(ch);
                }
            }
            if (groups == 16 || uiCountRemaining == 0) {
                builder.append('\n');
                groups = 0;
            }
            uiByteStartIndex = i;
        }
        return builder.toString();
    }
}
