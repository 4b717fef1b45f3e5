/*
 * Supplies app-wide singletons for casting and a readiness check that follows connectivity. Each
 * provider builds one object from its injected dependency, and the module itself keeps no state.
 */
package app.di.factories

import app.cast.CastConfig
import app.chromecast.ChromecastFragmentFactory
import com.google.android.exoplayer2.ext.cast.MediaItemConverter
import castutil.MediaJsonMapper
import cast.CastMediaItemConverter
import app.config5.ServerConfigHolder
import app.util4.ConnectivityMonitor
import app.playback.util.ReadyCheck
import androidx.mediarouter.app.MediaRouteDialogFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Dependency injection module for casting-related components.
 * Provides implementations for casting functionality.
 */
@Module
@InstallIn(SingletonComponent::class)
object AnalyticsModule {
    
    @Singleton
    @Provides
    fun provideCastConfig(serverConfigHolder: ServerConfigHolder): CastConfig {
        // The receiver id is read only once, at first injection, because the resulting CastConfig
        // is a singleton.
        return CastConfig(serverConfigHolder.serverConfig.receiverId)
    }

    @Singleton
    @Provides
    fun provideCastMediaItemConverter(
        mediaJsonMapper: MediaJsonMapper
    ): MediaItemConverter {
        // Binds the cast extension's MediaItemConverter interface to an implementation built on
        // the injected JSON mapper.
        return CastMediaItemConverter(mediaJsonMapper)
    }
    
    @Singleton
    @Provides
    fun provideFragmentFactory(): MediaRouteDialogFactory {
        // No inputs are needed, so the single dialog factory starts in its default state.
        return ChromecastFragmentFactory()
    }
    
    @Singleton
    @Provides
    fun provideReadyCheck(
        monitor: ConnectivityMonitor
    ): ReadyCheck {
        // This reads monitor.isOnline again on each isReady read rather than once at creation,
        // so the result follows connectivity changes.
        return object : ReadyCheck {
            override val isReady: Boolean
                get() = monitor.isOnline()
        }
    }
}
