/*
 * Dagger factory that builds a SubscriptionViewModelFactory from four providers: PlaybackSettings,
 * AnalyticsTracker, DeviceScanner and PermissionRequester. get() queries every provider on each
 * call and passes the values to newInstance, so each call builds a new object. create only wraps
 * the providers, and newInstance builds directly from ready values without any provider.
 */
package ui.playback;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.analytics4.AnalyticsTracker;
import app.permission.PermissionRequester;
import app.preferences.PlaybackSettings;
import playback.remote.DeviceScanner;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlaybackViewModelFactoryFactory implements Factory<SubscriptionViewModelFactory> {

    private final Provider<PlaybackSettings> playbackSettingsStorageProvider;

    private final Provider<AnalyticsTracker> analyticsServiceProvider;

    private final Provider<DeviceScanner> sonyOptimizationManagerProvider;

    private final Provider<PermissionRequester> sonyPermissionsManagerProvider;

    public PlaybackViewModelFactoryFactory(
            Provider<PlaybackSettings> playbackSettingsStorageProvider,
            Provider<AnalyticsTracker> analyticsServiceProvider,
            Provider<DeviceScanner> sonyOptimizationManagerProvider,
            Provider<PermissionRequester> sonyPermissionsManagerProvider) {
        this.playbackSettingsStorageProvider = playbackSettingsStorageProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.sonyOptimizationManagerProvider = sonyOptimizationManagerProvider;
        this.sonyPermissionsManagerProvider = sonyPermissionsManagerProvider;
    }

    @Override
    public SubscriptionViewModelFactory get() {
        // Each provider is queried once per call, in constructor order, before construction.
        return newInstance(playbackSettingsStorageProvider.get(), analyticsServiceProvider.get(), sonyOptimizationManagerProvider.get(), sonyPermissionsManagerProvider.get());
    }

    public static PlaybackViewModelFactoryFactory create(
            Provider<PlaybackSettings> playbackSettingsStorageProvider,
            Provider<AnalyticsTracker> analyticsServiceProvider,
            Provider<DeviceScanner> sonyOptimizationManagerProvider,
            Provider<PermissionRequester> sonyPermissionsManagerProvider) {
        return new PlaybackViewModelFactoryFactory(playbackSettingsStorageProvider, analyticsServiceProvider, sonyOptimizationManagerProvider, sonyPermissionsManagerProvider);
    }

    public static SubscriptionViewModelFactory newInstance(PlaybackSettings playbackSettingsStorage,
                                                           AnalyticsTracker analyticsService, DeviceScanner sonyOptimizationManager,
                                                           PermissionRequester sonyPermissionsManager) {
        // The arguments reach the constructor in the order they were received.
        return new SubscriptionViewModelFactory(playbackSettingsStorage, analyticsService, sonyOptimizationManager, sonyPermissionsManager);
    }
}
