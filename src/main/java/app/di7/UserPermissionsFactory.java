/*
 * Builds a ProviderAvailability from six dependencies that ServiceModule's provideUserPermissions
 * receives as Lazy handles rather than resolved values. get() wraps each stored provider with
 * DoubleCheck.lazy, so no dependency is created while this factory runs. Each dependency is
 * resolved only when something first calls get() on its handle, and at most once per handle. A
 * dependency whose handle is never read is never resolved.
 */
package app.di7;

import app.api2.AccessController;
import app.download.ProviderAvailability;
import app.download.TeldaViaProvider;
import app.playlist.UserStashRepository;
import app.preferences.PlaybackSettings;
import app.preferences.DownloadSettingsStorage;
import subscription.SubscriptionProvider;
import javax.inject.Provider;
import dagger.Lazy;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class UserPermissionsFactory implements Factory<ProviderAvailability> {
  private final Provider<AccessController> contentPermissionsProvider;

  private final Provider<TeldaViaProvider> teldaViaUserStatusProvider;

  private final Provider<UserStashRepository> userStashRepositoryProvider;

  private final Provider<PlaybackSettings> playbackSettingsStorageProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<DownloadSettingsStorage> downloadSettingsStorageProvider;

  /**
   * Only stores providers. All six types differ, so positional mistakes between the constructor,
   * create() and the fields are compile errors.
   */
  public UserPermissionsFactory(Provider<AccessController> contentPermissionsProvider,
      Provider<TeldaViaProvider> teldaViaUserStatusProvider,
      Provider<UserStashRepository> userStashRepositoryProvider,
      Provider<PlaybackSettings> playbackSettingsStorageProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<DownloadSettingsStorage> downloadSettingsStorageProvider) {
    this.contentPermissionsProvider = contentPermissionsProvider;
    this.teldaViaUserStatusProvider = teldaViaUserStatusProvider;
    this.userStashRepositoryProvider = userStashRepositoryProvider;
    this.playbackSettingsStorageProvider = playbackSettingsStorageProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.downloadSettingsStorageProvider = downloadSettingsStorageProvider;
  }

  public static UserPermissionsFactory create(
      Provider<AccessController> contentPermissionsProvider,
      Provider<TeldaViaProvider> teldaViaUserStatusProvider,
      Provider<UserStashRepository> userStashRepositoryProvider,
      Provider<PlaybackSettings> playbackSettingsStorageProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<DownloadSettingsStorage> downloadSettingsStorageProvider) {
    return new UserPermissionsFactory(contentPermissionsProvider, teldaViaUserStatusProvider, userStashRepositoryProvider, playbackSettingsStorageProvider, subscriptionProvider, downloadSettingsStorageProvider);
  }

  /**
   * Takes Lazy handles, not values, so a caller holding plain objects must wrap them first. The
   * module decides whether and when each handle is read.
   */
  public static ProviderAvailability provideUserPermissions(
      Lazy<AccessController> contentPermissions,
      Lazy<TeldaViaProvider> teldaViaUserStatusProvider,
      Lazy<UserStashRepository> userStashRepository,
      Lazy<PlaybackSettings> playbackSettingsStorage,
      Lazy<SubscriptionProvider> subscriptionProvider,
      Lazy<DownloadSettingsStorage> downloadSettingsStorage) {
    // The null check covers only the built ProviderAvailability; the Lazy handles are neither
    // checked nor read here.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideUserPermissions(contentPermissions, teldaViaUserStatusProvider, userStashRepository, playbackSettingsStorage, subscriptionProvider, downloadSettingsStorage));
  }

  @Override
  public ProviderAvailability get() {
    // Fresh Lazy wrappers are made on every get(), so memoization is per built object. For
    // example, two get() calls give two results whose AccessController handles each call
    // contentPermissionsProvider.get() on first use, up to two calls in total. DoubleCheck.lazy
    // synchronizes the first read, so concurrent readers of one handle see a single value.
    return provideUserPermissions(DoubleCheck.lazy(contentPermissionsProvider), DoubleCheck.lazy(teldaViaUserStatusProvider), DoubleCheck.lazy(userStashRepositoryProvider), DoubleCheck.lazy(playbackSettingsStorageProvider), DoubleCheck.lazy(subscriptionProvider), DoubleCheck.lazy(downloadSettingsStorageProvider));
  }
}
