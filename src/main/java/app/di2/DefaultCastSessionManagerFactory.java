/*
 * Gathers the restore manager, cast player client, readiness check, media info holder and playback
 * listener, and passes them to AppModule to create the concrete cast session manager. It sits
 * where the cast graph joins: CastRestoreManagerFactory and CastPlayerClientFactory produce two of
 * its inputs, and CastSessionManagerFactory republishes its result under the interface. No
 * instance is kept here, and a null module result throws NullPointerException.
 */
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
 * Builds a DefaultCastSessionManager through AppModule.provideDefaultCastSessionManager. CastSessionManagerFactory
 * and PlaybackEngineFactory both take this type as an input.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DefaultCastSessionManagerFactory implements Factory<DefaultCastSessionManager> {
  /**
   * When backed by CastRestoreManagerFactory, resolving this first resolves that factory's five
   * dependencies.
   */
  private final Provider<CastRestoreManager> restoreManagerProvider;

  /**
   * When supplied by CastPlayerClientFactory, this client holds only a Lazy player, so resolving
   * it here does not yet build the PatchedCastPlayer.
   */
  private final Provider<CastPlayerClient> castPlayerClientProvider;

  private final Provider<ReadyCheck> readyCheckProvider;

  private final Provider<MediaInfoHolder> mediaInfoHolderProvider;

  private final Provider<CompositePlaybackListener> playbackListenerProvider;

  /**
   * Only stores the five providers; the first resolution happens in get().
   */
  public DefaultCastSessionManagerFactory(Provider<CastRestoreManager> restoreManagerProvider,
      Provider<CastPlayerClient> castPlayerClientProvider, Provider<ReadyCheck> readyCheckProvider,
      Provider<MediaInfoHolder> mediaInfoHolderProvider,
      Provider<CompositePlaybackListener> playbackListenerProvider) {
    this.restoreManagerProvider = restoreManagerProvider;
    this.castPlayerClientProvider = castPlayerClientProvider;
    this.readyCheckProvider = readyCheckProvider;
    this.mediaInfoHolderProvider = mediaInfoHolderProvider;
    this.playbackListenerProvider = playbackListenerProvider;
  }

  @Override
  public DefaultCastSessionManager get() {
    // Resolved left to right. With no qualifiers, each dependency is its type's unqualified
    // binding.
    return provideDefaultCastSessionManager(restoreManagerProvider.get(), castPlayerClientProvider.get(), readyCheckProvider.get(), mediaInfoHolderProvider.get(), playbackListenerProvider.get());
  }

  public static DefaultCastSessionManagerFactory create(Provider<CastRestoreManager> restoreManagerProvider,
      Provider<CastPlayerClient> castPlayerClientProvider, Provider<ReadyCheck> readyCheckProvider,
      Provider<MediaInfoHolder> mediaInfoHolderProvider,
      Provider<CompositePlaybackListener> playbackListenerProvider) {
    return new DefaultCastSessionManagerFactory(restoreManagerProvider, castPlayerClientProvider, readyCheckProvider, mediaInfoHolderProvider, playbackListenerProvider);
  }

  /**
   * Usable with dependencies already in hand, without going through any provider.
   */
  public static DefaultCastSessionManager provideDefaultCastSessionManager(CastRestoreManager restoreManager,
      CastPlayerClient castPlayerClient, ReadyCheck readyCheck, MediaInfoHolder mediaInfoHolder,
      CompositePlaybackListener playbackListener) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDefaultCastSessionManager(restoreManager, castPlayerClient, readyCheck, mediaInfoHolder, playbackListener));
  }
}
