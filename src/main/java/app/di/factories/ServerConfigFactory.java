/*
 * Supplies CastConfig by passing a ServerConfigHolder to AnalyticsModule.provideCastConfig. Each
 * get resolves the holder anew from its provider and calls the module once; how long the result
 * lives is set by the Singleton scope the component applies.
 */
package app.di.factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.cast.CastConfig;
import app.config5.ServerConfigHolder;
import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class ServerConfigFactory implements Factory<CastConfig> {
  private final Provider<ServerConfigHolder> serverConfigProvider;

  public ServerConfigFactory(Provider<ServerConfigHolder> serverConfigProvider) {
    this.serverConfigProvider = serverConfigProvider;
  }

  @Override
  public CastConfig get() {
    return provide(serverConfigProvider.get());
  }

  public static ServerConfigFactory create(Provider<ServerConfigHolder> serverConfigProvider) {
    return new ServerConfigFactory(serverConfigProvider);
  }

  /**
   * The parameter is the resolved holder, not a Provider; a null CastConfig throws
   * NullPointerException.
   */
  public static CastConfig provide(ServerConfigHolder serverConfigProvider) {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideCastConfig(serverConfigProvider));
  }
}
