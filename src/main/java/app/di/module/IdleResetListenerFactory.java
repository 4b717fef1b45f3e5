package app.di.module;

import app.playback.ui.Player;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;
import playback.ux.IdleResetListener;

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
public final class IdleResetListenerFactory implements Factory<IdleResetListener> {
  private final Provider<Player> playbackManagerProvider;

  public IdleResetListenerFactory(Provider<Player> playbackManagerProvider) {
    this.playbackManagerProvider = playbackManagerProvider;
  }

  @Override
  public IdleResetListener get() {
    return providePlaybackState(playbackManagerProvider.get());
  }

  public static IdleResetListenerFactory create(
      Provider<Player> playbackManagerProvider) {
    return new IdleResetListenerFactory(playbackManagerProvider);
  }

  public static IdleResetListener providePlaybackState(Player playbackManager) {
    return Preconditions.checkNotNullFromProvides(CatalogModule.INSTANCE.provideCatalogApi(playbackManager));
  }
}
