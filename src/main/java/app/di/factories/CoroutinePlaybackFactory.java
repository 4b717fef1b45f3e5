/*
 * Builds the RetryStateManager from five dependencies by delegating to
 * PlayerStateModule.provideRetryStateManager. The ConcurrencyHelper it takes is the same type that
 * ConcurrentPlaybackFactory returns. get() resolves all five providers in parameter order and
 * hands them to the static provide, which rejects a null result with NullPointerException.
 */
package app.di.factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.cast.session.CastSessionManager;
import app.playback.queue2.RetryStateManager;
import app.playback.ui.Player;
import app.playback3.ConcurrencyHelper;
import app.util4.ConnectivityMonitor;
import kotlinx.coroutines.CoroutineScope;
import javax.inject.Provider;

/**
 * The scope and the custom qualifier are recorded as metadata only. get() below still calls the
 * module on every call, so this class caches no RetryStateManager itself.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.livephish.di.playback.ApplicationScope")
@DaggerGenerated
public final class CoroutinePlaybackFactory implements Factory<RetryStateManager> {
  private final Provider<Player> playbackManagerProvider;

  private final Provider<CastSessionManager> castSessionManagerProvider;

  private final Provider<ConcurrencyHelper> concurrencyHelperProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  /**
   * The coroutine scope is injected, so its lifetime is set by whoever binds CoroutineScope,
   * not by this factory.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * The constructor only stores the five providers. No Player, session manager, helper, monitor or
   * scope is created until get().
   */
  public CoroutinePlaybackFactory(Provider<Player> playbackManagerProvider,
      Provider<CastSessionManager> castSessionManagerProvider,
      Provider<ConcurrencyHelper> concurrencyHelperProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.playbackManagerProvider = playbackManagerProvider;
    this.castSessionManagerProvider = castSessionManagerProvider;
    this.concurrencyHelperProvider = concurrencyHelperProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public RetryStateManager get() {
    // Arguments are evaluated left to right, so the Player is resolved first and the
    // CoroutineScope last. If any provider throws, the ones after it are never called and the
    // module is never reached.
    return provide(playbackManagerProvider.get(), castSessionManagerProvider.get(), concurrencyHelperProvider.get(), connectivityMonitorProvider.get(), coroutineScopeProvider.get());
  }

  public static CoroutinePlaybackFactory create(Provider<Player> playbackManagerProvider,
      Provider<CastSessionManager> castSessionManagerProvider,
      Provider<ConcurrencyHelper> concurrencyHelperProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new CoroutinePlaybackFactory(playbackManagerProvider, castSessionManagerProvider, concurrencyHelperProvider, connectivityMonitorProvider, coroutineScopeProvider);
  }

  /**
   * Static entry point for callers that already hold all five objects. Values are forwarded in
   * this order to provideRetryStateManager, and a null result still throws.
   */
  public static RetryStateManager provide(Player playbackManager,
      CastSessionManager castSessionManager, ConcurrencyHelper concurrencyHelper,
      ConnectivityMonitor connectivityMonitor, CoroutineScope coroutineScope) {
    return Preconditions.checkNotNullFromProvides(PlayerStateModule.INSTANCE.provideRetryStateManager(playbackManager, castSessionManager, concurrencyHelper, connectivityMonitor, coroutineScope));
  }
}
