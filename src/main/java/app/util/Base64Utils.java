package app.util;

import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import com.google.android.gms.common.annotation.KeepForSdk;

/** Base64 related utils. Null input gives null output. */
@KeepForSdk
public final class Base64Utils {

    /**
     * Decodes a String containing base64 encoded data into a byte array.
     *
     * @param str the base64 encoded data in a string.
     * @return A byte array containing the decoded data.
     */
    @KeepForSdk
    @NonNull
    public static byte[] decode(@NonNull String str) {
        // Null input returns null despite the annotation. DEFAULT accepts the standard alphabet,
        // and malformed input throws IllegalArgumentException.
        return str == null ? null : Base64.decode(str, Base64.DEFAULT);
    }

    /**
     * Decodes a String containing URL and filename safe base64 encoded data into a byte array. No line
     * breaks are allowed within the encoded data.
     *
     * @param str the base64 encoded data in a string.
     * @return A byte array containing the decoded data.
     */
    @KeepForSdk
    @NonNull
    public static byte[] decodeUrlSafe(@NonNull String str) {
        // URL_SAFE uses '-' and '_' in place of '+' and '/'. NO_WRAP means the input has no line
        // breaks.
        return str == null ? null : Base64.decode(str, Base64.URL_SAFE | Base64.NO_WRAP);
    }

    /**
     * Decodes a String containing URL and filename safe base64 encoded data into a byte array. No
     * line breaks are allowed within the encoded data. No padding is allowed.
     *
     * @param str the base64 encoded data in a string.
     * @return A byte array containing the decoded data.
     */
    @ResultIgnorabilityUnspecified
    @KeepForSdk
    @NonNull
    public static byte[] decodeUrlSafeNoPadding(@NonNull String str) {
        // Same alphabet as decodeUrlSafe; null input returns null.
        return str == null
                ? null
                : Base64.decode(str, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /**
     * Base64-encodes the given data and return the data in a String.
     *
     * @param input the data to encode.
     * @return the encoded data as a string.
     */
    @KeepForSdk
    @NonNull
    public static String encode(@NonNull byte[] input) {
        // DEFAULT pads with '=' and inserts line breaks, so the output may contain newlines.
        return input == null ? null : Base64.encodeToString(input, Base64.DEFAULT);
    }

    /**
     * Base64-encodes URL and filename safe data and return the data in a String.
     *
     * @param input the data to encode.
     * @return the encoded data as a string.
     */
    @KeepForSdk
    @NonNull
    public static String encodeUrlSafe(@NonNull byte[] input) {
        // No line breaks, but '=' padding is kept, so one zero byte encodes to "AA==".
        return input == null ? null : Base64.encodeToString(input, Base64.URL_SAFE | Base64.NO_WRAP);
    }

    /**
     * Base64-encodes URL and filename safe data and return the data in a String. No padding is
     * applied.
     *
     * @param input the data to encode.
     * @return the encoded data as a string.
     */
    @KeepForSdk
    @NonNull
    public static String encodeUrlSafeNoPadding(@NonNull byte[] input) {
        // Padding is dropped: one byte gives 2 characters and two bytes give 3, instead of 4 each.
        return input == null
                ? null
                : Base64.encodeToString(input, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
