/*
 * Dagger factory that returns an ArtworkService: each get() fetches a Retrofit and calls
 * ServiceModule.provideRadioService with it, and the checked result goes back unchanged.
 */
package app.di11;

import app.artwork.ArtworkService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Singleton appears only as ScopeMetadata; this class keeps no instance, so single-instance reuse
 * is left to the component.
 */
@DaggerGenerated
@QualifierMetadata("net.bravatec.api.di.qualifier.SessionApi")
@ScopeMetadata("javax.inject.Singleton")
public final class RadioServiceFactory implements Factory<ArtworkService> {
  /**
   * The provider is the factory's sole field and is queried once per get().
   */
  private final Provider<Retrofit> retrofit;

  public RadioServiceFactory(Provider<Retrofit> retrofit) {
    this.retrofit = retrofit;
  }

  public static RadioServiceFactory create(Provider<Retrofit> retrofit) {
    return new RadioServiceFactory(retrofit);
  }

  /**
   * Throws NullPointerException if provideRadioService returns null.
   */
  public static ArtworkService provideRadioService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideRadioService(retrofit));
  }

  @Override
  public ArtworkService get() {
    return provideRadioService(retrofit.get());
  }
}
