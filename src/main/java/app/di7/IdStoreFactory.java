/*
 * Supplies IdStore from ServiceModule.provideIdStore. That method hands back the UserPreferences
 * object unchanged, so the id store and the preferences are one instance.
 */
package app.di7;

import app.download.IdStore;
import app.preferences.UserPreferences;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class IdStoreFactory implements Factory<IdStore> {
  /**
   * Dereferenced only in get(), so UserPreferences is built only when an IdStore is asked for.
   */
  private final Provider<UserPreferences> userStorageProvider;

  public IdStoreFactory(Provider<UserPreferences> userStorageProvider) {
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public IdStore get() {
    return provideUserStorageDependency(userStorageProvider.get());
  }

  public static IdStoreFactory create(Provider<UserPreferences> userStorageProvider) {
    return new IdStoreFactory(userStorageProvider);
  }

  /**
   * A null from the module throws NullPointerException here instead of reaching the injection
   * site.
   */
  public static IdStore provideUserStorageDependency(UserPreferences userStorage) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideIdStore(userStorage));
  }
}
