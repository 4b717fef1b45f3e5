/*
 * Builds LocalPlayListsController through ServiceModule.provideLocalPlayListsController. Its
 * inputs are streaming availability, the user stash, subscription state, download machinery
 * (factory, listener manager and helper), the track, playlist, show and user DAOs, user and
 * download preferences, a coroutine scope and connectivity. The constructor and create take the
 * providers in one fixed order, get() resolves them in that same order, and
 * providePlaybackController forwards them unchanged to the module. Adding, removing or reordering
 * a dependency therefore means editing the constructor, create, get() and
 * providePlaybackController together. The module's result is null-checked before it leaves the
 * factory.
 */
package app.di7;

import app.dao.PlaylistDao;
import app.dao.ShowDao;
import app.dao.TrackDao;
import app.dao.UserDao;
import app.download.DownloadHelper;
import app.download.LocalPlayListsController;
import app.download.ProviderAvailability;
import app.download.listener.DownloadListenerManager;
import app.di.DownloadManagerFactory;
import app.preferences.DownloadSettingsStorage;
import app.preferences.UserPreferences;
import subscription.SubscriptionProvider;
import app.util4.ConnectivityMonitor;
import app.playlist.UserStashRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlinx.coroutines.CoroutineScope;
import javax.inject.Provider;

/**
 * Supplies LocalPlayListsController from fourteen dependencies. The CoroutineScope is the
 * ApplicationScope-qualified one. CatalogManagerFactory and AvailabilityCheckerFactory both take
 * this binding as input.
 */
@DaggerGenerated
@QualifierMetadata("net.bravatec.livephish.di.playback.ApplicationScope")
@ScopeMetadata("javax.inject.Singleton")
public final class PlaybackControllerFactory implements Factory<LocalPlayListsController> {
    /**
     * ProviderAvailability instance, which the module receives as its userStreamingPermissions
     * argument.
     */
    private final Provider<ProviderAvailability> userStreamingPermissionsProvider;

    /**
     * UserStashRepository instance, passed as the second module argument.
     */
    private final Provider<UserStashRepository> userStashRepositoryProvider;

    private final Provider<SubscriptionProvider> subscriptionProvider;

    /**
     * DownloadManagerFactory instance from app.di, handed to the module like the other inputs.
     */
    private final Provider<DownloadManagerFactory> downloadManagerFactoryProvider;

    /**
     * DownloadListenerManager instance, passed alongside DownloadHelper as part of the download
     * inputs.
     */
    private final Provider<DownloadListenerManager> downloadListenerManagerProvider;

    private final Provider<DownloadHelper> downloadHelperProvider;

    /**
     * The four DAO providers for tracks, playlists, shows and users sit next to each other and
     * keep that order in get() and in the module call.
     */
    private final Provider<TrackDao> trackDaoProvider;

    private final Provider<PlaylistDao> playlistDaoProvider;

    private final Provider<ShowDao> showDaoProvider;

    private final Provider<UserDao> userDaoProvider;

    /**
     * UserPreferences instance, which the module receives as its userStorage argument.
     */
    private final Provider<UserPreferences> userStorageProvider;

    /**
     * CoroutineScope provider, which the module receives as its externalScope argument.
     */
    private final Provider<CoroutineScope> externalScopeProvider;

    /**
     * DownloadSettingsStorage instance, kept separate from the general UserPreferences above.
     */
    private final Provider<DownloadSettingsStorage> downloadSettingsStorageProvider;

    /**
     * ConnectivityMonitor instance, the last module argument.
     */
    private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

