package app.di.module;

import app.playback.ui.Player;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;
import playback.ux.PauseOnForbiddenListener;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PlaybackControllerFactory implements Factory<PauseOnForbiddenListener> {
  private final Provider<Player> playbackManagerProvider;

  public PlaybackControllerFactory(Provider<Player> playbackManagerProvider) {
    this.playbackManagerProvider = playbackManagerProvider;
  }

  @Override
  public PauseOnForbiddenListener get() {
    return providePlaybackController(playbackManagerProvider.get());
  }

  public static PlaybackControllerFactory create(
      Provider<Player> playbackManagerProvider) {
    return new PlaybackControllerFactory(playbackManagerProvider);
  }

  public static PauseOnForbiddenListener providePlaybackController(Player playbackManager) {
    return Preconditions.checkNotNullFromProvides(CatalogModule.INSTANCE.provideCatalogCache(playbackManager));
  }
}
