/*
 * Supplies a BrimeRexManager by passing a Player, UserPreferences and a ShowService to
 * BrimeRexModule's provideDataSource. get() resolves the three providers in that order on each
 * call and returns the module's non-null result. The Singleton metadata describes the binding,
 * while this class keeps no built instance.
 */
package app.di7;

import app.playback.ui.Player;
import app.preferences.UserPreferences;
import playback.liveaudio.BrimeRexManager;
import shows.ShowService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class PlaybackSourceFactory implements Factory<BrimeRexManager> {
  private final Provider<Player> playbackManagerProvider;

  private final Provider<UserPreferences> userStorageProvider;

  private final Provider<ShowService> streamLinkServiceProvider;

  public PlaybackSourceFactory(Provider<Player> playbackManagerProvider,
      Provider<UserPreferences> userStorageProvider,
      Provider<ShowService> streamLinkServiceProvider) {
    this.playbackManagerProvider = playbackManagerProvider;
    this.userStorageProvider = userStorageProvider;
    this.streamLinkServiceProvider = streamLinkServiceProvider;
  }

  public static PlaybackSourceFactory create(Provider<Player> playbackManagerProvider,
      Provider<UserPreferences> userStorageProvider,
      Provider<ShowService> streamLinkServiceProvider) {
    return new PlaybackSourceFactory(playbackManagerProvider, userStorageProvider, streamLinkServiceProvider);
  }

  public static BrimeRexManager providePlaybackSource(Player playbackManager,
      UserPreferences userStorage, ShowService streamLinkService) {
    // A null return from provideDataSource becomes a NullPointerException here, so neither this
    // method nor get() can hand back null.
    return Preconditions.checkNotNullFromProvides(BrimeRexModule.INSTANCE.provideDataSource(playbackManager, userStorage, streamLinkService));
  }

  @Override
  public BrimeRexManager get() {
    // Calling get() twice builds two results unless the providers or an enclosing wrapper reuse
    // them.
    return providePlaybackSource(playbackManagerProvider.get(), userStorageProvider.get(), streamLinkServiceProvider.get());
  }
}
