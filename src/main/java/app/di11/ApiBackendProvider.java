/*
 * Dagger factory that builds the ApiService binding from a Retrofit instance, a client id and a
 * developer key, each taken from its own provider and passed to
 * ServiceModule.provideDeviceService. The static method builds the value without a factory
 * instance, and get() resolves all three providers on every call without caching anything.
 */
package app.di11;

import api.service.ApiService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata({"net.bravatec.api.di.qualifier.SessionApi", "net.bravatec.api.di.qualifier.ApiBackendClientId", "net.bravatec.api.di.qualifier.ApiBackendDeveloperKey"})
@ScopeMetadata("javax.inject.Singleton")
public final class ApiBackendProvider implements Factory<ApiService> {
  private final Provider<Retrofit> retrofit;

  private final Provider<String> clientId;

  private final Provider<String> developerKey;

  public ApiBackendProvider(Provider<Retrofit> retrofit, Provider<String> clientId,
      Provider<String> developerKey) {
    this.retrofit = retrofit;
    this.clientId = clientId;
    this.developerKey = developerKey;
  }

  public static ApiBackendProvider create(Provider<Retrofit> retrofit, Provider<String> clientId,
      Provider<String> developerKey) {
    return new ApiBackendProvider(retrofit, clientId, developerKey);
  }

  public static ApiService provideApiBackend(Retrofit retrofit, String clientId,
      String developerKey) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // this never returns null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideDeviceService(retrofit, clientId, developerKey));
  }

  @Override
  public ApiService get() {
    return provideApiBackend(retrofit.get(), clientId.get(), developerKey.get());
  }
}
