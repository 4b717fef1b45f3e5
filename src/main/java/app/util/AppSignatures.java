package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.ShowFirstParty;
import app.permissions.PackageHelperProvider;
import com.google.android.gms.common.annotation.KeepForSdk;
import androidx.annotation.Nullable;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Utility methods related to application signatures. */
@KeepForSdk
@ShowFirstParty
public class AppSignatures {

	private static volatile int cachedIndex = -1;

	/**
	 * Returns the SHA1 hash of the signing certificate of the given package, or null if the
	 * package does not have exactly one signature.
	 */
	@Deprecated
	@KeepForSdk
	@Nullable
	public static byte[] getSignatureSha1(@NonNull Context context,
			@NonNull String packageName) throws PackageManager.NameNotFoundException {
		PackageInfo packageInfo = PackageHelperProvider.getInstance(context).getPackageInfo(packageName,
				PackageManager.GET_SIGNATURES);

		byte[] hash = null;
		// Only check a single signature key.
		if (packageInfo.signatures != null && packageInfo.signatures.length == 1) {
			MessageDigest raw = getMessageDigest("SHA1");
			if (raw != null) {
				// Hashes the encoded certificate bytes; a SHA-1 digest is 20 bytes.
				hash = raw.digest(packageInfo.signatures[0].toByteArray());
			}
		}
		return hash;
	}

	@Nullable
	public static MessageDigest getMessageDigest(@NonNull String alg) {
		MessageDigest digest = null;
		// Makes up to two attempts and returns null, not an exception, when both fail, so callers
		// must check for null.
		for (int i = 0; i < 2; i++) {
			try {
				digest = MessageDigest.getInstance(alg);
				if (digest != null) {
					break;
				}
			} catch (NoSuchAlgorithmException ignored) {
				// continue.
			}
		}
		return digest;
	}

}
