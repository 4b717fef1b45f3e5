/*
 * A Dagger-injected ViewModelProvider.Factory that hands its eight injected dependencies to a new
 * MiniPlayerViewModel. The constructor passes them by position rather than by name, so their order
 * here must match MiniPlayerViewModel's parameter order.
 */
package app.playback.track

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cast.session.CastSessionManager
import app.playback.queue2.RetryStateManager
import app.playback.ui.Player
import app.playback3.DefaultMqaUpdatesListener
import app.playback3.NavigationAvailability
import javax.inject.Inject
import playback.wrapper.ActiveContainerProvider
import playback.wrapper.PlaybackManagerWrapper
import quality.QualityManager

class PlayerViewModelFactory @Inject constructor(
    private val repository: Player,
    private val playbackUseCase: PlaybackManagerWrapper,
    private val queueUseCase: ActiveContainerProvider,
    private val castUseCase: NavigationAvailability,
    private val downloadUseCase: DefaultMqaUpdatesListener,
    private val settingsRepository: CastSessionManager,
    private val analyticsUseCase: RetryStateManager,
    private val audioUseCase: QualityManager
) : ViewModelProvider.Factory {
    /**
     * modelClass is never read, so each call returns a new MiniPlayerViewModel cast unchecked to
     * T, and this factory serves only that ViewModel type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MiniPlayerViewModel(
            repository, playbackUseCase, queueUseCase, castUseCase, downloadUseCase, settingsRepository,
            analyticsUseCase, audioUseCase
        ) as T
    }
}
