/*
 * Provides the singleton DeviceIdProvider that ServiceModule.provideDeviceIdProvider builds from
 * UserPreferences.
 */
package app.di7;

import app.download.DeviceIdProvider;
import app.preferences.UserPreferences;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class UserDataFactory implements Factory<DeviceIdProvider> {
  private final Provider<UserPreferences> userStorageProvider;

  public UserDataFactory(Provider<UserPreferences> userStorageProvider) {
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public DeviceIdProvider get() {
    // Resolves the preferences on each call and delegates. The factory keeps nothing between
    // calls.
    return provideUserData(userStorageProvider.get());
  }

  public static UserDataFactory create(Provider<UserPreferences> userStorageProvider) {
    return new UserDataFactory(userStorageProvider);
  }

  public static DeviceIdProvider provideUserData(UserPreferences userStorage) {
    // checkNotNullFromProvides throws NullPointerException on a null module result, so consumers
    // never see null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideDeviceIdProvider(userStorage));
  }
}
