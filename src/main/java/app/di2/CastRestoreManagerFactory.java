/*
 * Supplies the CastRestoreManager by collecting five dependencies and passing them to AppModule.
 * The application Context, queue manager and playback listener are also requested by other
 * factories here, such as PatchedCastPlayerFactory, while the restore parser and media item
 * preparer serve only restoring. A null result from the module becomes a NullPointerException in
 * provideCastRestoreManager.
 */
package app.di2;

import android.content.Context;
import app.cast.restore.CastRestoreManager;
import app.cast.restore.MediaRestoreParser;
import app.playback.queue3.QueueManager;
import app.playback2.CompositePlaybackListener;
import preparer.CompositeMediaItemPreparer;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Builds a CastRestoreManager through AppModule.provideCastRestoreManager on every get(). The
 * Singleton scope is recorded as metadata only, because this class caches nothing.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class CastRestoreManagerFactory implements Factory<CastRestoreManager> {
  /**
   * This Context is the binding qualified with ApplicationContext, as listed in the qualifier
   * metadata above.
   */
  private final Provider<Context> contextProvider;

  /**
   * Each get() asks this provider again, so whether the same QueueManager comes back depends on
   * how that binding is scoped.
   */
  private final Provider<QueueManager> queueManagerProvider;

  private final Provider<MediaRestoreParser> restoreParserProvider;

  private final Provider<CompositeMediaItemPreparer> mediaItemPreparerProvider;

  /**
   * The same CompositePlaybackListener type that DefaultCastSessionManagerFactory and
   * PatchedCastPlayerFactory also request.
   */
  private final Provider<CompositePlaybackListener> playbackListenerProvider;

  /**
   * Only stores the providers, so building this factory resolves nothing until get() is called.
   */
  public CastRestoreManagerFactory(Provider<Context> contextProvider, Provider<QueueManager> queueManagerProvider,
      Provider<MediaRestoreParser> restoreParserProvider,
      Provider<CompositeMediaItemPreparer> mediaItemPreparerProvider,
      Provider<CompositePlaybackListener> playbackListenerProvider) {
    this.contextProvider = contextProvider;
    this.queueManagerProvider = queueManagerProvider;
    this.restoreParserProvider = restoreParserProvider;
    this.mediaItemPreparerProvider = mediaItemPreparerProvider;
    this.playbackListenerProvider = playbackListenerProvider;
  }

  @Override
  public CastRestoreManager get() {
    // Resolves the context, queue manager, parser, preparer and listener in that order, left to
    // right.
    return provideCastRestoreManager(contextProvider.get(), queueManagerProvider.get(), restoreParserProvider.get(), mediaItemPreparerProvider.get(), playbackListenerProvider.get());
  }

  public static CastRestoreManagerFactory create(Provider<Context> contextProvider,
      Provider<QueueManager> queueManagerProvider, Provider<MediaRestoreParser> restoreParserProvider,
      Provider<CompositeMediaItemPreparer> mediaItemPreparerProvider,
      Provider<CompositePlaybackListener> playbackListenerProvider) {
    return new CastRestoreManagerFactory(contextProvider, queueManagerProvider, restoreParserProvider, mediaItemPreparerProvider, playbackListenerProvider);
  }

  /**
   * Takes already resolved dependencies.
   */
  public static CastRestoreManager provideCastRestoreManager(Context context, QueueManager queueManager,
      MediaRestoreParser restoreParser, CompositeMediaItemPreparer mediaItemPreparer,
      CompositePlaybackListener playbackListener) {
    // Callers that already hold the five objects can use this directly and skip the providers; a
    // null from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCastRestoreManager(context, queueManager, restoreParser, mediaItemPreparer, playbackListener));
  }
}
