package app.di11;

import app.billing3.SubscriptionRepository;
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
public final class ProviderH0 implements Factory<SubscriptionRepository> {
  private final Provider<Retrofit> retrofit;

  public ProviderH0(Provider<Retrofit> retrofit) {
    this.retrofit = retrofit;
  }

  public static ProviderH0 create(Provider<Retrofit> retrofit) {
    return new ProviderH0(retrofit);
  }

  /**
   * Throws NullPointerException if provideSubscriptionService returns null.
   */
  public static SubscriptionRepository provideH0(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideSubscriptionService(retrofit));
  }

  @Override
  public SubscriptionRepository get() {
    return provideH0(retrofit.get());
  }
}
