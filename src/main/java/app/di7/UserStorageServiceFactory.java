/*
 * Supplies the singleton-scoped Titled binding by fetching UserPreferences and passing it to
 * AppServicesModule.provideLogger. get() fetches the preferences and delegates to newInstance.
 * Nothing is cached, so each get() calls the module method again.
 */
package app.di7;

import app.preferences.UserPreferences;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import metadata.Titled;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserStorageServiceFactory implements Factory<Titled> {
  private final Provider<UserPreferences> userStorageProvider;

  public UserStorageServiceFactory(Provider<UserPreferences> userStorageProvider) {
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public Titled get() {
    return newInstance(userStorageProvider.get());
  }

  public static UserStorageServiceFactory create(Provider<UserPreferences> userStorageProvider) {
    return new UserStorageServiceFactory(userStorageProvider);
  }

  public static Titled newInstance(UserPreferences userStorage) {
    // The result, whatever its concrete class, must be a Titled; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(AppServicesModule.INSTANCE.provideLogger(userStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
