/*
 * Dagger factory for a String qualified as RegularCatalogServiceUrl, derived from a
 * ServerConfigHolder by UrlModule.INSTANCE.provideRegularCatalogServiceUrl. It mirrors
 * AuthorizedCatalogUrlFactory, which reads the same holder type through a different module method.
 */
package app.di7;

import app.config5.ServerConfigHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.api.di.qualifier.RegularCatalogServiceUrl")
@DaggerGenerated
public final class RegularCatalogUrlFactory implements Factory<String> {
  private final Provider<ServerConfigHolder> providerProvider;

  public RegularCatalogUrlFactory(Provider<ServerConfigHolder> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public String get() {
    // The holder is fetched and passed on every call, and a null URL from the module throws
    // instead of being returned.
    return provideRegularCatalogUrl(providerProvider.get());
  }

  public static RegularCatalogUrlFactory create(Provider<ServerConfigHolder> providerProvider) {
    return new RegularCatalogUrlFactory(providerProvider);
  }

  public static String provideRegularCatalogUrl(ServerConfigHolder provider) {
    return Preconditions.checkNotNullFromProvides(UrlModule.INSTANCE.provideRegularCatalogServiceUrl(provider));
  }
}
