/*
 * Dagger factory that builds a PlayerViewModelFactory from eight injected dependencies. The
 * constructor and create only store the eight providers, and nothing is resolved until get runs.
 * get asks each provider for one value in the constructor's order and passes them positionally to
 * newInstance, which calls the PlayerViewModelFactory constructor. Because newInstance always uses
 * new, every get returns a fresh PlayerViewModelFactory; whether the dependencies inside it are
 * shared depends on each provider's own scope.
 */
package app.playback.track;

import app.cast.session.CastSessionManager;
import app.playback.queue2.RetryStateManager;
import app.playback.ui.Player;
import app.playback3.DefaultMqaUpdatesListener;
import app.playback3.NavigationAvailability;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import playback.wrapper.ActiveContainerProvider;
import playback.wrapper.PlaybackManagerWrapper;

import quality.QualityManager;

@DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class MiniPlayerViewModelFactory implements Factory<PlayerViewModelFactory> {
    /**
     * Providers are held rather than values so each dependency is resolved only when get runs, not
     * when this factory is built.
     */
    private final Provider<Player> playbackManagerProvider;

    private final Provider<PlaybackManagerWrapper> playbackManagerWrapperProvider;

    private final Provider<ActiveContainerProvider> activeContainerProvider;

    private final Provider<NavigationAvailability> allowedActionsManagerProvider;

    private final Provider<DefaultMqaUpdatesListener> defaultMqaUpdatesListenerProvider;

    private final Provider<CastSessionManager> castSessionManagerProvider;

    private final Provider<RetryStateManager> retryStateManagerProvider;

    /**
     * Supplies the QualityManager that reaches PlayerViewModelFactory as its last argument, named
     * audioFormatDetector there.
     */
    private final Provider<QualityManager> audioFormatDetectorProvider;

    public MiniPlayerViewModelFactory(Provider<Player> playbackManagerProvider,
                                      Provider<PlaybackManagerWrapper> playbackManagerWrapperProvider,
                                      Provider<ActiveContainerProvider> activeContainerProvider,
                                      Provider<NavigationAvailability> allowedActionsManagerProvider,
                                      Provider<DefaultMqaUpdatesListener> defaultMqaUpdatesListenerProvider,
                                      Provider<CastSessionManager> castSessionManagerProvider,
                                      Provider<RetryStateManager> retryStateManagerProvider,
                                      Provider<QualityManager> audioFormatDetectorProvider) {
        this.playbackManagerProvider = playbackManagerProvider;
        this.playbackManagerWrapperProvider = playbackManagerWrapperProvider;
        this.activeContainerProvider = activeContainerProvider;
        this.allowedActionsManagerProvider = allowedActionsManagerProvider;
        this.defaultMqaUpdatesListenerProvider = defaultMqaUpdatesListenerProvider;
        this.castSessionManagerProvider = castSessionManagerProvider;
        this.retryStateManagerProvider = retryStateManagerProvider;
        this.audioFormatDetectorProvider = audioFormatDetectorProvider;
    }

    /**
     * Static equivalent of the constructor; it takes the providers in the same order and stores
     * them without calling any of them.
     */
    public static MiniPlayerViewModelFactory create(Provider<Player> playbackManagerProvider,
                                                    Provider<PlaybackManagerWrapper> playbackManagerWrapperProvider,
                                                    Provider<ActiveContainerProvider> activeContainerProvider,
                                                    Provider<NavigationAvailability> allowedActionsManagerProvider,
                                                    Provider<DefaultMqaUpdatesListener> defaultMqaUpdatesListenerProvider,
                                                    Provider<CastSessionManager> castSessionManagerProvider,
                                                    Provider<RetryStateManager> retryStateManagerProvider,
                                                    Provider<QualityManager> audioFormatDetectorProvider) {
        return new MiniPlayerViewModelFactory(playbackManagerProvider, playbackManagerWrapperProvider, activeContainerProvider, allowedActionsManagerProvider, defaultMqaUpdatesListenerProvider, castSessionManagerProvider, retryStateManagerProvider, audioFormatDetectorProvider);
    }

    /**
     * Builds the result straight from resolved values, bypassing the providers; the arguments pass
     * through unchanged, so their order must match the PlayerViewModelFactory constructor.
     */
    public static PlayerViewModelFactory newInstance(Player playbackManager,
                                                     PlaybackManagerWrapper playbackManagerWrapper,
                                                     ActiveContainerProvider activeContainerProvider,
                                                     NavigationAvailability allowedActionsManager,
                                                     DefaultMqaUpdatesListener defaultMqaUpdatesListener,
                                                     CastSessionManager castSessionManager, RetryStateManager retryStateManager,
                                                     QualityManager audioFormatDetector) {
        return new PlayerViewModelFactory(playbackManager, playbackManagerWrapper, activeContainerProvider, allowedActionsManager, defaultMqaUpdatesListener, castSessionManager, retryStateManager, audioFormatDetector);
    }

    @Override
    public PlayerViewModelFactory get() {
        // Calls each provider's get exactly once per invocation, from playbackManagerProvider to
        // audioFormatDetectorProvider; a provider that throws aborts the call before any
        // PlayerViewModelFactory is created.
        return newInstance(this.playbackManagerProvider.get(), this.playbackManagerWrapperProvider.get(), this.activeContainerProvider.get(), this.allowedActionsManagerProvider.get(), this.defaultMqaUpdatesListenerProvider.get(), this.castSessionManagerProvider.get(), this.retryStateManagerProvider.get(), this.audioFormatDetectorProvider.get());
    }
}
