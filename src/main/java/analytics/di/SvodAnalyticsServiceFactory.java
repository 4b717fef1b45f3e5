/*
 * Derives a ReportingApi from a Retrofit instance by calling AppModule.INSTANCE.provideSvodApi.
 * The Retrofit comes either from the provider in get() or directly through the static
 * provideSvodAnalyticsService. RetrofitFactory produces the Retrofit type consumed here, and
 * SvodAnalyticsManagerFactory takes the resulting ReportingApi lazily.
 */
package analytics.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import retrofit2.Retrofit;
import reporting.ReportingApi;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class SvodAnalyticsServiceFactory implements Factory<ReportingApi> {
  private final Provider<Retrofit> retrofitProvider;

  public SvodAnalyticsServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReportingApi get() {
    return provideSvodAnalyticsService(retrofitProvider.get());
  }

  public static SvodAnalyticsServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new SvodAnalyticsServiceFactory(retrofitProvider);
  }

  public static ReportingApi provideSvodAnalyticsService(Retrofit retrofit) {
    // A null ReportingApi from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSvodApi(retrofit));
  }
}
