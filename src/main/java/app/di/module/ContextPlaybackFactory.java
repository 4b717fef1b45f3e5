package app.di.module;

import android.content.Context;
import app.cast.NotificationConfigurator;
import app.playback.ui.Player;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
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
public final class ContextPlaybackFactory implements Factory<NotificationConfigurator> {
  private final Provider<Context> contextProvider;

  private final Provider<Player> playbackManagerProvider;

  public ContextPlaybackFactory(Provider<Context> contextProvider,
      Provider<Player> playbackManagerProvider) {
    this.contextProvider = contextProvider;
    this.playbackManagerProvider = playbackManagerProvider;
  }

  @Override
  public NotificationConfigurator get() {
    return provideContextPlayback(contextProvider.get(), playbackManagerProvider.get());
  }

  public static ContextPlaybackFactory create(Provider<Context> contextProvider,
      Provider<Player> playbackManagerProvider) {
    return new ContextPlaybackFactory(contextProvider, playbackManagerProvider);
  }

  public static NotificationConfigurator provideContextPlayback(Context context,
      Player playbackManager) {
    return Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.provideStorage(context, playbackManager));
  }
}
