/*
 * Memoizes one Glide cache key per package name in a process-wide concurrent map, built from the
 * app's version code. obtain checks the map and, on a miss, reads the PackageInfo, turns its
 * versionCode into a string and wraps it in an ObjectKey. When the package lookup fails, a random
 * UUID takes the version's place, and the map then keeps that one random key until clearCache
 * empties it.
 */
package app.glide.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.Nullable;

public final class AppVersionSignatures {
    private static final String TAG = "AppVersionSignature";
    private static final ConcurrentMap<String, Key> cache = new ConcurrentHashMap<>();

    private AppVersionSignatures() {
    }

    @Nullable
    private static PackageInfo getPackageInfo(@NonNull Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            String packageName = context.getPackageName();
            Log.e("AppVersionSignature", "Cannot resolve info for" + packageName, e);
            return null;
        }
    }

    @NonNull
    private static String getVersionString(@Nullable PackageInfo packageInfo) {
        // Example: versionCode 42 gives the string "42"; a null PackageInfo gives a new UUID on
        // every call, so two computations of the fallback never match.
        return packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
    }

    @NonNull
    public static Key obtain(@NonNull Context context) {
        String packageName = context.getPackageName();
        Key result = cache.get(packageName);
        if (result == null) {
            result = computeSignature(context);
            // Two threads that miss together both compute a key; putIfAbsent keeps whichever was
            // stored first and the other thread adopts it, so callers share one key even when the
            // UUID fallback made the two differ.
            Key alreadyComputed = cache.putIfAbsent(packageName, result);
            if (alreadyComputed != null) {
                result = alreadyComputed;
            }
        }

        return result;
    }

    @NonNull
    private static Key computeSignature(@NonNull Context context) {
        return new ObjectKey(getVersionString(getPackageInfo(context)));
    }

    @VisibleForTesting
    static void clearCache() {
        // After clearing, the next obtain recomputes the key, which for the fallback means a new
        // UUID.
        cache.clear();
    }
}
