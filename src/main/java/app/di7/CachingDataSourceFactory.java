/*
 * Provides ExoPlayer's DataSource.Factory as a Singleton under the DataSourceFactory qualifier. It
 * fetches the application Context, an EncryptionConfig and a user-agent String and passes them to
 * DataSourceModule.provideUpstreamFactory. get() gathers the three values and delegates to
 * newInstance, which null-checks the module's result.
 */
package app.di7;

import android.content.Context;
import app.di.EncryptionConfig;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * The ExoPlayer type is written with its full name because the imported simple name Factory
 * already means dagger.internal.Factory in this file.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "net.bravatec.downloadmanager.di.qualifier.DataSourceFactory",
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "net.bravatec.app_common.di.qualifier.UserAgent"
})
@DaggerGenerated
public final class CachingDataSourceFactory implements Factory<com.google.android.exoplayer2.upstream.DataSource.Factory> {
  private final Provider<Context> contextProvider;

  private final Provider<EncryptionConfig> encryptionProvider;

  private final Provider<String> userAgentProvider;

  public CachingDataSourceFactory(Provider<Context> contextProvider,
      Provider<EncryptionConfig> encryptionProvider, Provider<String> userAgentProvider) {
    this.contextProvider = contextProvider;
    this.encryptionProvider = encryptionProvider;
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public com.google.android.exoplayer2.upstream.DataSource.Factory get() {
    return newInstance(contextProvider.get(), encryptionProvider.get(), userAgentProvider.get());
  }

  public static CachingDataSourceFactory create(Provider<Context> contextProvider,
      Provider<EncryptionConfig> encryptionProvider, Provider<String> userAgentProvider) {
    return new CachingDataSourceFactory(contextProvider, encryptionProvider, userAgentProvider);
  }

  public static com.google.android.exoplayer2.upstream.DataSource.Factory newInstance(Context context,
      EncryptionConfig encryptionProvider, String userAgent) {
    // Despite its name, encryptionProvider here is the already fetched EncryptionConfig value, not
    // a Provider.
    return Preconditions.checkNotNull(DataSourceModule.INSTANCE.provideUpstreamFactory(context, encryptionProvider, userAgent), "Cannot return null from a non-@Nullable @Provides method");
  }
}
