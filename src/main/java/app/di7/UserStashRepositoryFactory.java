/*
 * Supplies the singleton-scoped UserStashRepository by fetching a ProductSource and an
 * AnalyticsTracker and passing them to AppServicesModule.provideStateHolder. get() fetches the
 * ProductSource first, then the tracker, and hands both to newInstance, which rejects a null
 * result. The factory holds only the two providers, so each get() runs the module method again.
 */
package app.di7;

import app.billing.data.ProductSource;
import app.analytics4.AnalyticsTracker;
import app.playlist.UserStashRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserStashRepositoryFactory implements Factory<UserStashRepository> {
  private final Provider<ProductSource> rendaRelServiceProvider;

  private final Provider<AnalyticsTracker> analyticsServiceProvider;

  public UserStashRepositoryFactory(Provider<ProductSource> rendaRelServiceProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider) {
    this.rendaRelServiceProvider = rendaRelServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public UserStashRepository get() {
    return newInstance(rendaRelServiceProvider.get(), analyticsServiceProvider.get());
  }

  public static UserStashRepositoryFactory create(
      Provider<ProductSource> rendaRelServiceProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider) {
    return new UserStashRepositoryFactory(rendaRelServiceProvider, analyticsServiceProvider);
  }

  public static UserStashRepository newInstance(ProductSource rendaRelService,
      AnalyticsTracker analyticsService) {
    // The factories for ItemMatcher, ImageLoader and BarcodeScannerBridge take a
    // UserStashRepository, so this check throws NullPointerException with this message instead of
    // letting a null reach them.
    return Preconditions.checkNotNull(AppServicesModule.INSTANCE.provideStateHolder(rendaRelService, analyticsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
