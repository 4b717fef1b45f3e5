package app.di11;

import app.stash.StashService;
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
public final class ProviderF0 implements Factory<StashService> {
  private final Provider<Retrofit> retrofit;

  public ProviderF0(Provider<Retrofit> retrofit) {
    this.retrofit = retrofit;
  }

  public static ProviderF0 create(Provider<Retrofit> retrofit) {
    return new ProviderF0(retrofit);
  }

  /**
   * Throws NullPointerException if provideStashService returns null.
   */
  public static StashService provideF0(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideStashService(retrofit));
  }

  @Override
  public StashService get() {
    return provideF0(retrofit.get());
  }
}
