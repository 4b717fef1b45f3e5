/*
 * Holds app-wide singletons for audio quality and playback behaviour. One AudioFormatDetector is
 * built on the shared DefaultMqaUpdatesListener and is also returned for QualityManager, so both
 * types resolve to one object. The pause-on-forbidden, restoration and idle-reset listeners each
 * wrap the Player. PlayerActionModule later adds these listeners, with the detector, to the
 * AudioTracker set. ShuffleStrategy is fixed to ShuffleOnlyAfterCurrentStrategy.
 */
package app.di.module

import kotlinx.coroutines.CoroutineScope as AppCoroutineScope
import app.di.factories.PlaybackScope as ApplicationScope
import app.lifecycle.ActivityTracker
import app.playback.ui.Player
import app.playback3.DefaultMqaUpdatesListener
import app.queue2.QueueStateManager
import app.shuffle.ShuffleStrategy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import playback.ux.IdleResetListener
import playback.ux.PauseOnForbiddenListener
import playback.ux.PlaybackRestorationListener
import playback.ux.ShuffleOnlyAfterCurrentStrategy
import quality.AudioFormatDetector
import quality.QualityManager

@InstallIn(SingletonComponent::class)
@Module
object CatalogModule {

    @Singleton
    @Provides
    fun provideCatalogRepository(audioFormatDetector: AudioFormatDetector): QualityManager = audioFormatDetector

    @Singleton
    @Provides
    fun provideCatalogStore(mqaUpdatesListener: DefaultMqaUpdatesListener): AudioFormatDetector =
        AudioFormatDetector(mqaUpdatesListener)

    @Singleton
    @Provides
    fun provideCatalogCache(player: Player): PauseOnForbiddenListener =
        PauseOnForbiddenListener(player)

    /**
     * The scope parameter carries the PlaybackScope qualifier, imported under the alias
     * ApplicationScope. Without that qualifier, Dagger would look for an unqualified
     * CoroutineScope binding instead.
     */
    @Singleton
    @Provides
    fun provideCatalogService(
        player: Player,
        queueStateManager: QueueStateManager,
        activityTracker: ActivityTracker,
        @ApplicationScope appCoroutineScope: AppCoroutineScope
    ): PlaybackRestorationListener =
        PlaybackRestorationListener(player, queueStateManager, activityTracker, appCoroutineScope)

    @Singleton
    @Provides
    fun provideCatalogApi(player: Player): IdleResetListener = IdleResetListener(player)

    @Singleton
    @Provides
    fun provideCatalogClock(): ShuffleStrategy = ShuffleOnlyAfterCurrentStrategy()

}
