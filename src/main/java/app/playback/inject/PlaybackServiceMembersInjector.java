/*
 * Supplies a PlaybackService instance with seventeen dependencies that are resolved only on
 * demand. The injector is built once from one Provider per dependency, either directly or through
 * create, and keeps those providers in final fields. injectMembers then wraps each provider in a
 * Dagger Lazy and hands it to a static setter that writes straight into the matching service
 * field. No dependency is built during injection: each Lazy calls its provider on the first get()
 * and returns the cached value on later calls.
 */
package app.playback.inject;

import androidx.media2.common.SessionPlayer;
import androidx.media2.session.MediaLibraryService;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import androidx.mediarouter.media.MediaRouter;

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
 * The qualifier metadata records that javax.inject.Named is used below, on the setters for the
 * local and remote SessionPlayer fields.
 */
@dagger.internal.DaggerGenerated
@QualifierMetadata("javax.inject.Named")
public final class PlaybackServiceMembersInjector implements dagger.MembersInjector<PlaybackService> {
    /**
     * Each provider field feeds the service field with the same stem. The provider is never called
     * here, only wrapped, so holding it costs nothing until the service asks for the value.
     */
    private final javax.inject.Provider<LocalPlayer> localPlayerProvider;

    /**
     * This provider and the next share the type SessionPlayer, and only their position in the
     * constructor tells them apart. Swapping the two arguments still compiles but gives the
     * service the wrong player.
     */
    private final javax.inject.Provider<SessionPlayer> localSessionPlayerProvider;

    private final javax.inject.Provider<SessionPlayer> remoteSessionPlayerProvider;

    private final javax.inject.Provider<MediaSessionAccessManager> mediaSessionAccessManagerProvider;

    private final javax.inject.Provider<PlaybackTransferManager> playbackTransferManagerProvider;

    private final javax.inject.Provider<com.google.android.exoplayer2.ui.PlayerNotificationManager> playerNotificationManagerProvider;

    private final javax.inject.Provider<LiveMetadataManager> defaultLiveMetadataManagerProvider;

    private final javax.inject.Provider<MediaSessionPlayerListener> metadataListenerProvider;

    /**
     * The session is supplied through the same lazy path as the others, so the session object is
     * not built until the service first reads it through its Lazy.
     */
    private final javax.inject.Provider<MediaLibraryService.MediaLibrarySession> sessionProvider;

    private final javax.inject.Provider<PlaybackTransferManager.TransferListener> playbackTransferListenerProvider;

    private final javax.inject.Provider<Player> playbackManagerProvider;

    private final javax.inject.Provider<MediaButtonHandler> mediaButtonHandlerProvider;

    private final javax.inject.Provider<CompositePlaybackListener> compositePlaybackListenerProvider;

    private final javax.inject.Provider<AndroidAutoSessionTracker> carConnectionStatusTrackerProvider;

    private final javax.inject.Provider<SessionPatchingCallback> sessionPatchingCallbackProvider;

    private final javax.inject.Provider<ArtFallbackPlayerCallback> artworkPatchingCallbackProvider;

    private final javax.inject.Provider<MediaRouter> mediaRouterProvider;

