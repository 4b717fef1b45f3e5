package app.di.module;

import app.api2.AccessController;
import app.dao.TrackDao;
import app.di.DownloadManagerFactory;
import app.download.DeviceIdProvider;
import app.playback.streaming.DefaultStreamLinkProvider;
import app.playlist.ItemMatcher;
import app.preferences.UserPreferences;
import purchase.PurchaseChecker;
import subscription.SubscriptionProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;
import shows.ShowService;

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
public final class StreamingSessionFactory implements Factory<DefaultStreamLinkProvider> {
  private final Provider<PurchaseChecker> streamingPermissionsProvider;

  private final Provider<TrackDao> trackDaoProvider;

  private final Provider<DownloadManagerFactory> downloadManagerFactoryProvider;

  private final Provider<ItemMatcher> stashRepositoryProvider;

  private final Provider<UserPreferences> userStorageProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<AccessController> contentPermissionsProvider;

  private final Provider<ShowService> streamLinkServiceProvider;

  public StreamingSessionFactory(Provider<PurchaseChecker> streamingPermissionsProvider,
      Provider<TrackDao> trackDaoProvider,
      Provider<DownloadManagerFactory> downloadManagerFactoryProvider,
      Provider<ItemMatcher> stashRepositoryProvider,
      Provider<UserPreferences> userStorageProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<AccessController> contentPermissionsProvider,
      Provider<ShowService> streamLinkServiceProvider) {
    this.streamingPermissionsProvider = streamingPermissionsProvider;
    this.trackDaoProvider = trackDaoProvider;
    this.downloadManagerFactoryProvider = downloadManagerFactoryProvider;
    this.stashRepositoryProvider = stashRepositoryProvider;
    this.userStorageProvider = userStorageProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.contentPermissionsProvider = contentPermissionsProvider;
    this.streamLinkServiceProvider = streamLinkServiceProvider;
  }

  @Override
  public DefaultStreamLinkProvider get() {
    return provideStreamingSession(streamingPermissionsProvider.get(), trackDaoProvider.get(), downloadManagerFactoryProvider.get(), stashRepositoryProvider.get(), userStorageProvider.get(), deviceIdProvider.get(), subscriptionProvider.get(), contentPermissionsProvider.get(), streamLinkServiceProvider.get());
  }

  public static StreamingSessionFactory create(
      Provider<PurchaseChecker> streamingPermissionsProvider,
      Provider<TrackDao> trackDaoProvider,
      Provider<DownloadManagerFactory> downloadManagerFactoryProvider,
      Provider<ItemMatcher> stashRepositoryProvider,
      Provider<UserPreferences> userStorageProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<AccessController> contentPermissionsProvider,
      Provider<ShowService> streamLinkServiceProvider) {
    return new StreamingSessionFactory(streamingPermissionsProvider, trackDaoProvider, downloadManagerFactoryProvider, stashRepositoryProvider, userStorageProvider, deviceIdProvider, subscriptionProvider, contentPermissionsProvider, streamLinkServiceProvider);
  }

  public static DefaultStreamLinkProvider provideStreamingSession(
      PurchaseChecker streamingPermissions, TrackDao trackDao,
      DownloadManagerFactory downloadManagerFactory, ItemMatcher stashRepository,
      UserPreferences userStorage, DeviceIdProvider deviceIdProvider,
      SubscriptionProvider subscriptionProvider, AccessController contentPermissions,
      ShowService streamLinkService) {
    return Preconditions.checkNotNullFromProvides(StreamModule.INSTANCE.provideStreamController(streamingPermissions, trackDao, downloadManagerFactory, stashRepository, userStorage, deviceIdProvider, subscriptionProvider, contentPermissions, streamLinkService));
  }
}
