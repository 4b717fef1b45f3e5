/*
 * Produces the singleton DownloadCipher from the application Context and an IdStore via
 * ServiceModule.provideDownloadCipher. Both providers are resolved on every get(), and a null
 * result fails fast.
 */
package app.di7;

import android.content.Context;
import app.download.DownloadCipher;
import app.download.IdStore;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class EncryptedStorageFactory implements Factory<DownloadCipher> {
  private final Provider<Context> contextProvider;

  /**
   * Yields the IdStore that is passed as the module's second argument. It is resolved only when
   * get() runs.
   */
  private final Provider<IdStore> aesRawKeyProvider;

  public EncryptedStorageFactory(Provider<Context> contextProvider,
      Provider<IdStore> aesRawKeyProvider) {
    this.contextProvider = contextProvider;
    this.aesRawKeyProvider = aesRawKeyProvider;
  }

  @Override
  public DownloadCipher get() {
    return provideEncryptedStorage(contextProvider.get(), aesRawKeyProvider.get());
  }

  public static EncryptedStorageFactory create(Provider<Context> contextProvider,
      Provider<IdStore> aesRawKeyProvider) {
    return new EncryptedStorageFactory(contextProvider, aesRawKeyProvider);
  }

  public static DownloadCipher provideEncryptedStorage(Context context, IdStore aesRawKeyProvider) {
    // A null from the module raises NullPointerException here, so consumers of the cipher never
    // see null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideDownloadCipher(context, aesRawKeyProvider));
  }
}
