package app.theme2;

import android.content.Context;
import android.content.res.loader.ResourcesLoader;

import androidx.annotation.RequiresApi;

import java.util.Map;

/**
 * Utilities for resource loading and API level checks.
 */
@RequiresApi(api = 30)
final class ResourceLoaderUtils {

    private ResourceLoaderUtils() {
    }

    /**
     * Applies resource loading to the given context.
     * Builds a ResourcesLoader and adds it to the context's resources.
     * 
     * @param context Target context
     * @param resourceOverrideMap Resource ID override map
     * @return true if loader was successfully applied, false otherwise
     */
    static boolean applyResourceLoader(Context context, Map<Integer, Integer> resourceOverrideMap) {
        // A null loader means nothing is added and the resources stay unchanged.
        final ResourcesLoader loader = ImageUploader.buildResourcesLoader(
                context, resourceOverrideMap
        );
        if (loader != null) {
            // This changes the context's Resources object, so anything sharing it sees the
            // overrides too.
            context.getResources().addLoaders(loader);
            return true;
        }
        return false;
    }

    /**
     * Checks whether the API level lies between 28 and 31, inclusive.
     */
    static boolean isSupportedApiLevel(int apiLevel) {
        // Both bounds are inclusive, and they are independent of the class's API 30 requirement.
        return 28 <= apiLevel && apiLevel <= 31;
    }
}
