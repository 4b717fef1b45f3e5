package app.permissions;

import app.util.SdkLevels;

import android.content.Context;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import androidx.annotation.Keep;

@Keep
public class InstantAppDetector {
    @Nullable private static Boolean cachedInstantApp;
    // This detector is tied to a particular Context. Enforce the same Context is being used.
    private static Context appContext;

    /**
     * Determines whether the caller context is running as an Instant App.
     */
    @Keep
    public static synchronized boolean isInstantApp2(@NonNull Context context) {
        // Keying on the application context lets every context of one app share the cached answer.
        Context applicationContext = context.getApplicationContext();

        // The cached answer is reused only while the very same application context asks; any other
        // context recomputes it.
        if (appContext == null || appContext != applicationContext || cachedInstantApp == null) {
            cachedInstantApp = null;

            if (SdkLevels.isAtLeastApi26()) {
                cachedInstantApp =
                        applicationContext.getPackageManager().isInstantApp();
            } else {
                try {
                    // Before API 26 there is no platform query, so finding this runtime class
                    // through the caller's class loader counts as running as an Instant App.
                    context.getClassLoader().loadClass(
                            "com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    cachedInstantApp = true;
                } catch (ClassNotFoundException e) {
                    cachedInstantApp = false;
                }
            }
            // Recorded only after a value is computed.
            appContext = applicationContext;
        }

        return cachedInstantApp;
    }
}
