package app.watch.injection;

import as.e_2;
import as.h_2;
import as.w_2;
import as.x_2;

/**
 * Stateless, so one shared instance serves every caller; InstanceHolder creates it on the first
 * getInstance call.
 */
@e_2
@w_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@x_2
public final class WatchFeatureFlagProvider implements h_2<Boolean> {

    public static WatchFeatureFlagProvider getInstance() {
        return WatchFeatureFlagProvider.InstanceHolder.getInstance();
    }

    public static boolean isWatchFeatureEnabled() {
        return ViewModelModule.WatchFeatureModule.provideWatchFeatureEnabled();
    }

    @Override
    public Boolean get() {
        // Always true, taken from WatchFeatureModule.
        return isWatchFeatureEnabled();
    }

    private static final class InstanceHolder {
        private static final WatchFeatureFlagProvider instance = new WatchFeatureFlagProvider();
        
        static WatchFeatureFlagProvider getInstance() {
            return InstanceHolder.instance;
        }
    }
}
