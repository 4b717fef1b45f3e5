package app.playback.inject;

import androidx.media2.common.SessionPlayer;
import androidx.media2.session.MediaLibraryService;

import as.k_2;
import as.w_2;

import d6.j1_2;

import metadata.live.LiveMetadataManager;

import app.androidauto.AndroidAutoSessionTracker;

import app.media.session.ArtFallbackPlayerCallback;
import app.media.session.MediaSessionPlayerListener;
import app.media.session.SessionPatchingCallback;

import app.playback.cast.LocalPlayer;

import app.playback.notification.MediaButtonHandler;

import playback.transfer.PlaybackTransferManager;

import app.playback.ui.Player;

import app.playback2.CompositePlaybackListener;

import net.bravatec.playback2.session.PlaybackService;

/**
 * Sets each injected field of PlaybackService from its own provider, one provider per field,
 * seventeen in all.
 */
@as.e_2
@w_2("javax.inject.Named")
public final class PlaybackServiceMembersInjector implements tq.g_2<PlaybackService> {
    /**
     * Providers are stored rather than values, so nothing is resolved until injectMembers runs.
     */
    private final du.c_2<LocalPlayer> localPlayerProvider;

    /**
     * This and the next provider share the type SessionPlayer; only the "local" and "remote"
     * values on their inject methods tell them apart.
     */
    private final du.c_2<SessionPlayer> localSessionPlayerProvider;

    private final du.c_2<SessionPlayer> remoteSessionPlayerProvider;

    private final du.c_2<MediaSessionAccessManager> mediaSessionAccessManagerProvider;

    private final du.c_2<PlaybackTransferManager> playbackTransferManagerProvider;

    private final du.c_2<com.google.android.exoplayer2.ui.PlayerNotificationManager> playerNotificationManagerProvider;

    private final du.c_2<LiveMetadataManager> defaultLiveMetadataManagerProvider;

    private final du.c_2<MediaSessionPlayerListener> metadataListenerProvider;

    private final du.c_2<MediaLibraryService.MediaLibrarySession> sessionProvider;

    private final du.c_2<PlaybackTransferManager.TransferListener> playbackTransferListenerProvider;

    private final du.c_2<Player> playbackManagerProvider;

    private final du.c_2<MediaButtonHandler> mediaButtonHandlerProvider;

    private final du.c_2<CompositePlaybackListener> compositePlaybackListenerProvider;

    private final du.c_2<AndroidAutoSessionTracker> carConnectionStatusTrackerProvider;

    private final du.c_2<SessionPatchingCallback> sessionPatchingCallbackProvider;

    private final du.c_2<ArtFallbackPlayerCallback> artworkPatchingCallbackProvider;

    private final du.c_2<j1_2> mediaRouterProvider;

    /**
     * Arguments are assigned by position; the two SessionPlayer providers are adjacent and of the
     * same type, so swapping them still compiles.
     */
    public PlaybackServiceMembersInjector(du.c_2<LocalPlayer> localPlayerProvider,
            du.c_2<SessionPlayer> localSessionPlayerProvider,
            du.c_2<SessionPlayer> remoteSessionPlayerProvider,
            du.c_2<MediaSessionAccessManager> mediaSessionAccessManagerProvider,
            du.c_2<PlaybackTransferManager> playbackTransferManagerProvider,
            du.c_2<com.google.android.exoplayer2.ui.PlayerNotificationManager> playerNotificationManagerProvider,
            du.c_2<LiveMetadataManager> defaultLiveMetadataManagerProvider,
            du.c_2<MediaSessionPlayerListener> metadataListenerProvider,
            du.c_2<MediaLibraryService.MediaLibrarySession> sessionProvider,
            du.c_2<PlaybackTransferManager.TransferListener> playbackTransferListenerProvider,
            du.c_2<Player> playbackManagerProvider,
            du.c_2<MediaButtonHandler> mediaButtonHandlerProvider,
            du.c_2<CompositePlaybackListener> compositePlaybackListenerProvider,
            du.c_2<AndroidAutoSessionTracker> carConnectionStatusTrackerProvider,
            du.c_2<SessionPatchingCallback> sessionPatchingCallbackProvider,
            du.c_2<ArtFallbackPlayerCallback> artworkPatchingCallbackProvider,
            du.c_2<j1_2> mediaRouterProvider) {
        this.localPlayerProvider = localPlayerProvider;
        this.localSessionPlayerProvider = localSessionPlayerProvider;
        this.remoteSessionPlayerProvider = remoteSessionPlayerProvider;
        this.mediaSessionAccessManagerProvider = mediaSessionAccessManagerProvider;
        this.playbackTransferManagerProvider = playbackTransferManagerProvider;
        this.playerNotificationManagerProvider = playerNotificationManagerProvider;
        this.defaultLiveMetadataManagerProvider = defaultLiveMetadataManagerProvider;
        this.metadataListenerProvider = metadataListenerProvider;
        this.sessionProvider = sessionProvider;
        this.playbackTransferListenerProvider = playbackTransferListenerProvider;
        this.playbackManagerProvider = playbackManagerProvider;
        this.mediaButtonHandlerProvider = mediaButtonHandlerProvider;
        this.compositePlaybackListenerProvider = compositePlaybackListenerProvider;
        this.carConnectionStatusTrackerProvider = carConnectionStatusTrackerProvider;
        this.sessionPatchingCallbackProvider = sessionPatchingCallbackProvider;
        this.artworkPatchingCallbackProvider = artworkPatchingCallbackProvider;
        this.mediaRouterProvider = mediaRouterProvider;
    }

