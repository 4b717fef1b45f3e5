package app.di2;

import app.cast.restore.CastRestoreManager;
import app.cast.session.DefaultCastSessionManager;
import app.cast3.CastPlayerClient;
import app.playback.util.ReadyCheck;
import app.playback2.CompositePlaybackListener;
import castutil.MediaInfoHolder;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Builds a DefaultCastSessionManager through AppModule.providePlaybackService. PlayerConfigFactory
 * and PlaybackEngineFactory both take this type as an input.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PlaybackStateFactory implements Factory<DefaultCastSessionManager> {
  /**
   * Field names do not follow the types: playerProvider supplies a CastRestoreManager and
   * decoderProvider a CompositePlaybackListener.
   */
  private final Provider<CastRestoreManager> playerProvider;

  private final Provider<CastPlayerClient> sourceProvider;

  private final Provider<ReadyCheck> engineProvider;

  private final Provider<MediaInfoHolder> stateProvider;

  private final Provider<CompositePlaybackListener> decoderProvider;

  public PlaybackStateFactory(Provider<CastRestoreManager> playerProvider,
      Provider<CastPlayerClient> sourceProvider, Provider<ReadyCheck> engineProvider,
      Provider<MediaInfoHolder> stateProvider,
      Provider<CompositePlaybackListener> decoderProvider) {
    this.playerProvider = playerProvider;
    this.sourceProvider = sourceProvider;
    this.engineProvider = engineProvider;
    this.stateProvider = stateProvider;
    this.decoderProvider = decoderProvider;
  }

  @Override
  public DefaultCastSessionManager get() {
    // Resolved left to right. With no qualifiers, each dependency is its type's unqualified
    // binding.
    return providePlaybackState(playerProvider.get(), sourceProvider.get(), engineProvider.get(), stateProvider.get(), decoderProvider.get());
  }

  public static PlaybackStateFactory create(Provider<CastRestoreManager> playerProvider,
      Provider<CastPlayerClient> sourceProvider, Provider<ReadyCheck> engineProvider,
      Provider<MediaInfoHolder> stateProvider,
      Provider<CompositePlaybackListener> decoderProvider) {
    return new PlaybackStateFactory(playerProvider, sourceProvider, engineProvider, stateProvider, decoderProvider);
  }

  public static DefaultCastSessionManager providePlaybackState(CastRestoreManager player,
      CastPlayerClient source, ReadyCheck engine, MediaInfoHolder state,
      CompositePlaybackListener decoder) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePlaybackService(player, source, engine, state, decoder));
  }
}
