package app.di.module;

import app.shuffle.ShuffleStrategy;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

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
public final class PlaybackFacadeFactory implements Factory<ShuffleStrategy> {
  @Override
  public ShuffleStrategy get() {
    return provideDefaultPlaybackFacade();
  }

  public static PlaybackFacadeFactory create() {
    return PlaybackFacadeHolder.INSTANCE;
  }

  public static ShuffleStrategy provideDefaultPlaybackFacade() {
    return Preconditions.checkNotNullFromProvides(CatalogModule.INSTANCE.provideCatalogClock());
  }

  private static final class PlaybackFacadeHolder {
    private static final PlaybackFacadeFactory INSTANCE = new PlaybackFacadeFactory();
  }
}
