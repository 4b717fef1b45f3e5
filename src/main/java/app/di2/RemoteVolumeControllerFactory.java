/*
 * Supplies the RemoteVolumeController that AppModule assembles from the router and the session
 * manager, so volume handling sees the cast session only through the CastSessionManager interface.
 * Each get() resolves both providers, router first, and calls the module again; nothing is cached,
 * and a null module result throws NullPointerException.
 */
package app.di2;

import app.cast.session.CastSessionManager;
import androidx.mediarouter.media.MediaRouter;
import castutil.RemoteVolumeController;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Builds a RemoteVolumeController via AppModule.provideRemoteVolumeController from a MediaRouter and
 * a CastSessionManager.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RemoteVolumeControllerFactory implements Factory<RemoteVolumeController> {
  /**
   * Supplies the MediaRouter that MediaRouterFactory produces.
   */
  private final Provider<MediaRouter> mediaRouterProvider;

  /**
   * When served by CastSessionManagerFactory, this resolves to the DefaultCastSessionManager
   * binding.
   */
  private final Provider<CastSessionManager> castSessionManagerProvider;

  /**
   * Stores both providers without resolving them.
   */
  public RemoteVolumeControllerFactory(Provider<MediaRouter> mediaRouterProvider,
      Provider<CastSessionManager> castSessionManagerProvider) {
    this.mediaRouterProvider = mediaRouterProvider;
    this.castSessionManagerProvider = castSessionManagerProvider;
  }

  @Override
  public RemoteVolumeController get() {
    return provideRemoteVolumeController(mediaRouterProvider.get(), castSessionManagerProvider.get());
  }

  public static RemoteVolumeControllerFactory create(Provider<MediaRouter> mediaRouterProvider,
      Provider<CastSessionManager> castSessionManagerProvider) {
    return new RemoteVolumeControllerFactory(mediaRouterProvider, castSessionManagerProvider);
  }

  /**
   * Takes the two dependencies directly, for callers that already hold them.
   */
  public static RemoteVolumeController provideRemoteVolumeController(MediaRouter mediaRouter,
      CastSessionManager castSessionManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRemoteVolumeController(mediaRouter, castSessionManager));
  }
}
