package app.di.module;

import app.api2.UserDataApi;
import api2.ShowsApi;
import app.di.factory.ShowRepository;
import app.playback3.MediaItemConverter;
import subscription.SubscriptionProvider;
import automotive2.MediaLoader;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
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
public final class MediaItemLoaderFactory implements Factory<MediaLoader> {
  private final Provider<ShowRepository> showRepositoryProvider;

  private final Provider<UserDataApi> playlistRepositoryProvider;

  private final Provider<ShowsApi> recommendationServiceProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<MediaItemConverter> mediaItemConverterProvider;

  public MediaItemLoaderFactory(Provider<ShowRepository> showRepositoryProvider,
      Provider<UserDataApi> playlistRepositoryProvider,
      Provider<ShowsApi> recommendationServiceProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<MediaItemConverter> mediaItemConverterProvider) {
    this.showRepositoryProvider = showRepositoryProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    this.recommendationServiceProvider = recommendationServiceProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.mediaItemConverterProvider = mediaItemConverterProvider;
  }

  @Override
  public MediaLoader get() {
    return provideMediaItemLoader(showRepositoryProvider.get(), playlistRepositoryProvider.get(), recommendationServiceProvider.get(), subscriptionProvider.get(), mediaItemConverterProvider.get());
  }

  public static MediaItemLoaderFactory create(
      Provider<ShowRepository> showRepositoryProvider,
      Provider<UserDataApi> playlistRepositoryProvider,
      Provider<ShowsApi> recommendationServiceProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<MediaItemConverter> mediaItemConverterProvider) {
    return new MediaItemLoaderFactory(showRepositoryProvider, playlistRepositoryProvider, recommendationServiceProvider, subscriptionProvider, mediaItemConverterProvider);
  }

  public static MediaLoader provideMediaItemLoader(ShowRepository showRepository,
      UserDataApi playlistRepository, ShowsApi recommendationService,
      SubscriptionProvider subscriptionProvider, MediaItemConverter mediaItemConverter) {
    return Preconditions.checkNotNullFromProvides(AudioPlayerModule.INSTANCE.provideAudioQueue(showRepository, playlistRepository, recommendationService, subscriptionProvider, mediaItemConverter));
  }
}