    /**
     * Takes the same providers in the same order as the constructor and only forwards them.
     */
    public static tq.g_2<PlaybackService> create(
            du.c_2<LocalPlayer> localPlayerProvider,
            du.c_2<SessionPlayer> localSessionPlayerProvider,
            du.c_2<SessionPlayer> remoteSessionPlayerProvider,
            du.c_2<MediaSessionAccessManager> mediaSessionAccessManagerProvider,
            du.c_2<PlaybackTransferManager> playbackTransferManagerProvider,
            du.c_2<com.google.android.exoplayer2.ui.PlayerNotificationManager> playerNotificationManagerProvider,
            du.c_2<LiveMetadataManager> defaultLiveMetadataManagerProvider,
            du.c_2<MediaSessionPlayerListener> metadataListenerProvider,
            du.c_2<MediaLibraryService.MediaLibrarySession> sessionProvider,
            du.c_2<PlaybackTransferManager.TransferListener> playbackTransferListenerProvider,
            du.c_2<Player> playbackManagerProvider,
            du.c_2<MediaButtonHandler> mediaButtonHandlerProvider,
            du.c_2<CompositePlaybackListener> compositePlaybackListenerProvider,
            du.c_2<AndroidAutoSessionTracker> carConnectionStatusTrackerProvider,
            du.c_2<SessionPatchingCallback> sessionPatchingCallbackProvider,
            du.c_2<ArtFallbackPlayerCallback> artworkPatchingCallbackProvider,
            du.c_2<j1_2> mediaRouterProvider) {
        // Forwards the arguments in declared order; any reordering here must match the
        // constructor.
        return new PlaybackServiceMembersInjector(localPlayerProvider, localSessionPlayerProvider, remoteSessionPlayerProvider,
                mediaSessionAccessManagerProvider, playbackTransferManagerProvider, playerNotificationManagerProvider, defaultLiveMetadataManagerProvider, metadataListenerProvider, sessionProvider, playbackTransferListenerProvider, playbackManagerProvider, mediaButtonHandlerProvider, compositePlaybackListenerProvider, carConnectionStatusTrackerProvider, sessionPatchingCallbackProvider, artworkPatchingCallbackProvider, mediaRouterProvider);
    }

    /**
     * Every field is set on each call, so calling it again overwrites all seventeen fields.
     */
    @Override
    public void injectMembers(PlaybackService instance) {
        // The fields receive the result of as.g_2.b on each provider, not the provider itself,
        // which is why field and provider types differ.
        injectLocalPlayer(instance, as.g_2.b(this.localPlayerProvider));
        injectLocalSessionPlayer(instance, as.g_2.b(this.localSessionPlayerProvider));
        injectRemoteSessionPlayer(instance, as.g_2.b(this.remoteSessionPlayerProvider));
        injectMediaSessionAccessManager(instance, as.g_2.b(this.mediaSessionAccessManagerProvider));
        injectPlaybackTransferManager(instance, as.g_2.b(this.playbackTransferManagerProvider));
        injectPlayerNotificationManager(instance, as.g_2.b(this.playerNotificationManagerProvider));
        injectDefaultLiveMetadataManager(instance, as.g_2.b(this.defaultLiveMetadataManagerProvider));
        injectMetadataListener(instance, as.g_2.b(this.metadataListenerProvider));
        injectSession(instance, as.g_2.b(this.sessionProvider));
        injectPlaybackTransferListener(instance, as.g_2.b(this.playbackTransferListenerProvider));
        injectPlaybackManager(instance, as.g_2.b(this.playbackManagerProvider));
        injectMediaButtonHandler(instance, as.g_2.b(this.mediaButtonHandlerProvider));
        injectCompositePlaybackListener(instance, as.g_2.b(this.compositePlaybackListenerProvider));
        injectCarConnectionStatusTracker(instance, as.g_2.b(this.carConnectionStatusTrackerProvider));
        injectSessionPatchingCallback(instance, as.g_2.b(this.sessionPatchingCallbackProvider));
        injectArtworkPatchingCallback(instance, as.g_2.b(this.artworkPatchingCallbackProvider));
        injectMediaRouter(instance, as.g_2.b(this.mediaRouterProvider));
    }

    /**
     * The string names the target field of PlaybackService; renaming that field means changing
     * this string too.
     */
    @k_2("net.bravatec.playback2.session.PlaybackService.localPlayer")
    public static void injectLocalPlayer(PlaybackService instance, tq.e_2<LocalPlayer> localPlayer) {
        // The service is in another package, so this direct assignment needs the field to stay
        // public.
        instance.localPlayer = localPlayer;
    }

