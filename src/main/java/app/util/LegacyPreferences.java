package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

/** Shared preference helpers. */
@KeepForSdk
public class LegacyPreferences {

	/**
	 * Always throws: world-readable shared preferences should only be used by the apk.
	 *
	 * @param name name of shared preferences
	 */
	@Deprecated
	@KeepForSdk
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
