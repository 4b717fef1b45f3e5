/*
 * Dagger factory for BriteNiaService: get() resolves a Retrofit and delegates to
 * ServiceModule.provideAuthorizedCatalogService, so each call yields whatever that module method
 * returns for the Retrofit supplied.
 */
package app.di11;

import app.britenia.api.BriteNiaService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * QualifierMetadata records the SessionApi qualifier used by this binding; Dagger matches
 * qualified keys by qualifier as well as by type.
 */
@DaggerGenerated
@QualifierMetadata("net.bravatec.api.di.qualifier.SessionApi")
@ScopeMetadata("javax.inject.Singleton")
public final class AuthorizedCatalogServiceFactory implements Factory<BriteNiaService> {
  private final Provider<Retrofit> retrofit;

  public AuthorizedCatalogServiceFactory(Provider<Retrofit> retrofit) {
    this.retrofit = retrofit;
  }

  public static AuthorizedCatalogServiceFactory create(Provider<Retrofit> retrofit) {
    return new AuthorizedCatalogServiceFactory(retrofit);
  }

  /**
   * Throws NullPointerException if provideAuthorizedCatalogService returns null.
   */
  public static BriteNiaService provideAuthorizedCatalogService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideAuthorizedCatalogService(retrofit));
  }

  @Override
  public BriteNiaService get() {
    // Nothing is cached here: two get() calls mean two Retrofit lookups and two module calls.
    return provideAuthorizedCatalogService(retrofit.get());
  }
}
