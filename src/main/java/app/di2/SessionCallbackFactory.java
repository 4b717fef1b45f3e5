/*
 * Dagger factory that builds a SessionBridge.Component via ServiceModule.provideLibraryBridge from
 * a MediaLibrarySession, an e_2 view object, a SessionPlayer and a second SessionPlayer handed
 * over as a Lazy. The MediaLibrarySession input is the type MediaLibrarySessionFactory produces,
 * and that factory also takes a SessionPlayer and a Lazy SessionPlayer. The same pair of player
 * types therefore appears on both sides of that link.
 */
package app.di2;

import androidx.media2.common.SessionPlayer;
import androidx.media2.session.MediaLibraryService;
import app.bridge.SessionBridge;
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
public final class SessionCallbackFactory implements Factory<SessionBridge.Component> {
  private final Provider<MediaLibraryService.MediaLibrarySession> libraryServiceProvider;

  private final Provider<com.google.android.exoplayer2.ui.e_2> viewProvider;

  private final Provider<SessionPlayer> playerProvider;

  /**
   * This provider is never called directly here; get() only passes it to DoubleCheck.b.
   */
  private final Provider<SessionPlayer> fallbackPlayerProvider;

  public SessionCallbackFactory(
      Provider<MediaLibraryService.MediaLibrarySession> libraryServiceProvider,
      Provider<com.google.android.exoplayer2.ui.e_2> viewProvider,
      Provider<SessionPlayer> playerProvider,
      Provider<SessionPlayer> fallbackPlayerProvider) {
    this.libraryServiceProvider = libraryServiceProvider;
    this.viewProvider = viewProvider;
    this.playerProvider = playerProvider;
    this.fallbackPlayerProvider = fallbackPlayerProvider;
  }

  @Override
  public SessionBridge.Component get() {
    // Three providers are resolved in order: the session, then the view, then the player. The
    // fallback provider goes through DoubleCheck.b instead, and that call's result fills the Lazy
    // parameter of provideSessionCallback.
    return provideSessionCallback(libraryServiceProvider.get(), viewProvider.get(), playerProvider.get(), DoubleCheck.b(fallbackPlayerProvider));
  }

  public static SessionCallbackFactory create(
      Provider<MediaLibraryService.MediaLibrarySession> libraryServiceProvider,
      Provider<com.google.android.exoplayer2.ui.e_2> viewProvider,
      Provider<SessionPlayer> playerProvider,
      Provider<SessionPlayer> fallbackPlayerProvider) {
    return new SessionCallbackFactory(libraryServiceProvider, viewProvider, playerProvider, fallbackPlayerProvider);
  }

  public static SessionBridge.Component provideSessionCallback(
      MediaLibraryService.MediaLibrarySession libraryService,
      com.google.android.exoplayer2.ui.e_2 view, SessionPlayer player,
      Lazy<SessionPlayer> fallbackPlayer) {
    // A null from provideLibraryBridge throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideLibraryBridge(libraryService, view, player, fallbackPlayer));
  }
}
