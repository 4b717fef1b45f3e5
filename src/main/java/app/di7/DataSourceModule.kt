/*
 * Exposes an app-wide SdCardStateListenerManager and an ExoPlayer DataSource.Factory qualified as
 * "upstream". That factory builds a SwitchingDataSource from the application context, the
 * encryption config and the @ScopedMarker user agent.
 */
package app.di7

import android.content.Context
import com.google.android.exoplayer2.upstream.DataSource
import app.di.EncryptionConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import app.playback.provider.SwitchingDataSource
import javax.inject.Singleton
import annotations.Labeled
import annotation.ScopedMarker
import app.alviria.SdCardStateListenerManager

@Module
@InstallIn(SingletonComponent::class)
object DataSourceModule {
    @Provides
    @Singleton
    fun provideTrackSelector(): SdCardStateListenerManager {
        return SdCardStateListenerManager()
    }

    @Provides
    @Singleton
    @Labeled("upstream")
    fun provideUpstreamFactory(
        @ApplicationContext context: Context,
        encryptionConfig: EncryptionConfig,
        @ScopedMarker userAgent: String
    ): DataSource.Factory {
        fun createHttpUpstream(): DataSource {
            return SwitchingDataSource(context, encryptionConfig, userAgent)
        }

        // The factory is a singleton, but each createDataSource() call runs the local function and
        // returns a new SwitchingDataSource. The context, config and user agent are captured once,
        // when the factory is provided.
        return DataSource.Factory { createHttpUpstream() }
    }
}
