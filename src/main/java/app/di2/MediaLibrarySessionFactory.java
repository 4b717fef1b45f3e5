/*
 * Dagger factory that assembles a MediaLibrarySession through ServiceModule.provideLibrarySession
 * from the Service, a SessionPlayer, a deferred second SessionPlayer, a CastSessionManager, a
 * DefaultMediaSessionCallback and a PendingIntent. Five inputs are resolved on every get(). The
 * second player is wrapped by DoubleCheck.lazy, so the module decides whether and when it is
 * built. The DefaultMediaSessionCallback type is what ServicePlaybackHolderFactory produces, and
 * the resulting session type is the first input of SessionCallbackFactory.
 */
package app.di2;

import android.app.PendingIntent;
import android.app.Service;
import androidx.media2.common.SessionPlayer;
import androidx.media2.session.MediaLibraryService;
import app.cast.session.CastSessionManager;
import app.playback.inject.DefaultMediaSessionCallback;
import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class MediaLibrarySessionFactory implements Factory<MediaLibraryService.MediaLibrarySession> {
  private final Provider<Service> serviceProvider;

  private final Provider<SessionPlayer> playerProvider;

  /**
   * This provider is never called directly by this class; it is only handed to DoubleCheck.lazy.
   */
  private final Provider<SessionPlayer> fallbackPlayerProvider;

  private final Provider<CastSessionManager> configProvider;

  private final Provider<DefaultMediaSessionCallback> stateProvider;

  private final Provider<PendingIntent> intentProvider;

  public MediaLibrarySessionFactory(Provider<Service> serviceProvider,
      Provider<SessionPlayer> playerProvider, Provider<SessionPlayer> fallbackPlayerProvider,
      Provider<CastSessionManager> configProvider,
      Provider<DefaultMediaSessionCallback> stateProvider,
      Provider<PendingIntent> intentProvider) {
    this.serviceProvider = serviceProvider;
    this.playerProvider = playerProvider;
    this.fallbackPlayerProvider = fallbackPlayerProvider;
    this.configProvider = configProvider;
    this.stateProvider = stateProvider;
    this.intentProvider = intentProvider;
  }

  @Override
  public MediaLibraryService.MediaLibrarySession get() {
    // DoubleCheck.lazy wraps the fallback provider so that its first get() builds the player and
    // later get() calls return that same instance. A new wrapper is made on each call here, so
    // that caching lives only in the wrapper for this call and does not carry over to the next
    // get(). The other five providers are resolved eagerly, left to right.
    return provideMediaLibrarySession(serviceProvider.get(), playerProvider.get(), DoubleCheck.lazy(fallbackPlayerProvider), configProvider.get(), stateProvider.get(), intentProvider.get());
  }

  public static MediaLibrarySessionFactory create(Provider<Service> serviceProvider,
      Provider<SessionPlayer> playerProvider, Provider<SessionPlayer> fallbackPlayerProvider,
      Provider<CastSessionManager> configProvider,
      Provider<DefaultMediaSessionCallback> stateProvider,
      Provider<PendingIntent> intentProvider) {
    return new MediaLibrarySessionFactory(serviceProvider, playerProvider, fallbackPlayerProvider, configProvider, stateProvider, intentProvider);
  }

  public static MediaLibraryService.MediaLibrarySession provideMediaLibrarySession(Service service,
      SessionPlayer player, Lazy<SessionPlayer> fallbackPlayer, CastSessionManager config,
      DefaultMediaSessionCallback state, PendingIntent intent) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideLibrarySession(service, player, fallbackPlayer, config, state, intent));
  }
}
