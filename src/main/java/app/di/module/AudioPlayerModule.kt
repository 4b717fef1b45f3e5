/*
 * Wires the service-scoped objects behind the automotive media browser. AutomotivePlaybackSession
 * is exposed as PlaybackControls. AutomotiveCategoriesProvider, MediaLoader, SuggestionsLoader and
 * the CategoryRepository set contributed in SourceModule are combined in DefaultOrganizer, which
 * is handed out as MediaBrowseSource. Because everything here is @ServiceScoped, each object is
 * created once per service instance and shared inside it, while the singletons it depends on
 * outlive it.
 */
package app.di.module

import android.content.Context
import app.analytics4.AnalyticsTracker
import app.api2.ContainerApi
import app.automotive.PlaybackControls
import automotive.DefaultOrganizer
import app.util4.ConnectivityMonitor
import app.playback.ui.Player
import app.preferences.UserPreferences
import subscription.SubscriptionProvider
import automotive.AutomotiveCategoriesProvider
import automotive.AutomotivePlaybackSession
import automotive.CategoryRepository
import app.media.browse.MediaBrowseSource
import automotive2.MediaLoader
import automotive2.SuggestionsLoader
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ServiceScoped
import renmefen.RenmeFenProvider
import radio.RadioManager

@Module
@InstallIn(ServiceComponent::class)
object AudioPlayerModule {

    /**
     * The session receives the app-wide PlaybackLifecycleManager built in StreamModule, so
     * automotive controls act on the same playback lifecycle as the rest of the app.
     */
    @Provides
    @ServiceScoped
    fun provideAudioSession(
        playbackLifecycleManager: app.playback.lifecycle.PlaybackLifecycleManager,
        analyticsTracker: AnalyticsTracker
    ): PlaybackControls = AutomotivePlaybackSession(playbackLifecycleManager, analyticsTracker)

    @Provides
    @ServiceScoped
    fun provideAudioService(
        @ApplicationContext context: Context,
        renmeFenProvider: RenmeFenProvider,
        connectivityMonitor: ConnectivityMonitor
    ): AutomotiveCategoriesProvider = AutomotiveCategoriesProvider(context, renmeFenProvider, connectivityMonitor)

    /**
     * MediaLoader gets the singleton MediaItemConverter from ContentModule. The same converter
     * instance therefore serves the automotive loader and any other injection point.
     */
    @Provides
    @ServiceScoped
    fun provideAudioQueue(
        showRepository: app.di.factory.ShowRepository,
        userDataApi: app.api2.UserDataApi,
        showsApi: api2.ShowsApi,
        subscriptionProvider: SubscriptionProvider,
        mediaItemConverter: app.playback3.MediaItemConverter
    ): MediaLoader = MediaLoader(
        showRepository,
        userDataApi,
        showsApi,
        subscriptionProvider,
        mediaItemConverter
    )

    @Provides
    @ServiceScoped
    fun provideAudioPlayer(
        @ApplicationContext context: Context,
        categoriesProvider: AutomotiveCategoriesProvider,
        categoryRepositories: Set<@JvmSuppressWildcards CategoryRepository>,
        suggestionsLoader: SuggestionsLoader,
        mediaLoader: MediaLoader,
        radioManager: RadioManager,
        player: Player,
        userPreferences: UserPreferences,
        connectivityMonitor: ConnectivityMonitor,
        containerApi: ContainerApi
    ): MediaBrowseSource = DefaultOrganizer(
        context,
        categoriesProvider,
        categoryRepositories,
        suggestionsLoader,
        mediaLoader,
        radioManager,
        player,
        userPreferences,
        connectivityMonitor,
        containerApi
    )

}
