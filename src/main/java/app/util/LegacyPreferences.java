package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import if_.a_2;

/** Shared preference helpers. */
@a_2
public class LegacyPreferences {

	/**
	 * Always throws: world-readable shared preferences should only be used by the apk.
	 *
	 * @param name name of shared preferences
	 */
	@Deprecated
	@a_2
	public static void rejectWorldReadable(@NonNull Context context,
			@NonNull SharedPreferences.Editor editor, @NonNull String name) {
        // Unconditional: context, editor and name are never read, so every caller reaches this
        // exception.
        throw new IllegalStateException("world-readable shared preferences should only be used by apk");
	}

	/**
	 * Only static members; no instances.
	 */
	private LegacyPreferences() {
	}
}
