/*
 * Provides the three video loaders per activity and a LoaderStrategyGroup that picks one of them
 * per bundle. The selector takes the loaders as dagger.Lazy, so only the loader a bundle asks for
 * is constructed. Because each is activity-scoped, each is built at most once per activity.
 */
package app.di7

import android.content.Context
import app.api2.ContainerApi
import app.core.getParcelableCompat
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ActivityScoped
import logging.Logger
import app.playlist.DelegatingSource
import app.playlist.WebcastRepository
import app.preferences.UserPreferences
import shows.ShowService
import subscription.SubscriptionProvider
import video.player2.VideoContentType
import video.player2.VideoPlayerConfig
import app.video.load.LivestreamLoaderStrategy
import app.video.load.SvodLoader
import app.video.load.NugsTvLoader
import app.video.strategy.LoaderStrategyGroup

@Module
@InstallIn(ActivityComponent::class)
object VideoModule {
    @Provides
    @ActivityScoped
    fun provideVideoSession(
        configProvider: SubscriptionProvider,
        api: ContainerApi,
        livestreamRepository: WebcastRepository,
        shows: ShowService,
        preferences: UserPreferences
    ): LivestreamLoaderStrategy {
        // The same ContainerApi, ShowService, SubscriptionProvider and UserPreferences are also
        // used by SvodLoader below.
        return LivestreamLoaderStrategy(configProvider, api, livestreamRepository, shows, preferences)
    }

    @Provides
    @ActivityScoped
    fun provideVideoBundleLoader(
        @ApplicationContext context: Context,
        eventProvider: DelegatingSource
    ): NugsTvLoader {
        return NugsTvLoader(context, eventProvider)
    }

    @Provides
    @ActivityScoped
    fun provideVideoController(
        containerService: ContainerApi,
        showLoader: ShowService,
        configProvider: SubscriptionProvider,
        sessionProvider: UserPreferences
    ): SvodLoader {
        return SvodLoader(containerService, showLoader, configProvider, sessionProvider)
    }

    /**
     * Each call reads the config under "KEY_VIDEO_CONFIG" and maps its content type to a loader.
     * For example, a Webcast config returns the LivestreamLoaderStrategy, creating it on the first
     * such call.
     */
    @Provides
    @ActivityScoped
    fun provideVideoPlayerFactory(
        svodLoader: Lazy<SvodLoader>,
        livestreamProvider: Lazy<LivestreamLoaderStrategy>,
        tvProvider: Lazy<NugsTvLoader>
    ): LoaderStrategyGroup {
        // Picks the loader that matches the content type of the config stored in the bundle.
        return LoaderStrategyGroup { bundle ->
            val videoPlayerConfig = try {
                getParcelableCompat(bundle, "KEY_VIDEO_CONFIG", VideoPlayerConfig::class.java)
            } catch (e: Exception) {
                // The bundle is logged and the original exception is rethrown unchanged, so parse
                // failures still reach the caller.
                Logger.d("Can't parse video player config from bundle: $bundle")
                throw e
            } ?: throw IllegalArgumentException("Missing config")
            // Video maps to SvodLoader, Webcast to LivestreamLoaderStrategy, and Empty to
            // NugsTvLoader. A missing config never gets this far, because the elvis above throws
            // IllegalArgumentException("Missing config").
            when (videoPlayerConfig.videoContentType) {
                VideoContentType.Video -> svodLoader.get()
                VideoContentType.Webcast -> livestreamProvider.get()
                VideoContentType.Empty -> tvProvider.get()
            }
        }
    }
}
