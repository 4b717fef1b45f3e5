package app.di7

import app.analytics4.AnalyticsTracker
import android.content.Context
import catalog2.ShowCatalogService
import coroutines.AppCoroutineScope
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
import sharing.ShareRepository
import sharing.ShareService
import sharing.ShareUrlProvider

@Module
@InstallIn(ActivityComponent::class)
object ConfigModule {
    @Provides
    @ActivityScoped
    fun provideConfigRepository(urlShortener: PlaylistApi, shareRepository: ShowCatalogService): ShareUrlProvider {
        // ShareUrlProvider requests resolve to DefaultShareInfoProvider, built once per activity.
        return DefaultShareInfoProvider(urlShortener, shareRepository)
    }

    @Provides
    @ActivityScoped
    fun provideConfigStore(
        @ApplicationContext context: Context,
        infoProvider: ShareUrlProvider,
        resultListener: ShareImageLoader,
        imageSaver: ShareRepository,
        @PlaybackScope appCoroutineScope: AppCoroutineScope
    ): ShareService {
        // It is given the application context and the @PlaybackScope coroutine scope, never the
        // activity, so it keeps no activity reference through these arguments.
        return ShareService(context, infoProvider, resultListener, imageSaver, appCoroutineScope)
    }

    @Provides
    @ActivityScoped
    fun provideConfigFetcher(
        @ApplicationContext context: Context,
        analytics: AnalyticsTracker,
        rateListener: RateListener
    ): ShareImageLoader {
        // ShareImageLoader is implemented by TwitterShareInfoProvider. ShareService above receives
        // this instance.
        return TwitterShareInfoProvider(context, analytics, rateListener)
    }
}
