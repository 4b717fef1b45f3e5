/*
 * Dagger factory for a Retrofit.Builder, built by EndpointModule.INSTANCE.provideRetrofitBuilder
 * from a ConnectivityMonitor and an OkHttpClient. Its scope metadata is empty, so the binding is
 * unscoped. The qualifier metadata names OkHttpClientType.
 */
package app.di7;

import app.util4.ConnectivityMonitor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("net.bravatec.api.di.qualifier.OkHttpClientType")
@DaggerGenerated
public final class OkHttpBuilderFactory implements Factory<Retrofit.Builder> {
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<OkHttpClient> clientProvider;

  public OkHttpBuilderFactory(Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<OkHttpClient> clientProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // The binding is unscoped and this method caches nothing, so each call asks the module again
    // with a fresh pair of provider values. RetrofitFactory takes a Retrofit.Builder to make its
    // Retrofit.
    return provideOkHttpBuilder(connectivityMonitorProvider.get(), clientProvider.get());
  }

  public static OkHttpBuilderFactory create(
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<OkHttpClient> clientProvider) {
    return new OkHttpBuilderFactory(connectivityMonitorProvider, clientProvider);
  }

  public static Retrofit.Builder provideOkHttpBuilder(
      ConnectivityMonitor connectivityMonitor, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(EndpointModule.INSTANCE.provideRetrofitBuilder(connectivityMonitor, okHttpClient));
  }
}
