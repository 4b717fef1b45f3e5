/*
 * Supplies an app.media.session.ItemArtLoader made by AudioFormatModule.provideItemArtLoader from
 * a MediaBitmapLoader. The component wires it with create, and each get resolves the loader and
 * runs that module method once.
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
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class ArtworkProviderFactory implements Factory<app.media.session.ItemArtLoader> {
  private final Provider<MediaBitmapLoader> mediaBitmapLoaderProvider;

  public ArtworkProviderFactory(Provider<MediaBitmapLoader> mediaBitmapLoaderProvider) {
    this.mediaBitmapLoaderProvider = mediaBitmapLoaderProvider;
  }

  @Override
  public app.media.session.ItemArtLoader get() {
    return provide(mediaBitmapLoaderProvider.get());
  }

  public static ArtworkProviderFactory create(Provider<MediaBitmapLoader> mediaBitmapLoaderProvider) {
    return new ArtworkProviderFactory(mediaBitmapLoaderProvider);
  }

  /**
   * Static, so the component can call it with a loader it has already resolved; a null result from
   * the module raises NullPointerException.
   */
  public static app.media.session.ItemArtLoader provide(MediaBitmapLoader mediaBitmapLoader) {
    return Preconditions.checkNotNullFromProvides(AudioFormatModule.INSTANCE.provideItemArtLoader(mediaBitmapLoader));
  }
}
