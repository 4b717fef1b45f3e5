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
 * Builds a CastRestoreManager through AppModule.provideDownloadManager on every get(). The
 * Singleton scope is recorded as metadata only, because this class caches nothing.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppPlaybackFactory implements Factory<CastRestoreManager> {
  /**
   * This Context is the binding qualified with ApplicationContext, as listed in the qualifier
   * metadata above.
   */
  private final Provider<Context> contextProvider;

  private final Provider<QueueManager> sourceProvider;

  private final Provider<MediaRestoreParser> controllerProvider;

  private final Provider<CompositeMediaItemPreparer> decoderProvider;

  private final Provider<CompositePlaybackListener> loaderProvider;

  public AppPlaybackFactory(Provider<Context> contextProvider, Provider<QueueManager> sourceProvider,
      Provider<MediaRestoreParser> controllerProvider,
      Provider<CompositeMediaItemPreparer> decoderProvider,
      Provider<CompositePlaybackListener> loaderProvider) {
    this.contextProvider = contextProvider;
    this.sourceProvider = sourceProvider;
    this.controllerProvider = controllerProvider;
    this.decoderProvider = decoderProvider;
    this.loaderProvider = loaderProvider;
  }

  @Override
  public CastRestoreManager get() {
    // Resolves the context, queue manager, parser, preparer and listener in that order, left to
    // right.
    return provideAppPlayback(contextProvider.get(), sourceProvider.get(), controllerProvider.get(), decoderProvider.get(), loaderProvider.get());
  }

  public static AppPlaybackFactory create(Provider<Context> contextProvider,
      Provider<QueueManager> sourceProvider, Provider<MediaRestoreParser> controllerProvider,
      Provider<CompositeMediaItemPreparer> decoderProvider,
      Provider<CompositePlaybackListener> loaderProvider) {
    return new AppPlaybackFactory(contextProvider, sourceProvider, controllerProvider, decoderProvider, loaderProvider);
  }

  /**
   * Takes already resolved dependencies. The method name matches neither the returned type nor the
   * module method it calls, so trace it by provideDownloadManager.
   */
  public static CastRestoreManager provideAppPlayback(Context context, QueueManager source,
      MediaRestoreParser controller, CompositeMediaItemPreparer decoder,
      CompositePlaybackListener loader) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDownloadManager(context, source, controller, decoder, loader));
  }
}
