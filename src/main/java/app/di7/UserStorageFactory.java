/*
 * Dagger factory for the singleton-scoped LogoutHandler, which
 * ServiceModule.INSTANCE.provideLogoutHandler builds from UserPreferences.
 */
package app.di7;

import app.core.LogoutHandler;
import app.preferences.UserPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserStorageFactory implements Factory<LogoutHandler> {
  /**
   * Despite the userStorage name, this supplies the UserPreferences instance, which is read once
   * per get() call.
   */
  private final Provider<UserPreferences> userStorageProvider;

  public UserStorageFactory(Provider<UserPreferences> userStorageProvider) {
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public LogoutHandler get() {
    return provideUserStorage(userStorageProvider.get());
  }

  public static UserStorageFactory create(Provider<UserPreferences> userStorageProvider) {
    return new UserStorageFactory(userStorageProvider);
  }

  public static LogoutHandler provideUserStorage(UserPreferences userStorage) {
    // The result is the LogoutHandler itself, even though the method is named provideUserStorage;
    // the Dagger check throws if it is null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideLogoutHandler(userStorage));
  }
}
