/*
 * Dagger factory for StashService: get() asks the Retrofit provider for an instance and passes it
 * to ServiceModule.provideStashService, returning the checked result.
 */
package app.di11;

import app.stash.StashService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * QualifierMetadata records SessionApi and ScopeMetadata records Singleton; neither changes this
 * class, which calls the module on every get().
 */
@DaggerGenerated
@QualifierMetadata("net.bravatec.api.di.qualifier.SessionApi")
@ScopeMetadata("javax.inject.Singleton")
public final class StashServiceFactory implements Factory<StashService> {
  private final Provider<Retrofit> retrofit;

  public StashServiceFactory(Provider<Retrofit> retrofit) {
    this.retrofit = retrofit;
  }

  public static StashServiceFactory create(Provider<Retrofit> retrofit) {
    return new StashServiceFactory(retrofit);
  }

  /**
   * Throws NullPointerException if provideStashService returns null.
   */
  public static StashService provideStashService(Retrofit retrofit) {
    // Reached through ServiceModule.INSTANCE, so no module object is built.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideStashService(retrofit));
  }

  @Override
  public StashService get() {
    return provideStashService(retrofit.get());
  }
}
