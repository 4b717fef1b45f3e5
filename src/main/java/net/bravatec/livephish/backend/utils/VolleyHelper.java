/*
 * Keeps one process-wide Volley request queue and a stored flag saying whether images should load.
 * init builds the queue over a DefaultHurlStack and reads the flag, defaulting to true. Call init
 * before getRequestQueue or clearCache.
 */
package net.bravatec.livephish.backend.utils;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import com.android.volley.toolbox.Volley;

public class VolleyHelper {
    /**
     * One string names both the preferences file and the boolean key inside it.
     */
    private static final String KEY = "VOLLEY_PREFS_KEY";
    private static boolean isImagesLoadingEnabled;
    private static RequestQueue sRequestQueue;

    /**
     * sRequestQueue is used here without a null check, so call this only after init.
     */
    public static void clearCache() {
        sRequestQueue.getCache().clear();
    }

    /**
     * The tag serves as the cache key, so only the entry stored under exactly that key is removed.
     */
    public static void clearCache(String tag) {
        sRequestQueue.getCache().remove(tag);
    }

    private VolleyHelper() {
    }

    /**
     * Does nothing before init.
     */
    public static void cancelAll(final Object tag) {
        if (sRequestQueue != null) {
            sRequestQueue.cancelAll(tag);
        }
    }

    public static void cancelAllRequests() {
        if (sRequestQueue != null) {
            // Filter that matches every request, so all are cancelled
            sRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return true;
                }
            });
        }
    }

    public static void enableImagesLoading(Context context, boolean enable) {
        // Mode 0 is private mode. commit writes synchronously, and the field copy lets reads skip
        // the preferences.
        context.getSharedPreferences(KEY, 0).edit().putBoolean(KEY, enable).commit();
        isImagesLoadingEnabled = enable;
    }

    public static RequestQueue getRequestQueue() {
        if (sRequestQueue != null) {
            return sRequestQueue;
        }
        throw new IllegalStateException("Not initialized");
    }

    public static void init(Context context) {
        sRequestQueue = Volley.newRequestQueue(context, new DefaultHurlStack(context));
        isImagesLoadingEnabled = context.getSharedPreferences(KEY, 0).getBoolean(KEY, true);
    }

    public static boolean isImagesLoadingEnabled() {
        return isImagesLoadingEnabled;
    }
}
