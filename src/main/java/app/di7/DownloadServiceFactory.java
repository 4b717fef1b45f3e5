/*
 * Wires the singleton DownloadHelper from a stream link provider, a download manager factory, a
 * bitmap loader and the application Context. get() resolves the four providers in declaration
 * order and forwards them to provideDownloadService, which calls
 * ServiceModule.provideDownloadHelper and checks the result for null. create() and the constructor
 * only store the providers, so no dependency is resolved until get() runs.
 */
package app.di7;

import android.content.Context;
import app.di.DownloadManagerFactory;
import app.download.DownloadHelper;
import app.playback3.MediaBitmapLoader;
import app.playback.streaming.DefaultStreamLinkProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class DownloadServiceFactory implements Factory<DownloadHelper> {
  /**
   * Held as a Provider rather than an instance, so resolution waits until get() and follows
   * whatever scope that dependency has.
   */
  private final Provider<DefaultStreamLinkProvider> defaultStreamLinkProvider;

  private final Provider<DownloadManagerFactory> downloadManagerFactoryProvider;

  private final Provider<MediaBitmapLoader> mediaBitmapLoaderProvider;

  /**
   * Qualified as the application Context by the qualifier metadata, so the helper is not handed an
   * Activity context.
   */
  private final Provider<Context> contextProvider;

  public DownloadServiceFactory(Provider<DefaultStreamLinkProvider> defaultStreamLinkProvider,
      Provider<DownloadManagerFactory> downloadManagerFactoryProvider,
      Provider<MediaBitmapLoader> mediaBitmapLoaderProvider, Provider<Context> contextProvider) {
    this.defaultStreamLinkProvider = defaultStreamLinkProvider;
    this.downloadManagerFactoryProvider = downloadManagerFactoryProvider;
    this.mediaBitmapLoaderProvider = mediaBitmapLoaderProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadHelper get() {
    // All four parameter types differ, so reordering these arguments would not compile.
    return provideDownloadService(defaultStreamLinkProvider.get(), downloadManagerFactoryProvider.get(), mediaBitmapLoaderProvider.get(), contextProvider.get());
  }

  public static DownloadServiceFactory create(
      Provider<DefaultStreamLinkProvider> defaultStreamLinkProvider,
      Provider<DownloadManagerFactory> downloadManagerFactoryProvider,
      Provider<MediaBitmapLoader> mediaBitmapLoaderProvider, Provider<Context> contextProvider) {
    return new DownloadServiceFactory(defaultStreamLinkProvider, downloadManagerFactoryProvider, mediaBitmapLoaderProvider, contextProvider);
  }

  public static DownloadHelper provideDownloadService(
      DefaultStreamLinkProvider defaultStreamLinkProvider,
      DownloadManagerFactory downloadManagerFactory, MediaBitmapLoader mediaBitmapLoader,
      Context context) {
    // Static so that generated component code can call the module without a factory instance.
    // Throws NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideDownloadHelper(defaultStreamLinkProvider, downloadManagerFactory, mediaBitmapLoader, context));
  }
}
