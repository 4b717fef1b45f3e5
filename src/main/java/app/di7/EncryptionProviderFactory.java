/*
 * Supplies the singleton-scoped EncryptionConfig by passing a DownloadCipher to
 * ServiceModule.provideEncryptionConfig. get() resolves the cipher provider and forwards the value
 * through the static provideEncryption, which null-checks the module's result.
 */
package app.di7;

import app.download.DownloadCipher;
import app.di.EncryptionConfig;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class EncryptionProviderFactory implements Factory<EncryptionConfig> {
  /**
   * DownloadCipher instance, which the module receives as its encryptionHelper argument.
   */
  private final Provider<DownloadCipher> encryptionHelperProvider;

  public EncryptionProviderFactory(Provider<DownloadCipher> encryptionHelperProvider) {
    this.encryptionHelperProvider = encryptionHelperProvider;
  }

  @Override
  public EncryptionConfig get() {
    // The cipher provider is read again on every call, and nothing is cached in this class.
    return provideEncryption(encryptionHelperProvider.get());
  }

  public static EncryptionProviderFactory create(
      Provider<DownloadCipher> encryptionHelperProvider) {
    return new EncryptionProviderFactory(encryptionHelperProvider);
  }

  public static EncryptionConfig provideEncryption(DownloadCipher encryptionHelper) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideEncryptionConfig(encryptionHelper));
  }
}
