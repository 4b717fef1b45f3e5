/*
 * Creates the singleton UserApi from a Retrofit instance through EndpointModule.provideStashApi.
 */
package app.di7;

import api.UserApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class NamedApiServiceFactory implements Factory<UserApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NamedApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApi get() {
    // The Retrofit is resolved on each call and the module runs each time.
    return provideApiService(retrofitProvider.get());
  }

  public static NamedApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NamedApiServiceFactory(retrofitProvider);
  }

  public static UserApi provideApiService(Retrofit retrofit) {
    // A null result raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(EndpointModule.INSTANCE.provideStashApi(retrofit));
  }
}
