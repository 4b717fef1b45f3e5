/*
 * Dagger factory for ShowCatalogService: get() reads the Retrofit from its provider and returns
 * the result of ServiceModule.provideLibraryService applied to it.
 */
package app.di11;

import catalog2.ShowCatalogService;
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
public final class SessionApiProvider implements Factory<ShowCatalogService> {
  private final Provider<Retrofit> retrofit;

  public SessionApiProvider(Provider<Retrofit> retrofit) {
    this.retrofit = retrofit;
  }

  public static SessionApiProvider create(Provider<Retrofit> retrofit) {
    return new SessionApiProvider(retrofit);
  }

  public static ShowCatalogService provideSessionApi(Retrofit retrofit) {
    // checkNotNullFromProvides turns a null service from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideLibraryService(retrofit));
  }

  @Override
  public ShowCatalogService get() {
    // Each call reads the provider and calls the module again; nothing is stored.
    return provideSessionApi(retrofit.get());
  }
}
