package app.playback.track;

import app.cast.session.CastSessionManager;
import app.playback.queue2.RetryStateManager;
import app.playback.ui.Player;
import app.playback3.DefaultMqaUpdatesListener;
import app.playback3.NavigationAvailability;

import as.e_2;
import as.h_2;
import as.x_2;

import du.c_2;

import playback.wrapper.ActiveContainerProvider;
import playback.wrapper.PlaybackManagerWrapper;

import quality.QualityManager;

@e_2
@as.w_2
@x_2
public final class MiniPlayerViewModelFactory implements h_2<PlayerViewModelFactory> {
    private final c_2<Player> playbackManagerProvider;

    private final c_2<PlaybackManagerWrapper> playbackManagerWrapperProvider;

    private final c_2<ActiveContainerProvider> activeContainerProvider;

    private final c_2<NavigationAvailability> allowedActionsManagerProvider;

    private final c_2<DefaultMqaUpdatesListener> defaultMqaUpdatesListenerProvider;

    private final c_2<CastSessionManager> castSessionManagerProvider;

    private final c_2<RetryStateManager> retryStateManagerProvider;

    private final c_2<QualityManager> audioFormatDetectorProvider;

    /**
     * The eight dependencies are passed by position through the constructor, create and
     * newInstance. Each has a distinct type, so a reordering mistake fails to compile rather than
     * binding the wrong value.
     */
    public MiniPlayerViewModelFactory(c_2<Player> playbackManagerProvider,
                                      c_2<PlaybackManagerWrapper> playbackManagerWrapperProvider,
                                      c_2<ActiveContainerProvider> activeContainerProvider,
                                      c_2<NavigationAvailability> allowedActionsManagerProvider,
                                      c_2<DefaultMqaUpdatesListener> defaultMqaUpdatesListenerProvider,
                                      c_2<CastSessionManager> castSessionManagerProvider,
                                      c_2<RetryStateManager> retryStateManagerProvider,
                                      c_2<QualityManager> audioFormatDetectorProvider) {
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
     * Only stores the providers. No dependency is resolved until get().
     */
    public static MiniPlayerViewModelFactory create(c_2<Player> playbackManagerProvider,
                                                    c_2<PlaybackManagerWrapper> playbackManagerWrapperProvider,
                                                    c_2<ActiveContainerProvider> activeContainerProvider,
                                                    c_2<NavigationAvailability> allowedActionsManagerProvider,
                                                    c_2<DefaultMqaUpdatesListener> defaultMqaUpdatesListenerProvider,
                                                    c_2<CastSessionManager> castSessionManagerProvider,
                                                    c_2<RetryStateManager> retryStateManagerProvider,
                                                    c_2<QualityManager> audioFormatDetectorProvider) {
        return new MiniPlayerViewModelFactory(playbackManagerProvider, playbackManagerWrapperProvider, activeContainerProvider, allowedActionsManagerProvider, defaultMqaUpdatesListenerProvider, castSessionManagerProvider, retryStateManagerProvider, audioFormatDetectorProvider);
    }

    /**
     * Builds the factory from values already in hand, without going through providers.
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
        // Calls each of the eight providers once, in parameter order. If one get() throws, no
        // factory is returned.
        return newInstance(this.playbackManagerProvider.get(), this.playbackManagerWrapperProvider.get(), this.activeContainerProvider.get(), this.allowedActionsManagerProvider.get(), this.defaultMqaUpdatesListenerProvider.get(), this.castSessionManagerProvider.get(), this.retryStateManagerProvider.get(), this.audioFormatDetectorProvider.get());
    }
}
