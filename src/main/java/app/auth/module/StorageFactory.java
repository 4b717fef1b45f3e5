/*
 * Wraps a KeyValueStore as the AuthTokenStorage via AuthModule.provideSessionStore. That storage
 * becomes the first input of AuthProviderFactory.
 */
package app.auth.module;

import app.auth3.AuthTokenStorage;
import app.storage.KeyValueStore;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StorageFactory implements Factory<AuthTokenStorage> {
  // The store is only resolved inside get(), so building the factory does not open it.
  private final Provider<KeyValueStore> sourceProvider;

  public StorageFactory(Provider<KeyValueStore> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public AuthTokenStorage get() {
    // Each call resolves the store and runs the module method anew.
    return provide(sourceProvider.get());
  }

  public static StorageFactory create(Provider<KeyValueStore> sourceProvider) {
    return new StorageFactory(sourceProvider);
  }

  public static AuthTokenStorage provide(KeyValueStore source) {
    // If the module method returns null, this throws here.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideSessionStore(source));
  }
}
