package app.di.factories

import android.graphics.Bitmap
import androidx.core.net.toUri
import app.playback.ui.Player
import app.playback3.NavigationAvailability
import app.playback3.MediaBitmapLoader
import app.playback3.isLiveAudio
import app.media.session.ItemArtLoader
import app.util4.ConnectivityMonitor
import com.google.android.exoplayer2.MediaItem
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Singleton
import com.google.android.exoplayer2.analytics.AnalyticsListener
import quality.QualityManager
import android.content.Context
import app.api2.ContainerApi
import app.di.factory.ShowRepository
import app.di.factory.ShowRepositoryImpl
import app.download.LocalPlayListsController
import app.sorting.SortPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import purchase.PurchaseChecker
import renmefen.RenmeFenProvider
import subscription.SubscriptionProvider
import track.state.TrackStateProvider
import app.api2.SessionApi
import app.auth.AuthFlow
import app.playlist.DefaultRadioRepository
import okhttp3.OkHttpClient
import radioapi.RadioMetadataApi

@Module
@InstallIn(SingletonComponent::class)
object AudioFormatModule {
    
    @Singleton
    @Provides
    fun provideNavigationAvailability(
        player: Player,
        connectivityMonitor: ConnectivityMonitor
    ): NavigationAvailability {
        return NavigationAvailability(player, connectivityMonitor)
    }
    
    @IntoSet
    @Singleton
    @Provides
    fun provideEventTime(
        quality: QualityManager
    ): AnalyticsListener {
        // The injected QualityManager is added to the AnalyticsListener set as is, without being wrapped.
        return quality
    }
    
    @Singleton
    @Provides
    fun provideItemArtLoader(
        loader: MediaBitmapLoader
    ): ItemArtLoader {
        return object : ItemArtLoader {
            /**
             * Each loader owns one single-thread executor, so art loads are handed off one at a
             * time in request order.
             */
            val executor: ExecutorService = Executors.newSingleThreadExecutor()

            override fun loadArt(
                url: String,
                onLoaded: (Bitmap) -> Unit
            ) {
                // The callback's first argument is ignored, and only a loaded bitmap is passed on to
                // onLoaded.
                loader.load(url.toUri(), executor) { _, bitmap ->
                    bitmap?.let { onLoaded.invoke(it) }
                }
            }

            override fun canLoadArt(item: MediaItem): Boolean {
                // Only items whose type is live audio are eligible for art loading.
                return item.mediaMetadata.isLiveAudio()
            }
        }
    }

    /** One set of list sort orders for the app (the checked-in app/di7/DefaultSettingsFactory calls this). */
    @Singleton
    @Provides
    fun provideSortPreferences(): SortPreferences = SortPreferences()

    /** The show store behind show pages and downloads (the checked-in app/di7/CatalogManagerFactory calls this). */
    @Singleton
    @Provides
    fun provideShowRepository(
        @ApplicationContext context: Context,
        localPlayListsController: LocalPlayListsController,
        containerApi: ContainerApi,
        renmeFenProvider: RenmeFenProvider,
        trackStateProvider: TrackStateProvider,
        purchaseChecker: PurchaseChecker,
        subscriptionProvider: SubscriptionProvider
    ): ShowRepository = ShowRepositoryImpl(
        context, localPlayListsController, containerApi, renmeFenProvider, trackStateProvider, purchaseChecker, subscriptionProvider
    )

    /**
     * The live radio's stream and now-playing source (the checked-in app/di7/RadioApiFactory calls
     * this). The stream list is public, so the client carries no sign-in.
     */
    @Singleton
    @Provides
    fun provideSessionApi(
        @AuthFlow(AuthFlow.GrantType.Legacy) okHttpClient: OkHttpClient,
        radioService: RadioMetadataApi
    ): SessionApi = DefaultRadioRepository(okHttpClient, radioService)
}
