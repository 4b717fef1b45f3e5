/*
 * Supplies the singleton-scoped Owner through TimeModule.provideOwner. Instead of resolved values,
 * it passes Lazy handles for a RenmeFenProvider and for UserPreferences. get() wraps each stored
 * provider with DoubleCheck.lazy, so neither dependency is resolved until the module or the Owner
 * calls get() on its handle.
 */
package app.di7;

import app.download.Owner;
import renmefen.RenmeFenProvider;
import app.preferences.UserPreferences;
import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RenmeFenFactory implements Factory<Owner> {
  private final Provider<RenmeFenProvider> renmeFenProvider;

  private final Provider<UserPreferences> userStorageProvider;

  public RenmeFenFactory(Provider<RenmeFenProvider> renmeFenProvider,
                              Provider<UserPreferences> userStorageProvider) {
    this.renmeFenProvider = renmeFenProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public Owner get() {
    // Fresh Lazy wrappers are made on every call. Each wrapper calls its provider at most once, on
    // its first get(), and then returns that cached value, but wrappers from different calls share
    // nothing.
    return provideRenmeFen(DoubleCheck.lazy(renmeFenProvider), DoubleCheck.lazy(userStorageProvider));
  }

  public static RenmeFenFactory create(
      Provider<RenmeFenProvider> renmeFenProvider,
      Provider<UserPreferences> userStorageProvider) {
    return new RenmeFenFactory(renmeFenProvider, userStorageProvider);
  }

  /**
   * Because the inputs are Lazy, building the Owner resolves neither dependency by itself.
   */
  public static Owner provideRenmeFen(Lazy<RenmeFenProvider> renmeFenProvider,
                                              Lazy<UserPreferences> userStorage) {
    // A null module result becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(TimeModule.INSTANCE.provideOwner(renmeFenProvider, userStorage));
  }
}
