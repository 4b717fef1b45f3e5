/*
 * Builds the DataSourceFactoryHolder.DataSourceFactoryProvider through
 * DataSourceModule.provideDataSourceFactoryProvider, from a Context, a user-agent String, a Player
 * and a DownloadManagerFactory. Its output type is the input that DelegatingDataSourceFactory
 * takes, and both record the same service scope. get() resolves the four providers in order and
 * passes them to the static provide, which throws NullPointerException on a null module result.
 */
package app.di.factories;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.di.DownloadManagerFactory;
import app.playback.provider.DataSourceFactoryHolder;
import app.playback.ui.Player;
import javax.inject.Provider;

/**
 * Hilt's ApplicationContext qualifier means the injected Context is the application-wide one
 * rather than an activity or service Context. The service scope is recorded here but not enforced
 * by this class.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "net.bravatec.app_common.di.qualifier.UserAgent"
})
@DaggerGenerated
public final class DownloadDataSourceFactory implements Factory<DataSourceFactoryHolder.DataSourceFactoryProvider> {
  private final Provider<Context> contextProvider;

  // The user-agent value goes to the module exactly as the provider returns it, with no checks
  // made here.
  private final Provider<String> userAgentProvider;

  private final Provider<Player> playbackManagerProvider;

  private final Provider<DownloadManagerFactory> downloadManagerFactoryProvider;

  public DownloadDataSourceFactory(Provider<Context> contextProvider,
      Provider<String> userAgentProvider, Provider<Player> playbackManagerProvider,
      Provider<DownloadManagerFactory> downloadManagerFactoryProvider) {
    this.contextProvider = contextProvider;
    this.userAgentProvider = userAgentProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.downloadManagerFactoryProvider = downloadManagerFactoryProvider;
  }

  @Override
  public DataSourceFactoryHolder.DataSourceFactoryProvider get() {
    // Provider calls run left to right: Context, user agent, Player, then DownloadManagerFactory.
    // A throwing provider stops the later ones and the module call.
    return provide(contextProvider.get(), userAgentProvider.get(), playbackManagerProvider.get(), downloadManagerFactoryProvider.get());
  }

  public static DownloadDataSourceFactory create(Provider<Context> contextProvider,
      Provider<String> userAgentProvider, Provider<Player> playbackManagerProvider,
      Provider<DownloadManagerFactory> downloadManagerFactoryProvider) {
    return new DownloadDataSourceFactory(contextProvider, userAgentProvider, playbackManagerProvider, downloadManagerFactoryProvider);
  }

  // Static so a caller holding all four values can build the provider without a factory instance.
  // The null check on the module result still applies.
  public static DataSourceFactoryHolder.DataSourceFactoryProvider provide(Context context,
      String userAgent, Player playbackManager,
      DownloadManagerFactory downloadManagerFactory) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideDataSourceFactoryProvider(context, userAgent, playbackManager, downloadManagerFactory));
  }
}
