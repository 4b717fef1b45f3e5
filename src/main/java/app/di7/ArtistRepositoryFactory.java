/*
 * Supplies the unqualified, singleton-scoped ItemLookupService binding. get() fetches a
 * CalendarRepository and passes it to AppServicesModule.provideAnalyticsTracker, then returns that
 * method's non-null result.
 */
package app.di7;

import app.api2.ItemLookupService;
import calendar.CalendarRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class ArtistRepositoryFactory implements Factory<ItemLookupService> {
  /**
   * The field name differs from its CalendarRepository type. The component passes whatever
   * provider matches the constructor's parameter type; the field name plays no part.
   */
  private final Provider<CalendarRepository> artistServiceProvider;

  public ArtistRepositoryFactory(Provider<CalendarRepository> artistServiceProvider) {
    this.artistServiceProvider = artistServiceProvider;
  }

  @Override
  public ItemLookupService get() {
    return provideArtistRepository(artistServiceProvider.get());
  }

  public static ArtistRepositoryFactory create(Provider<CalendarRepository> artistServiceProvider) {
    return new ArtistRepositoryFactory(artistServiceProvider);
  }

  /**
   * Static entry point that needs no factory instance. It caches nothing, so each call runs the
   * module method again.
   */
  public static ItemLookupService provideArtistRepository(
      CalendarRepository artistService) {
    return Preconditions.checkNotNullFromProvides(AppServicesModule.INSTANCE.provideAnalyticsTracker(artistService));
  }
}
