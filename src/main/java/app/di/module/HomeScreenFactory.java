package app.di.module;

import android.content.Context;
import app.api2.ContainerApi;
import app.media.browse.MediaBrowseSource;
import app.playback.ui.Player;
import app.preferences.UserPreferences;
import app.util4.ConnectivityMonitor;
import automotive.AutomotiveCategoriesProvider;
import automotive.CategoryRepository;
import automotive2.MediaLoader;
import automotive2.SuggestionsLoader;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import java.util.Set;
import javax.annotation.processing.Generated;
import javax.inject.Provider;
import radio.RadioManager;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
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
public final class HomeScreenFactory implements Factory<MediaBrowseSource> {
  private final Provider<Context> contextProvider;

  private final Provider<AutomotiveCategoriesProvider> categoriesProvider;

  private final Provider<Set<CategoryRepository>> categoryLoadersProvider;

  private final Provider<SuggestionsLoader> suggestionsLoaderProvider;

  private final Provider<MediaLoader> mediaLoaderProvider;

  private final Provider<RadioManager> radioManagerProvider;

  private final Provider<Player> playbackManagerProvider;

  private final Provider<UserPreferences> userStorageProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<ContainerApi> catalogRepositoryProvider;

  public HomeScreenFactory(Provider<Context> contextProvider,
      Provider<AutomotiveCategoriesProvider> categoriesProvider,
      Provider<Set<CategoryRepository>> categoryLoadersProvider,
      Provider<SuggestionsLoader> suggestionsLoaderProvider,
      Provider<MediaLoader> mediaLoaderProvider, Provider<RadioManager> radioManagerProvider,
      Provider<Player> playbackManagerProvider, Provider<UserPreferences> userStorageProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<ContainerApi> catalogRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.categoriesProvider = categoriesProvider;
    this.categoryLoadersProvider = categoryLoadersProvider;
    this.suggestionsLoaderProvider = suggestionsLoaderProvider;
    this.mediaLoaderProvider = mediaLoaderProvider;
    this.radioManagerProvider = radioManagerProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.userStorageProvider = userStorageProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
  }

  @Override
  public MediaBrowseSource get() {
    return provideHomeScreen(contextProvider.get(), categoriesProvider.get(), categoryLoadersProvider.get(), suggestionsLoaderProvider.get(), mediaLoaderProvider.get(), radioManagerProvider.get(), playbackManagerProvider.get(), userStorageProvider.get(), connectivityMonitorProvider.get(), catalogRepositoryProvider.get());
  }

  public static HomeScreenFactory create(Provider<Context> contextProvider,
      Provider<AutomotiveCategoriesProvider> categoriesProvider,
      Provider<Set<CategoryRepository>> categoryLoadersProvider,
      Provider<SuggestionsLoader> suggestionsLoaderProvider,
      Provider<MediaLoader> mediaLoaderProvider, Provider<RadioManager> radioManagerProvider,
      Provider<Player> playbackManagerProvider, Provider<UserPreferences> userStorageProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<ContainerApi> catalogRepositoryProvider) {
    return new HomeScreenFactory(contextProvider, categoriesProvider, categoryLoadersProvider, suggestionsLoaderProvider, mediaLoaderProvider, radioManagerProvider, playbackManagerProvider, userStorageProvider, connectivityMonitorProvider, catalogRepositoryProvider);
  }

  public static MediaBrowseSource provideHomeScreen(Context context,
      AutomotiveCategoriesProvider categoriesProvider,
      Set<CategoryRepository> categoryLoaders, SuggestionsLoader suggestionsLoader,
      MediaLoader mediaLoader, RadioManager radioManager, Player playbackManager,
      UserPreferences userStorage, ConnectivityMonitor connectivityMonitor,
      ContainerApi catalogRepository) {
    return Preconditions.checkNotNullFromProvides(AudioPlayerModule.INSTANCE.provideAudioPlayer(context, categoriesProvider, categoryLoaders, suggestionsLoader, mediaLoader, radioManager, playbackManager, userStorage, connectivityMonitor, catalogRepository));
  }
}
