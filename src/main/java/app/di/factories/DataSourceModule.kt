/*
 * Builds the ExoPlayer data source factory once per service component. The provider below is
 * resolved first, then wrapped in DataSourceFactoryHolder, which is what DataSource.Factory
 * injections receive.
 */
package app.di.factories

import android.content.Context
import app.di.DownloadManagerFactory
import app.playback.ui.Player
import app.playback.provider.DataSourceFactoryHolder
import app.playback.provider.DefaultDelegateProvider
import annotation.ScopedMarker
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ServiceScoped

@Module
@InstallIn(ServiceComponent::class)
object DataSourceModule {
    
    @Provides
    @ServiceScoped
    fun provideDataSourceFactory(
        provider: DataSourceFactoryHolder.DataSourceFactoryProvider
    ): com.google.android.exoplayer2.upstream.DataSource.Factory {
        // Both bindings are ServiceScoped, so within one service the holder and its provider are
        // single instances, and a new service gets new ones.
        return DataSourceFactoryHolder(provider)
    }
    
    @Provides
    @ServiceScoped
    fun provideDataSourceFactoryProvider(
        @ApplicationContext context: Context,
        @ScopedMarker scopedUserAgent: String,
        player: Player,
        downloadManagerFactory: DownloadManagerFactory
    ): DataSourceFactoryHolder.DataSourceFactoryProvider {
        // The arguments are passed by name, so the mapping of context and downloadManagerFactory
        // onto these parameters stays fixed even if the constructor order changes.
        return DefaultDelegateProvider(
            streamProvider = context,
            userAgent = scopedUserAgent,
            player = player,
            playlist = downloadManagerFactory
        )
    }
}
