/*
 * Supplies a LoginResultHandler to the dependency graph. It resolves an AnalyticsTracker and a
 * UserPreferences from two providers and passes them to the interactor method of
 * PresentationModule's InteractorModule. Each get() call resolves both inputs again and returns
 * whatever the module builds, and nothing is kept between calls.
 */
package app.di7;

import app.analytics4.AnalyticsTracker;
import app.preferences.UserPreferences;
import app.lifecycle.LoginResultHandler;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AnalyticsStorageFactory implements Factory<LoginResultHandler> {
  private final Provider<AnalyticsTracker> analyticsServiceProvider;

  private final Provider<UserPreferences> userStorageProvider;

  public AnalyticsStorageFactory(Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<UserPreferences> userStorageProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.userStorageProvider = userStorageProvider;
  }

  public static AnalyticsStorageFactory create(
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<UserPreferences> userStorageProvider) {
    return new AnalyticsStorageFactory(analyticsServiceProvider, userStorageProvider);
  }

  public static LoginResultHandler provideAnalyticsStorage(AnalyticsTracker analyticsService,
      UserPreferences userStorage) {
    // If the module returns null, this fails here with a NullPointerException instead of passing
    // null on to callers.
    return Preconditions.checkNotNullFromProvides(PresentationModule.InteractorModule.INSTANCE.provideInteractor(analyticsService, userStorage));
  }

  @Override
  public LoginResultHandler get() {
    // The tracker provider is resolved before the preferences provider, following Java's
    // left-to-right argument order.
    return provideAnalyticsStorage(analyticsServiceProvider.get(), userStorageProvider.get());
  }
}