    /**
     * The "local" value is the only difference from injectRemoteSessionPlayer, whose parameter
     * type is identical.
     */
    @k_2("net.bravatec.playback2.session.PlaybackService.localSessionPlayer")
    @du.b_2("local")
    public static void injectLocalSessionPlayer(PlaybackService instance,
            tq.e_2<SessionPlayer> localSessionPlayer) {
        instance.localSessionPlayer = localSessionPlayer;
    }

    /**
     * The "remote" value pairs this method with the remote SessionPlayer provider.
     */
    @k_2("net.bravatec.playback2.session.PlaybackService.remoteSessionPlayer")
    @du.b_2("remote")
    public static void injectRemoteSessionPlayer(PlaybackService instance,
            tq.e_2<SessionPlayer> remoteSessionPlayer) {
        instance.remoteSessionPlayer = remoteSessionPlayer;
    }

    @k_2("net.bravatec.playback2.session.PlaybackService.mediaSessionAccessManager")
    public static void injectMediaSessionAccessManager(PlaybackService instance,
            tq.e_2<MediaSessionAccessManager> mediaSessionAccessManager) {
        instance.mediaSessionAccessManager = mediaSessionAccessManager;
    }

    @k_2("net.bravatec.playback2.session.PlaybackService.playbackTransferManager")
    public static void injectPlaybackTransferManager(PlaybackService instance,
            tq.e_2<PlaybackTransferManager> playbackTransferManager) {
        instance.playbackTransferManager = playbackTransferManager;
    }

    @k_2("net.bravatec.playback2.session.PlaybackService.playerNotificationManager")
    public static void injectPlayerNotificationManager(PlaybackService instance,
            tq.e_2<com.google.android.exoplayer2.ui.PlayerNotificationManager> playerNotificationManager) {
        instance.playerNotificationManager = playerNotificationManager;
    }

    @k_2("net.bravatec.playback2.session.PlaybackService.defaultLiveMetadataManager")
    public static void injectDefaultLiveMetadataManager(PlaybackService instance,
            tq.e_2<LiveMetadataManager> defaultLiveMetadataManager) {
        instance.defaultLiveMetadataManager = defaultLiveMetadataManager;
    }

    @k_2("net.bravatec.playback2.session.PlaybackService.metadataListener")
    public static void injectMetadataListener(PlaybackService instance,
            tq.e_2<MediaSessionPlayerListener> metadataListener) {
        instance.metadataListener = metadataListener;
    }

    @k_2("net.bravatec.playback2.session.PlaybackService.session")
    public static void injectSession(PlaybackService instance,
            tq.e_2<MediaLibraryService.MediaLibrarySession> session) {
        instance.session = session;
    }

    @k_2("net.bravatec.playback2.session.PlaybackService.playbackTransferListener")
    public static void injectPlaybackTransferListener(PlaybackService instance,
            tq.e_2<PlaybackTransferManager.TransferListener> playbackTransferListener) {
        instance.playbackTransferListener = playbackTransferListener;
    }

    @k_2("net.bravatec.playback2.session.PlaybackService.playbackManager")
    public static void injectPlaybackManager(PlaybackService instance,
            tq.e_2<Player> playbackManager) {
        instance.playbackManager = playbackManager;
    }

    @k_2("net.bravatec.playback2.session.PlaybackService.mediaButtonHandler")
    public static void injectMediaButtonHandler(PlaybackService instance,
            tq.e_2<MediaButtonHandler> mediaButtonHandler) {
        instance.mediaButtonHandler = mediaButtonHandler;
    }

    @k_2("net.bravatec.playback2.session.PlaybackService.compositePlaybackListener")
    public static void injectCompositePlaybackListener(PlaybackService instance,
            tq.e_2<CompositePlaybackListener> compositePlaybackListener) {
        instance.compositePlaybackListener = compositePlaybackListener;
    }

    @k_2("net.bravatec.playback2.session.PlaybackService.carConnectionStatusTracker")
    public static void injectCarConnectionStatusTracker(PlaybackService instance,
            tq.e_2<AndroidAutoSessionTracker> carConnectionStatusTracker) {
        instance.carConnectionStatusTracker = carConnectionStatusTracker;
    }

    @k_2("net.bravatec.playback2.session.PlaybackService.sessionPatchingCallback")
    public static void injectSessionPatchingCallback(PlaybackService instance,
            tq.e_2<SessionPatchingCallback> sessionPatchingCallback) {
        instance.sessionPatchingCallback = sessionPatchingCallback;
    }

    @k_2("net.bravatec.playback2.session.PlaybackService.artworkPatchingCallback")
    public static void injectArtworkPatchingCallback(PlaybackService instance,
            tq.e_2<ArtFallbackPlayerCallback> artworkPatchingCallback) {
        instance.artworkPatchingCallback = artworkPatchingCallback;
    }

    @k_2("net.bravatec.playback2.session.PlaybackService.mediaRouter")
    public static void injectMediaRouter(PlaybackService instance, tq.e_2<j1_2> mediaRouter) {
        instance.mediaRouter = mediaRouter;
    }
}
