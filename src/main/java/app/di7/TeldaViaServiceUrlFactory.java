/*
 * Derives the TeldaViaServiceUrl-qualified String from a ServerConfigHolder via
 * ServiceUrlModule.teldaViaServiceUrl.
 */
package app.di7;

import app.config5.ServerConfigHolder;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("net.bravatec.api.di.qualifier.TeldaViaServiceUrl")
@ScopeMetadata("javax.inject.Singleton")
public final class TeldaViaServiceUrlFactory implements Factory<String> {
  /**
   * Unlike the Stash URL factory, this one has a dependency, so create() builds a new factory
   * rather than returning a shared instance.
   */
  private final Provider<ServerConfigHolder> providerProvider;

  public TeldaViaServiceUrlFactory(Provider<ServerConfigHolder> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public String get() {
    return provideTeldaViaServiceUrl(providerProvider.get());
  }

  public static TeldaViaServiceUrlFactory create(Provider<ServerConfigHolder> providerProvider) {
    return new TeldaViaServiceUrlFactory(providerProvider);
  }

  public static String provideTeldaViaServiceUrl(ServerConfigHolder provider) {
    // Throws NullPointerException if the module returns a null URL.
    return Preconditions.checkNotNullFromProvides(ServiceUrlModule.INSTANCE.teldaViaServiceUrl(provider));
  }
}
