/*
 * Builds the one app-wide ConcurrencyHelper from the playback wrapper, analytics tracker, player
 * and quality manager. The widget receiver and the service media controls both take this instance.
 */
package app.di.factories

import app.di5.ConcurrentPlaybackWrapper
import app.analytics4.AnalyticsTracker
import app.playback.ui.Player
import app.playback3.ConcurrencyHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import quality.QualityManager

@Module
@InstallIn(SingletonComponent::class)
object TrackModule {
    
    @Singleton
    @Provides
    fun provideConcurrencyHelper(
        wrapper: ConcurrentPlaybackWrapper,
        analyticsTracker: AnalyticsTracker,
        player: Player,
        qualityManager: QualityManager
    ): ConcurrencyHelper {
        return ConcurrencyHelper(wrapper, analyticsTracker, player, qualityManager)
    }
}