    /**
     * Stores providers only. No dependency is resolved and no DAO or scope is touched until get()
     * runs.
     */
    public PlaybackControllerFactory(Provider<ProviderAvailability> userStreamingPermissionsProvider, Provider<UserStashRepository> userStashRepositoryProvider, Provider<SubscriptionProvider> subscriptionProvider, Provider<DownloadManagerFactory> downloadManagerFactoryProvider, Provider<DownloadListenerManager> downloadListenerManagerProvider, Provider<DownloadHelper> downloadHelperProvider, Provider<TrackDao> trackDaoProvider, Provider<PlaylistDao> playlistDaoProvider, Provider<ShowDao> showDaoProvider, Provider<UserDao> userDaoProvider, Provider<UserPreferences> userStorageProvider, Provider<CoroutineScope> externalScopeProvider, Provider<DownloadSettingsStorage> downloadSettingsStorageProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider) {
        this.userStreamingPermissionsProvider = userStreamingPermissionsProvider;
        this.userStashRepositoryProvider = userStashRepositoryProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.downloadManagerFactoryProvider = downloadManagerFactoryProvider;
        this.downloadListenerManagerProvider = downloadListenerManagerProvider;
        this.downloadHelperProvider = downloadHelperProvider;
        this.trackDaoProvider = trackDaoProvider;
        this.playlistDaoProvider = playlistDaoProvider;
        this.showDaoProvider = showDaoProvider;
        this.userDaoProvider = userDaoProvider;
        this.userStorageProvider = userStorageProvider;
        this.externalScopeProvider = externalScopeProvider;
        this.downloadSettingsStorageProvider = downloadSettingsStorageProvider;
        this.connectivityMonitorProvider = connectivityMonitorProvider;
    }

    @Override
    public LocalPlayListsController get() {
        // Every provider is read on each call, in declaration order. Nothing is cached in this
        // class, so each call reaches the module again. If any provider throws, the module is
        // never called.
        return providePlaybackController(userStreamingPermissionsProvider.get(), userStashRepositoryProvider.get(), subscriptionProvider.get(), downloadManagerFactoryProvider.get(), downloadListenerManagerProvider.get(), downloadHelperProvider.get(), trackDaoProvider.get(), playlistDaoProvider.get(), showDaoProvider.get(), userDaoProvider.get(), userStorageProvider.get(), externalScopeProvider.get(), downloadSettingsStorageProvider.get(), connectivityMonitorProvider.get());
    }

    /**
     * The parameters are positional, but every provider type here is distinct, so the compiler
     * rejects a misordered call instead of silently miswiring it.
     */
    public static PlaybackControllerFactory create(
            Provider<ProviderAvailability> userStreamingPermissionsProvider,
            Provider<UserStashRepository> userStashRepositoryProvider,
            Provider<SubscriptionProvider> subscriptionProvider,
            Provider<DownloadManagerFactory> downloadManagerFactoryProvider,
            Provider<DownloadListenerManager> downloadListenerManagerProvider,
            Provider<DownloadHelper> downloadHelperProvider, Provider<TrackDao> trackDaoProvider,
            Provider<PlaylistDao> playlistDaoProvider, Provider<ShowDao> showDaoProvider,
            Provider<UserDao> userDaoProvider, Provider<UserPreferences> userStorageProvider,
            Provider<CoroutineScope> externalScopeProvider,
            Provider<DownloadSettingsStorage> downloadSettingsStorageProvider,
            Provider<ConnectivityMonitor> connectivityMonitorProvider) {
        return new PlaybackControllerFactory(userStreamingPermissionsProvider, userStashRepositoryProvider, subscriptionProvider, downloadManagerFactoryProvider, downloadListenerManagerProvider, downloadHelperProvider, trackDaoProvider, playlistDaoProvider, showDaoProvider, userDaoProvider, userStorageProvider, externalScopeProvider, downloadSettingsStorageProvider, connectivityMonitorProvider);
    }

    /**
     * Takes dependencies that are already resolved and passes them to the module in exactly the
     * order received.
     */
    public static LocalPlayListsController providePlaybackController(
            ProviderAvailability userStreamingPermissions,
            UserStashRepository userStashRepository,
            SubscriptionProvider subscriptionProvider,
            DownloadManagerFactory downloadManagerFactory,
            DownloadListenerManager downloadListenerManager,
            DownloadHelper downloadHelper,
            TrackDao trackDao,
            PlaylistDao playlistDao,
            ShowDao showDao,
            UserDao userDao,
            UserPreferences userStorage,
            CoroutineScope externalScope,
            DownloadSettingsStorage downloadSettingsStorage,
            ConnectivityMonitor connectivityMonitor) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideLocalPlayListsController(userStreamingPermissions, userStashRepository, subscriptionProvider, downloadManagerFactory, downloadListenerManager, downloadHelper, trackDao, playlistDao, showDao, userDao, userStorage, externalScope, downloadSettingsStorage, connectivityMonitor));
    }
}
