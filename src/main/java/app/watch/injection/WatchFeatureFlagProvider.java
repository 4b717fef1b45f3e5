/*
 * Singleton Dagger factory whose get always returns true, the value from
 * WatchFeatureModule.provideWatchFeatureEnabled.
 */
package app.watch.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class WatchFeatureFlagProvider implements Factory<Boolean> {

    public static WatchFeatureFlagProvider getInstance() {
        return WatchFeatureFlagProvider.InstanceHolder.getInstance();
    }

    public static boolean isWatchFeatureEnabled() {
        return ViewModelModule.WatchFeatureModule.provideWatchFeatureEnabled();
    }

    @Override
    public Boolean get() {
        return isWatchFeatureEnabled();
    }

    /**
     * The holder class delays creating the single instance until getInstance first touches it, and
     * JVM class initialization makes that creation happen once.
     */
    private static final class InstanceHolder {
        private static final WatchFeatureFlagProvider instance = new WatchFeatureFlagProvider();
        
        static WatchFeatureFlagProvider getInstance() {
            return InstanceHolder.instance;
        }
    }
}
