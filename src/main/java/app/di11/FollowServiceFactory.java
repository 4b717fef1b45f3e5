/*
 * Dagger factory for BriteNiaApi: get() asks the Retrofit provider for an instance and passes it
 * to ServiceModule.provideFollowService, returning that result once checked for null.
 */
package app.di11;

import app.britenia.BriteNiaApi;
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
public final class FollowServiceFactory implements Factory<BriteNiaApi> {
  /**
   * The only state; its lookup waits for get(), so constructing the factory or calling create()
   * triggers no Retrofit lookup.
   */
  private final Provider<Retrofit> retrofit;

  public FollowServiceFactory(Provider<Retrofit> retrofit) {
    this.retrofit = retrofit;
  }

  public static FollowServiceFactory create(Provider<Retrofit> retrofit) {
    return new FollowServiceFactory(retrofit);
  }

  /**
   * Throws NullPointerException if provideFollowService returns null.
   */
  public static BriteNiaApi provideFollowService(Retrofit retrofit) {
    // Called through ServiceModule.INSTANCE, the Kotlin object's singleton field.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideFollowService(retrofit));
  }

  @Override
  public BriteNiaApi get() {
    return provideFollowService(retrofit.get());
  }
}