    /**
     * Parameters come in the same fixed order as the fields and as the calls in injectMembers. The
     * constructor only keeps references and does no null checks on any provider.
     */
    public PlaybackServiceMembersInjector(javax.inject.Provider<LocalPlayer> localPlayerProvider,
            javax.inject.Provider<SessionPlayer> localSessionPlayerProvider,
            javax.inject.Provider<SessionPlayer> remoteSessionPlayerProvider,
            javax.inject.Provider<MediaSessionAccessManager> mediaSessionAccessManagerProvider,
            javax.inject.Provider<PlaybackTransferManager> playbackTransferManagerProvider,
            javax.inject.Provider<com.google.android.exoplayer2.ui.PlayerNotificationManager> playerNotificationManagerProvider,
            javax.inject.Provider<LiveMetadataManager> defaultLiveMetadataManagerProvider,
            javax.inject.Provider<MediaSessionPlayerListener> metadataListenerProvider,
            javax.inject.Provider<MediaLibraryService.MediaLibrarySession> sessionProvider,
            javax.inject.Provider<PlaybackTransferManager.TransferListener> playbackTransferListenerProvider,
            javax.inject.Provider<Player> playbackManagerProvider,
            javax.inject.Provider<MediaButtonHandler> mediaButtonHandlerProvider,
            javax.inject.Provider<CompositePlaybackListener> compositePlaybackListenerProvider,
            javax.inject.Provider<AndroidAutoSessionTracker> carConnectionStatusTrackerProvider,
            javax.inject.Provider<SessionPatchingCallback> sessionPatchingCallbackProvider,
            javax.inject.Provider<ArtFallbackPlayerCallback> artworkPatchingCallbackProvider,
            javax.inject.Provider<MediaRouter> mediaRouterProvider) {
        // These are plain assignments in declaration order. The injector never replaces them
        // afterwards, so one injector can inject any number of service instances with the same
        // providers.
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
     * A static factory equivalent to the constructor, returned as the MembersInjector interface so
     * that callers depend only on injectMembers. Its argument order must match the constructor's
     * exactly, because the two SessionPlayer providers cannot be told apart by type.
     */
    public static dagger.MembersInjector<PlaybackService> create(
            javax.inject.Provider<LocalPlayer> localPlayerProvider,
            javax.inject.Provider<SessionPlayer> localSessionPlayerProvider,
            javax.inject.Provider<SessionPlayer> remoteSessionPlayerProvider,
            javax.inject.Provider<MediaSessionAccessManager> mediaSessionAccessManagerProvider,
            javax.inject.Provider<PlaybackTransferManager> playbackTransferManagerProvider,
            javax.inject.Provider<com.google.android.exoplayer2.ui.PlayerNotificationManager> playerNotificationManagerProvider,
            javax.inject.Provider<LiveMetadataManager> defaultLiveMetadataManagerProvider,
            javax.inject.Provider<MediaSessionPlayerListener> metadataListenerProvider,
            javax.inject.Provider<MediaLibraryService.MediaLibrarySession> sessionProvider,
            javax.inject.Provider<PlaybackTransferManager.TransferListener> playbackTransferListenerProvider,
            javax.inject.Provider<Player> playbackManagerProvider,
            javax.inject.Provider<MediaButtonHandler> mediaButtonHandlerProvider,
            javax.inject.Provider<CompositePlaybackListener> compositePlaybackListenerProvider,
            javax.inject.Provider<AndroidAutoSessionTracker> carConnectionStatusTrackerProvider,
            javax.inject.Provider<SessionPatchingCallback> sessionPatchingCallbackProvider,
            javax.inject.Provider<ArtFallbackPlayerCallback> artworkPatchingCallbackProvider,
            javax.inject.Provider<MediaRouter> mediaRouterProvider) {
        // Passes all seventeen providers through unchanged and in the same order.
        return new PlaybackServiceMembersInjector(localPlayerProvider, localSessionPlayerProvider, remoteSessionPlayerProvider,
                mediaSessionAccessManagerProvider, playbackTransferManagerProvider, playerNotificationManagerProvider, defaultLiveMetadataManagerProvider, metadataListenerProvider, sessionProvider, playbackTransferListenerProvider, playbackManagerProvider, mediaButtonHandlerProvider, compositePlaybackListenerProvider, carConnectionStatusTrackerProvider, sessionPatchingCallbackProvider, artworkPatchingCallbackProvider, mediaRouterProvider);
    }

    /**
     * Each call on a service instance builds fresh Lazy wrappers. Two services injected by the
     * same injector therefore keep separate cached values, unless the providers themselves return
     * shared objects.
     */
    @Override
    public void injectMembers(PlaybackService instance) {
        // The fields receive the result of dagger.internal.DoubleCheck.b on each provider, not the provider itself,
        // which is why field and provider types differ.
        injectLocalPlayer(instance, dagger.internal.DoubleCheck.lazy(this.localPlayerProvider));
        // The local and remote players go to separate fields even though both come from
        // SessionPlayer providers. Which one is which is fixed by the constructor argument order
        // noted on the fields.
        injectLocalSessionPlayer(instance, dagger.internal.DoubleCheck.lazy(this.localSessionPlayerProvider));
        injectRemoteSessionPlayer(instance, dagger.internal.DoubleCheck.lazy(this.remoteSessionPlayerProvider));
        injectMediaSessionAccessManager(instance, dagger.internal.DoubleCheck.lazy(this.mediaSessionAccessManagerProvider));
        injectPlaybackTransferManager(instance, dagger.internal.DoubleCheck.lazy(this.playbackTransferManagerProvider));
        injectPlayerNotificationManager(instance, dagger.internal.DoubleCheck.lazy(this.playerNotificationManagerProvider));
        injectDefaultLiveMetadataManager(instance, dagger.internal.DoubleCheck.lazy(this.defaultLiveMetadataManagerProvider));
        injectMetadataListener(instance, dagger.internal.DoubleCheck.lazy(this.metadataListenerProvider));
        // Like the others, the session's Lazy resolves on its first get(). Any work its provider
        // does to build the session runs at that moment, on the thread that calls get(), not
        // during injection.
        injectSession(instance, dagger.internal.DoubleCheck.lazy(this.sessionProvider));
        injectPlaybackTransferListener(instance, dagger.internal.DoubleCheck.lazy(this.playbackTransferListenerProvider));
        injectPlaybackManager(instance, dagger.internal.DoubleCheck.lazy(this.playbackManagerProvider));
        injectMediaButtonHandler(instance, dagger.internal.DoubleCheck.lazy(this.mediaButtonHandlerProvider));
        injectCompositePlaybackListener(instance, dagger.internal.DoubleCheck.lazy(this.compositePlaybackListenerProvider));
        injectCarConnectionStatusTracker(instance, dagger.internal.DoubleCheck.lazy(this.carConnectionStatusTrackerProvider));
        injectSessionPatchingCallback(instance, dagger.internal.DoubleCheck.lazy(this.sessionPatchingCallbackProvider));
        injectArtworkPatchingCallback(instance, dagger.internal.DoubleCheck.lazy(this.artworkPatchingCallbackProvider));
        // This is the last of the seventeen setter calls. The order of these calls has no effect
        // on the order in which dependencies are built, because none of them calls get().
        injectMediaRouter(instance, dagger.internal.DoubleCheck.lazy(this.mediaRouterProvider));
    }

    /**
     * Writes the field directly, so PlaybackService.localPlayer must be visible from this package.
     * The annotation names the same service field that the assignment sets, and any value already
     * in the field is replaced.
     */
    @InjectedFieldSignature("net.bravatec.playback2.session.PlaybackService.localPlayer")
    public static void injectLocalPlayer(PlaybackService instance, dagger.Lazy<LocalPlayer> localPlayer) {
        instance.localPlayer = localPlayer;
    }

    /**
     * The Named("local") qualifier marks which SessionPlayer binding this field expects. The
     * setter itself checks nothing and accepts any Lazy of SessionPlayer.
     */
    @InjectedFieldSignature("net.bravatec.playback2.session.PlaybackService.localSessionPlayer")
    @javax.inject.Named("local")
    public static void injectLocalSessionPlayer(PlaybackService instance,
            dagger.Lazy<SessionPlayer> localSessionPlayer) {
        instance.localSessionPlayer = localSessionPlayer;
    }

    /**
     * Works the same as the local setter, but for the remote player bound under Named("remote").
     */
    @InjectedFieldSignature("net.bravatec.playback2.session.PlaybackService.remoteSessionPlayer")
    @javax.inject.Named("remote")
    public static void injectRemoteSessionPlayer(PlaybackService instance,
            dagger.Lazy<SessionPlayer> remoteSessionPlayer) {
        instance.remoteSessionPlayer = remoteSessionPlayer;
    }

    /**
     * Like every setter here, it stores the Lazy without calling get(). A Lazy whose provider
     * fails therefore raises nothing until the service first reads the value.
     */
    @InjectedFieldSignature("net.bravatec.playback2.session.PlaybackService.mediaSessionAccessManager")
    public static void injectMediaSessionAccessManager(PlaybackService instance,
            dagger.Lazy<MediaSessionAccessManager> mediaSessionAccessManager) {
        instance.mediaSessionAccessManager = mediaSessionAccessManager;
    }

    @InjectedFieldSignature("net.bravatec.playback2.session.PlaybackService.playbackTransferManager")
    public static void injectPlaybackTransferManager(PlaybackService instance,
            dagger.Lazy<PlaybackTransferManager> playbackTransferManager) {
        instance.playbackTransferManager = playbackTransferManager;
    }

    @InjectedFieldSignature("net.bravatec.playback2.session.PlaybackService.playerNotificationManager")
    public static void injectPlayerNotificationManager(PlaybackService instance,
            dagger.Lazy<com.google.android.exoplayer2.ui.PlayerNotificationManager> playerNotificationManager) {
        instance.playerNotificationManager = playerNotificationManager;
    }

    @InjectedFieldSignature("net.bravatec.playback2.session.PlaybackService.defaultLiveMetadataManager")
    public static void injectDefaultLiveMetadataManager(PlaybackService instance,
            dagger.Lazy<LiveMetadataManager> defaultLiveMetadataManager) {
        instance.defaultLiveMetadataManager = defaultLiveMetadataManager;
    }

    @InjectedFieldSignature("net.bravatec.playback2.session.PlaybackService.metadataListener")
    public static void injectMetadataListener(PlaybackService instance,
            dagger.Lazy<MediaSessionPlayerListener> metadataListener) {
        instance.metadataListener = metadataListener;
    }

    @InjectedFieldSignature("net.bravatec.playback2.session.PlaybackService.session")
    public static void injectSession(PlaybackService instance,
            dagger.Lazy<MediaLibraryService.MediaLibrarySession> session) {
        instance.session = session;
    }

    @InjectedFieldSignature("net.bravatec.playback2.session.PlaybackService.playbackTransferListener")
    public static void injectPlaybackTransferListener(PlaybackService instance,
            dagger.Lazy<PlaybackTransferManager.TransferListener> playbackTransferListener) {
        instance.playbackTransferListener = playbackTransferListener;
    }

    @InjectedFieldSignature("net.bravatec.playback2.session.PlaybackService.playbackManager")
    public static void injectPlaybackManager(PlaybackService instance,
            dagger.Lazy<Player> playbackManager) {
        instance.playbackManager = playbackManager;
    }

    @InjectedFieldSignature("net.bravatec.playback2.session.PlaybackService.mediaButtonHandler")
    public static void injectMediaButtonHandler(PlaybackService instance,
            dagger.Lazy<MediaButtonHandler> mediaButtonHandler) {
        instance.mediaButtonHandler = mediaButtonHandler;
    }

    @InjectedFieldSignature("net.bravatec.playback2.session.PlaybackService.compositePlaybackListener")
    public static void injectCompositePlaybackListener(PlaybackService instance,
            dagger.Lazy<CompositePlaybackListener> compositePlaybackListener) {
        instance.compositePlaybackListener = compositePlaybackListener;
    }

    /**
     * As with the other setters, a null Lazy is stored as it is, since no setter checks its
     * argument.
     */
    @InjectedFieldSignature("net.bravatec.playback2.session.PlaybackService.carConnectionStatusTracker")
    public static void injectCarConnectionStatusTracker(PlaybackService instance,
            dagger.Lazy<AndroidAutoSessionTracker> carConnectionStatusTracker) {
        instance.carConnectionStatusTracker = carConnectionStatusTracker;
    }

    @InjectedFieldSignature("net.bravatec.playback2.session.PlaybackService.sessionPatchingCallback")
    public static void injectSessionPatchingCallback(PlaybackService instance,
            dagger.Lazy<SessionPatchingCallback> sessionPatchingCallback) {
        instance.sessionPatchingCallback = sessionPatchingCallback;
    }

    @InjectedFieldSignature("net.bravatec.playback2.session.PlaybackService.artworkPatchingCallback")
    public static void injectArtworkPatchingCallback(PlaybackService instance,
            dagger.Lazy<ArtFallbackPlayerCallback> artworkPatchingCallback) {
        instance.artworkPatchingCallback = artworkPatchingCallback;
    }

    /**
     * The last setter. Like the rest it is public and static, so a single field can be set on an
     * existing service without building a full injector.
     */
    @InjectedFieldSignature("net.bravatec.playback2.session.PlaybackService.mediaRouter")
    public static void injectMediaRouter(PlaybackService instance, dagger.Lazy<MediaRouter> mediaRouter) {
        instance.mediaRouter = mediaRouter;
    }
}
