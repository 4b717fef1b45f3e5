/*
 * Builds the RateAppStorage from a KeyValueStore by calling HostActivityModule.provideHostRouter.
 * The factory is created through create, stores only the KeyValueStore provider, and resolves it
 * afresh on each get.
 */
package app.di6;

import app.welvolin.RateAppStorage;
import app.storage.KeyValueStore;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class RateAppStorageProvider implements Factory<RateAppStorage> {
  private final Provider<KeyValueStore> storageManagerProvider;

  public RateAppStorageProvider(Provider<KeyValueStore> storageManagerProvider) {
    this.storageManagerProvider = storageManagerProvider;
  }

  @Override
  public RateAppStorage get() {
    // Whether successive calls share one KeyValueStore or one RateAppStorage depends on the
    // supplied provider and the component. This factory caches neither, and a null storage from
    // the module raises a NullPointerException.
    return provideRateAppStorage(storageManagerProvider.get());
  }

  public static RateAppStorageProvider create(Provider<KeyValueStore> storageManagerProvider) {
    return new RateAppStorageProvider(storageManagerProvider);
  }

  public static RateAppStorage provideRateAppStorage(KeyValueStore storageManager) {
    return Preconditions.checkNotNullFromProvides(HostActivityModule.INSTANCE.provideHostRouter(storageManager));
  }
}
