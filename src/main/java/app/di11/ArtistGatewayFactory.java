/*
 * Dagger factory for the CalendarRepository binding: get() pulls a Retrofit from its provider and
 * passes it to ServiceModule.provideArtistGateway, returning that result after the null check.
 */
package app.di11;

import calendar.CalendarRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * ScopeMetadata marks the binding Singleton, yet this class stores no result; any single-instance
 * reuse comes from the component that wraps the factory.
 */
@DaggerGenerated
@QualifierMetadata("net.bravatec.api.di.qualifier.SessionApi")
@ScopeMetadata("javax.inject.Singleton")
public final class ArtistGatewayFactory implements Factory<CalendarRepository> {
  private final Provider<Retrofit> retrofit;

  public ArtistGatewayFactory(Provider<Retrofit> retrofit) {
    this.retrofit = retrofit;
  }

  public static ArtistGatewayFactory create(Provider<Retrofit> retrofit) {
    return new ArtistGatewayFactory(retrofit);
  }

  /**
   * Throws NullPointerException if provideArtistGateway returns null.
   */
  public static CalendarRepository provideArtistGateway(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideArtistGateway(retrofit));
  }

  @Override
  public CalendarRepository get() {
    return provideArtistGateway(retrofit.get());
  }
}
