/*
 * Wires up sharing for an activity. DefaultShareInfoProvider supplies share info from the playlist
 * API and the show catalog. ShareService then combines that provider with the result listener, an
 * image loader and a coroutine scope. All three are activity-scoped, so within one activity
 * ShareService gets the same provider and listener instances that other injection sites receive.
 */
package app.di7

import app.analytics4.AnalyticsTracker
import android.content.Context
import catalog2.ShowCatalogService
import kotlinx.coroutines.CoroutineScope
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ActivityScoped
import app.di.factories.PlaybackScope
import app.rateapp.RateListener
import playlists.PlaylistApi
import net.bravatec.sharing.DefaultShareInfoProvider
import net.bravatec.sharing.TwitterShareInfoProvider
import sharing.ShareImageLoader
import sharing.ShareResultListener
import sharing.ShareService
import sharing.ShareUrlProvider

@Module
@InstallIn(ActivityComponent::class)
object ConfigModule {
    @Provides
    @ActivityScoped
    fun provideConfigRepository(urlShortener: PlaylistApi, shareRepository: ShowCatalogService): ShareUrlProvider {
        return DefaultShareInfoProvider(urlShortener, shareRepository)
    }

    @Provides
    @ActivityScoped
    fun provideConfigStore(
        @ApplicationContext context: Context,
        infoProvider: ShareUrlProvider,
        resultListener: ShareResultListener,
        imageSaver: ShareImageLoader,
        @PlaybackScope appCoroutineScope: CoroutineScope
    ): ShareService {
        // The CoroutineScope comes from the @PlaybackScope-qualified binding, not from this
        // activity component. Swapping the qualifier would change which scope ShareService
        // launches its work in.
        return ShareService(context, infoProvider, resultListener, imageSaver, appCoroutineScope)
    }

    @Provides
    @ActivityScoped
    fun provideConfigFetcher(
        @ApplicationContext context: Context,
        analytics: AnalyticsTracker,
        rateListener: RateListener
    ): ShareResultListener {
        // ShareResultListener is implemented by TwitterShareInfoProvider. ShareService above receives
        // this instance.
        return TwitterShareInfoProvider(context, analytics, rateListener)
    }
}
