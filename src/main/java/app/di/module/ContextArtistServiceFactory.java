/*
 * Builds a CategoryRepository from an Android Context and a CalendarRepository by handing both to
 * SourceModule.INSTANCE.provideSourceC. get() first resolves the Context provider, then the
 * CalendarRepository provider, and passes them on in that order.
 */
package app.di.module;

import android.content.Context;
import calendar.CalendarRepository;
import automotive.CategoryRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * The ApplicationContext qualifier is recorded so the injected Context is the one bound under that
 * qualifier.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ContextArtistServiceFactory implements Factory<CategoryRepository> {
  private final Provider<Context> contextProvider;

  /**
   * The field name differs from its type; it supplies the CalendarRepository argument.
   */
  private final Provider<CalendarRepository> artistServiceProvider;

  public ContextArtistServiceFactory(Provider<Context> contextProvider,
      Provider<CalendarRepository> artistServiceProvider) {
    this.contextProvider = contextProvider;
    this.artistServiceProvider = artistServiceProvider;
  }

  @Override
  public CategoryRepository get() {
    // The Context is fetched before the CalendarRepository, and both are fetched again on each
    // call.
    return provide(contextProvider.get(), artistServiceProvider.get());
  }

  public static ContextArtistServiceFactory create(Provider<Context> contextProvider,
      Provider<CalendarRepository> artistServiceProvider) {
    return new ContextArtistServiceFactory(contextProvider, artistServiceProvider);
  }

  public static CategoryRepository provide(Context context, CalendarRepository calendarRepository) {
    // A null result from provideSourceC makes checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(SourceModule.INSTANCE.provideSourceC(context, calendarRepository));
  }
}
