/*
 * Dagger factory that builds a SessionPlayer through ServiceModule.provideRemotePlayer from a
 * PatchedCastPlayer, a MediaItemConverter, a RemoteVolumeController and a MediaInfoHolder. The
 * PatchedCastPlayer is the type PatchedCastPlayerFactory produces under Singleton metadata, while
 * this binding is recorded as service-scoped. If the component caches that cast player, several
 * SessionPlayer objects may wrap the same one.
 */
package app.di2;

import androidx.media2.common.SessionPlayer;
import com.google.android.exoplayer2.ext.media2.MediaItemConverter;
import app.playback.cast.PatchedCastPlayer;
import castutil.MediaInfoHolder;
import castutil.RemoteVolumeController;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class SessionPlayerFactory implements Factory<SessionPlayer> {
  private final Provider<PatchedCastPlayer> controllerProvider;

  private final Provider<MediaItemConverter> callbackProvider;

  private final Provider<RemoteVolumeController> engineProvider;

  private final Provider<MediaInfoHolder> stateProvider;

  public SessionPlayerFactory(Provider<PatchedCastPlayer> controllerProvider,
      Provider<MediaItemConverter> callbackProvider, Provider<RemoteVolumeController> engineProvider,
      Provider<MediaInfoHolder> stateProvider) {
    this.controllerProvider = controllerProvider;
    this.callbackProvider = callbackProvider;
    this.engineProvider = engineProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public SessionPlayer get() {
    // Resolves the cast player first, then the converter, the volume controller and the info
    // holder. Every call repeats all four lookups and the module call.
    return provideSessionPlayer(controllerProvider.get(), callbackProvider.get(), engineProvider.get(), stateProvider.get());
  }

  public static SessionPlayerFactory create(Provider<PatchedCastPlayer> controllerProvider,
      Provider<MediaItemConverter> callbackProvider, Provider<RemoteVolumeController> engineProvider,
      Provider<MediaInfoHolder> stateProvider) {
    return new SessionPlayerFactory(controllerProvider, callbackProvider, engineProvider, stateProvider);
  }

  public static SessionPlayer provideSessionPlayer(PatchedCastPlayer controller,
      MediaItemConverter callback, RemoteVolumeController engine, MediaInfoHolder state) {
    // MediaLibrarySessionFactory and SessionCallbackFactory each take this SessionPlayer type
    // twice, once directly and once as a Lazy. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideRemotePlayer(controller, callback, engine, state));
  }
}
