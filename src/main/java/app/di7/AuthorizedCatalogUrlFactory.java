/*
 * Dagger factory for a String binding qualified as AuthorizedCatalogServiceUrl.
 * UrlModule.INSTANCE.provideAuthorizedCatalogServiceUrl derives its value from a
 * ServerConfigHolder.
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
@QualifierMetadata("net.bravatec.api.di.qualifier.AuthorizedCatalogServiceUrl")
@DaggerGenerated
public final class AuthorizedCatalogUrlFactory implements Factory<String> {
  private final Provider<ServerConfigHolder> providerProvider;

  public AuthorizedCatalogUrlFactory(Provider<ServerConfigHolder> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public String get() {
    // The holder is read and the module is asked again on every call, so no URL is stored in this
    // class. A null URL from the module throws a NullPointerException.
    return provideAuthorizedCatalogUrl(providerProvider.get());
  }

  public static AuthorizedCatalogUrlFactory create(
      Provider<ServerConfigHolder> providerProvider) {
    return new AuthorizedCatalogUrlFactory(providerProvider);
  }

  public static String provideAuthorizedCatalogUrl(ServerConfigHolder provider) {
    return Preconditions.checkNotNullFromProvides(UrlModule.INSTANCE.provideAuthorizedCatalogServiceUrl(provider));
  }
}
