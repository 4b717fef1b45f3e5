/*
 * Builds ViewModelFactory instances for the dependency graph from eight providers, one for each
 * constructor argument. The constructor and create only store the providers and do not resolve
 * them. Each get() call resolves all eight in the order of ViewModelFactory's constructor and
 * hands them to newInstance, which does the construction. newInstance can also be called directly
 * with instances that are already built, which skips the providers entirely.
 */
package app.brimerex;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.playback.ui.Player;

import app.util4.PlayContainerManager;

import app.util4.ConnectivityMonitor;

import app.preferences.BannerPreferences;

import app.home.HomeNavigator;

import app.home.SettingsGate;

import data.timesensitive.BrimeRexRepository;

import track.state.TrackStateProvider;

/**
 * Nothing is cached here, so two get() calls ask every provider twice and build two separate
 * ViewModelFactory objects. Whether the dependencies themselves are shared is up to the providers.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BrimeRexFactoryProvider implements Factory<ViewModelFactory> {
    /**
     * Several field names differ from the types they hold: promoBannerStorage holds
     * BannerPreferences, homeContentPolicy holds SettingsGate and playbackManager holds Player.
     * The argument order in get(), not these names, decides which ViewModelFactory parameter each
     * one feeds.
     */
    private final Provider<HomeNavigator> navigator;
    private final Provider<ConnectivityMonitor> connectivityMonitor;
    private final Provider<PlayContainerManager> playContainerManager;
    private final Provider<BannerPreferences> promoBannerStorage;
    private final Provider<SettingsGate> homeContentPolicy;
    private final Provider<BrimeRexRepository> brimeRexRepository;
    private final Provider<Player> playbackManager;
    private final Provider<TrackStateProvider> trackState;

    public BrimeRexFactoryProvider(Provider<HomeNavigator> navigatorProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<PlayContainerManager> playContainerManagerProvider, Provider<BannerPreferences> promoBannerStorageProvider, Provider<SettingsGate> homeContentPolicyProvider, Provider<BrimeRexRepository> brimeRexRepositoryProvider, Provider<Player> playbackManagerProvider, Provider<TrackStateProvider> trackStateProvider) {
        this.navigator = navigatorProvider;
        this.connectivityMonitor = connectivityMonitorProvider;
        this.playContainerManager = playContainerManagerProvider;
        this.promoBannerStorage = promoBannerStorageProvider;
        this.homeContentPolicy = homeContentPolicyProvider;
        this.brimeRexRepository = brimeRexRepositoryProvider;
        this.playbackManager = playbackManagerProvider;
        this.trackState = trackStateProvider;
    }

    /**
     * Static entry point that matches the constructor and adds no checks. A null provider is
     * stored as is and only fails once get() calls it.
     */
    public static BrimeRexFactoryProvider create(Provider<HomeNavigator> navigatorProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<PlayContainerManager> playContainerManagerProvider, Provider<BannerPreferences> promoBannerStorageProvider, Provider<SettingsGate> homeContentPolicyProvider, Provider<BrimeRexRepository> brimeRexRepositoryProvider, Provider<Player> playbackManagerProvider, Provider<TrackStateProvider> trackStateProvider) {
        return new BrimeRexFactoryProvider(navigatorProvider, connectivityMonitorProvider, playContainerManagerProvider, promoBannerStorageProvider, homeContentPolicyProvider, brimeRexRepositoryProvider, playbackManagerProvider, trackStateProvider);
    }

    public static ViewModelFactory newInstance(HomeNavigator navigator, ConnectivityMonitor connectivityMonitor, PlayContainerManager playContainerManager, BannerPreferences promoBannerStorage, SettingsGate homeContentPolicy, BrimeRexRepository brimeRexRepository, Player playbackManager, TrackStateProvider trackStateProvider) {
        return new ViewModelFactory(navigator, connectivityMonitor, playContainerManager, promoBannerStorage, homeContentPolicy, brimeRexRepository, playbackManager, trackStateProvider);
    }

    @Override
    public ViewModelFactory get() {
        // Providers are called left to right. If one throws, the ones after it are never asked and
        // no factory is returned.
        return newInstance(this.navigator.get(), this.connectivityMonitor.get(), this.playContainerManager.get(), this.promoBannerStorage.get(), this.homeContentPolicy.get(), this.brimeRexRepository.get(), this.playbackManager.get(), this.trackState.get());
    }
}
