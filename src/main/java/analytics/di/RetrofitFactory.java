/*
 * Builds a Retrofit instance from a Retrofit.Builder and a URL String by handing both to
 * AppModule.INSTANCE.provideSvodComponent, through get() or the static provideRetrofit. Its output
 * is the type that SvodAnalyticsServiceFactory consumes to produce a ReportingApi.
 */
package analytics.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"javax.inject.Named", "net.bravatec.analytics.di.qualifier.SvodAnalyticsApiUrl"})
@DaggerGenerated
public final class RetrofitFactory implements Factory<Retrofit> {
  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<String> svodApiUrlProvider;

  public RetrofitFactory(Provider<Retrofit.Builder> builderProvider,
      Provider<String> svodApiUrlProvider) {
    this.builderProvider = builderProvider;
    this.svodApiUrlProvider = svodApiUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are read on every call and this factory caches no Retrofit, so repeated get()
    // calls reach the module each time.
    return provideRetrofit(builderProvider.get(), svodApiUrlProvider.get());
  }

  public static RetrofitFactory create(Provider<Retrofit.Builder> builderProvider,
      Provider<String> svodApiUrlProvider) {
    return new RetrofitFactory(builderProvider, svodApiUrlProvider);
  }

  public static Retrofit provideRetrofit(Retrofit.Builder builder, String svodApiUrl) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSvodComponent(builder, svodApiUrl));
  }
}
