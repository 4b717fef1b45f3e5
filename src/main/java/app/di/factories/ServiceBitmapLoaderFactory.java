/*
 * Supplies the notification ArtworkSource from a MediaBitmapLoader via
 * NetworkModule.provideArtworkSource. Its metadata names the Hilt service scope, so the component
 * keeps one ArtworkSource per service component. ArtworkProviderFactory builds the session-side
 * ItemArtLoader from the same loader type under Singleton scope.
 */
package app.di.factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.playback3.MediaBitmapLoader;
import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@DaggerGenerated
public final class ServiceBitmapLoaderFactory implements Factory<app.playback.notification.ArtworkSource> {
  /**
   * Resolved only inside get.
   */
  private final Provider<MediaBitmapLoader> mediaBitmapLoaderProvider;

  public ServiceBitmapLoaderFactory(Provider<MediaBitmapLoader> mediaBitmapLoaderProvider) {
    this.mediaBitmapLoaderProvider = mediaBitmapLoaderProvider;
  }

  @Override
  public app.playback.notification.ArtworkSource get() {
    return provide(mediaBitmapLoaderProvider.get());
  }

  public static ServiceBitmapLoaderFactory create(
      Provider<MediaBitmapLoader> mediaBitmapLoaderProvider) {
    return new ServiceBitmapLoaderFactory(mediaBitmapLoaderProvider);
  }

  public static app.playback.notification.ArtworkSource provide(
      MediaBitmapLoader mediaBitmapLoader) {
    // Throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideArtworkSource(mediaBitmapLoader));
  }
}
