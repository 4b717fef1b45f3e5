/*
 * Builds VideoPlayerViewModel instances for ViewModelProvider from a Bundle passed through
 * PlaybackViewModelAssistedFactory and six dependencies injected by Dagger.
 */
package app.playback4

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cast.session.CastSessionManager
import app.media.MediaComparator
import app.playback.ui.Player
import app.playback.util.ReadyCheck
import app.video.strategy.LoaderStrategyGroup
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import net.bravatec.video.VideoPlayerViewModel

class PlaybackViewModelFactory @AssistedInject constructor(
    @Assisted private val args: Bundle,
    private val sessionRepository: Player,
    private val trackRepository: MediaComparator,
    private val playbackController: PlaybackController,
    private val downloadRepository: LoaderStrategyGroup,
    private val analyticsTracker: CastSessionManager,
    private val settingsRepository: ReadyCheck,
) : ViewModelProvider.Factory {
    /**
     * modelClass is never read. Only request VideoPlayerViewModel or one of its supertypes,
     * because the unchecked cast leaves any type mismatch to surface at the caller.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return VideoPlayerViewModel(
            args,
            sessionRepository,
            trackRepository,
            playbackController,
            downloadRepository,
            analyticsTracker,
            settingsRepository,
        ) as T
    }
}
