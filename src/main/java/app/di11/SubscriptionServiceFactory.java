/*
 * Supplies SubscriptionRepository by passing a Retrofit instance to
 * ServiceModule.provideSubscriptionService and rejecting a null result. Each get() resolves the
 * Retrofit provider and calls the module again without keeping an instance, so any single-instance
 * behaviour comes from the component that holds this factory.
 */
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
public final class SubscriptionServiceFactory implements Factory<SubscriptionRepository> {
  /**
   * Resolved on each get(); the qualifier metadata marks this Retrofit as a qualified binding
   * rather than the plain one.
   */
  private final Provider<Retrofit> retrofit;

  public SubscriptionServiceFactory(Provider<Retrofit> retrofit) {
    this.retrofit = retrofit;
  }

  public static SubscriptionServiceFactory create(Provider<Retrofit> retrofit) {
    return new SubscriptionServiceFactory(retrofit);
  }

  /**
   * Throws NullPointerException if provideSubscriptionService returns null.
   */
  public static SubscriptionRepository provideSubscriptionService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideSubscriptionService(retrofit));
  }

  @Override
  public SubscriptionRepository get() {
    return provideSubscriptionService(retrofit.get());
  }
}
