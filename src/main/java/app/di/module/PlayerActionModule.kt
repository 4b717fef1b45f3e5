/*
 * Gathers six existing singletons into Set<AudioTracker>, which StreamModule passes to
 * PlaybackLifecycleManager. Five of these providers return instances already built in
 * PlaybackModule or CatalogModule, so the set entries are those same objects rather than copies.
 * Registering another tracker means adding one more @IntoSet provider that returns the instance.
 */
package app.di.module

import app.playback.analytics.AmplitudeListener
import tracking.AudioTracker
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import javax.inject.Singleton
import playback.ux.IdleResetListener
import playback.ux.PauseOnForbiddenListener
import playback.ux.PlaybackRestorationListener
import quality.AudioFormatDetector
import recents.RecentlyPlayedListener

@InstallIn(SingletonComponent::class)
@Module
object PlayerActionModule {

    @IntoSet
    @Singleton
    @Provides
    fun provideActionA(amplitudeListener: AmplitudeListener): AudioTracker = amplitudeListener

    @IntoSet
    @Singleton
    @Provides
    fun provideActionB(audioFormatDetector: AudioFormatDetector): AudioTracker = audioFormatDetector

    @IntoSet
    @Singleton
    @Provides
    fun provideActionC(playbackRestorationListener: PlaybackRestorationListener): AudioTracker =
        playbackRestorationListener

    @IntoSet
    @Singleton
    @Provides
    fun provideActionD(recentlyPlayedListener: RecentlyPlayedListener): AudioTracker =
        recentlyPlayedListener

    @IntoSet
    @Singleton
    @Provides
    fun provideActionE(idleResetListener: IdleResetListener): AudioTracker = idleResetListener

    @IntoSet
    @Singleton
    @Provides
    fun provideActionF(pauseOnForbiddenListener: PauseOnForbiddenListener): AudioTracker =
        pauseOnForbiddenListener

}
