/*
 * Attaches resource-override loaders to a Context on API 30 and up, either on a new
 * ContextThemeWrapper or directly on the given Context. Each path reports whether
 * ResourceLoaderUtils managed to build a loader.
 */
package app.theme2;

import android.content.Context;
import android.content.res.Configuration;
import android.view.ContextThemeWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.Map;

import res.R;

/**
 * Loader strategy for Android 11+ (API 30), based on the ResourcesLoader API.
 */
@RequiresApi(api = 30)
class LoaderThemeWrapper implements LoaderStrategy {

    private LoaderThemeWrapper() {
        // Singleton
    }

    /**
     * Get the singleton instance of this loader strategy.
     */
    static LoaderStrategy getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    @NonNull
    public Context wrapWithResources(Context base, Map<Integer, Integer> resourceOverrideMap) {
        ContextThemeWrapper wrapped = new ContextThemeWrapper(base, R.style.ThemeOverlay_ResourcesLoader);
        // An override configuration, even an empty one, gives the wrapper its own Resources, so
        // the loader added next leaves base's Resources untouched. This must come before any use
        // of the wrapper's resources.
        wrapped.applyOverrideConfiguration(new Configuration());
        // With no loader built, the wrapper is dropped and base is returned unchanged.
        return ResourceLoaderUtils.applyResourceLoader(wrapped, resourceOverrideMap) ? wrapped : base;
    }

    @Override
    public boolean applyResourceLoaders(Context base, Map<Integer, Integer> resourceOverrideMap) {
        if (ResourceLoaderUtils.applyResourceLoader(base, resourceOverrideMap)) {
            ThemeApplier.applyThemeStyle(base, R.style.ThemeOverlay_ResourcesLoader);
            return true;
        }
        return false;
    }

    /**
     * Lazy holder for thread-safe singleton instantiation.
     */
    private static class InstanceHolder {
        private static final LoaderThemeWrapper INSTANCE = new LoaderThemeWrapper();
    }
}
