/*
 * Dagger factory whose get() resolves a Context plus five collaborators, hands them to
 * AppModule.providePatchedCastPlayer and passes the result through a not-null check. The produced
 * PatchedCastPlayer type is the first input of SessionPlayerFactory, which is recorded as
 * service-scoped while this binding is recorded as Singleton. The static create and
 * providePatchedCastPlayer methods are the two entry points: create wraps providers for later use,
 * and providePatchedCastPlayer builds a player immediately from values already in hand.
 */
package app.di2;

import android.content.Context;
import app.castlink.CastClock;
import app.castlink.CastTimer;
import app.playback.cast.PatchedCastPlayer;
import app.playback.queue3.QueueManager;
import app.playback2.CompositePlaybackListener;
import castutil.MediaJsonMapper;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Builds a PatchedCastPlayer through AppModule.providePatchedCastPlayer from a clock, a JSON mapper, a
 * timer, a queue manager and a listener. The Singleton scope is metadata, and this class does no
 * caching.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PatchedCastPlayerFactory implements Factory<PatchedCastPlayer> {
  private final Provider<Context> contextProvider;

  private final Provider<CastClock> clockProvider;

  private final Provider<MediaJsonMapper> sourceProvider;

  private final Provider<CastTimer> timerProvider;

  private final Provider<QueueManager> repositoryProvider;

  private final Provider<CompositePlaybackListener> decoderProvider;

  /**
   * The six providers are stored without null checks, so a null provider only surfaces as
   * NullPointerException when get() is called.
   */
  public PatchedCastPlayerFactory(Provider<Context> contextProvider, Provider<CastClock> clockProvider,
      Provider<MediaJsonMapper> sourceProvider, Provider<CastTimer> timerProvider,
      Provider<QueueManager> repositoryProvider,
      Provider<CompositePlaybackListener> decoderProvider) {
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
    this.sourceProvider = sourceProvider;
    this.timerProvider = timerProvider;
    this.repositoryProvider = repositoryProvider;
    this.decoderProvider = decoderProvider;
  }

  @Override
  public PatchedCastPlayer get() {
    // Six providers are resolved left to right per call. QueueManager and
    // CompositePlaybackListener are also inputs to CastRestoreManagerFactory.
    return providePatchedCastPlayer(contextProvider.get(), clockProvider.get(), sourceProvider.get(), timerProvider.get(), repositoryProvider.get(), decoderProvider.get());
  }

  public static PatchedCastPlayerFactory create(Provider<Context> contextProvider,
      Provider<CastClock> clockProvider, Provider<MediaJsonMapper> sourceProvider,
      Provider<CastTimer> timerProvider, Provider<QueueManager> repositoryProvider,
      Provider<CompositePlaybackListener> decoderProvider) {
    // Returns a new factory each time. Two factories over the same providers behave the same,
    // since neither holds state beyond its providers.
    return new PatchedCastPlayerFactory(contextProvider, clockProvider, sourceProvider, timerProvider, repositoryProvider, decoderProvider);
  }

  /**
   * Callers that already hold the six values can call this directly and skip the providers. The
   * module call happens once per invocation, and a null return throws NullPointerException.
   */
  public static PatchedCastPlayer providePatchedCastPlayer(Context context, CastClock clock,
      MediaJsonMapper source, CastTimer timer, QueueManager repository,
      CompositePlaybackListener decoder) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePatchedCastPlayer(context, clock, source, timer, repository, decoder));
  }
}
