/*
 * Hands out one shared PackageInfoHelper per process. The static getInstance delegates to a single
 * provider instance, and its synchronized getOrCreateHelper builds the helper on the first call
 * and returns that same object on every later call.
 */
package app.permissions;

import android.content.Context;

import androidx.annotation.NonNull;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.Nullable;

import androidx.annotation.Keep;

@Keep
public class PackageHelperProvider {
    private static final PackageHelperProvider instance = new PackageHelperProvider();
    @Nullable private PackageInfoHelper helper = null;

    @NonNull
    @Keep
    public static PackageInfoHelper getInstance(@NonNull Context context) {
        return instance.getOrCreateHelper(context);
    }

    @VisibleForTesting
    @NonNull
    public final synchronized PackageInfoHelper getOrCreateHelper(@NonNull Context context) {
        // Only the first call's context is used; later calls get the existing helper whatever
        // context they pass.
        if (helper == null) {
            // Falls back to the passed context when getApplicationContext returns null, so the
            // helper is never built from null.
            final Context appContext =
                    context.getApplicationContext() != null
                            ? context.getApplicationContext() : context;

            helper = new PackageInfoHelper(appContext);
        }

        return helper;
    }
}
