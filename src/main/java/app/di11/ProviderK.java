package app.di11;

import app.britenia.api.BriteNiaService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata("net.bravatec.api.di.qualifier.SessionApi")
@ScopeMetadata("javax.inject.Singleton")
public final class ProviderK implements Factory<BriteNiaService> {
  private final Provider<Retrofit> retrofit;

  public ProviderK(Provider<Retrofit> retrofit) {
    this.retrofit = retrofit;
  }

  public static ProviderK create(Provider<Retrofit> retrofit) {
    return new ProviderK(retrofit);
  }

  /**
   * Throws NullPointerException if provideAuthorizedCatalogService returns null.
   */
  public static BriteNiaService provideK(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideAuthorizedCatalogService(retrofit));
  }

  @Override
  public BriteNiaService get() {
    return provideK(retrofit.get());
  }
}
