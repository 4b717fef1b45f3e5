package app.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

import com.google.android.gms.common.annotation.KeepForSdk;
import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;
import androidx.annotation.Nullable;

/** String helper methods. */
@KeepForSdk
public class StringUtils {
	/**
	 * Returns null if the given string is empty.
	 *
	 * @param str String.
	 * @return String or null.
	 */
	@KeepForSdk
	@Nullable
	public static String emptyToNull(@Nullable String str) {
		// Only null and "" become null; " " is returned unchanged.
		return TextUtils.isEmpty(str) ? null : str;
	}

	/**
	 * Returns true if a string is a null value or is empty or contains only whitespace.
	 * Unlike {@link TextUtils#isEmpty(CharSequence)}, certain invisible characters not handled by
	 * {@link Character#isWhitespace(char)} such as soft hyphens, emojis,
	 * non-printable whitespace (U+200B), etc, will result to false (not blank).
	 *
	 * @param str String
	 * @return boolean
	 */
	@EnsuresNonNullIf(expression = "#1", result = false)
	@KeepForSdk
	public static boolean isBlank(@Nullable final String str) {
		// trim() strips only chars up to U+0020, so a string of spaces, tabs and newlines is blank
		// but U+200B alone is not.
		return str == null || str.trim().isEmpty();
	}

	// Utility classes should not be instantiated.
	private StringUtils() {
	}

	private static final Pattern placeholderPattern = Pattern.compile("\\$\\{(.*?)\\}");
}
