/*
 * get() fetches the application Context, the RecommendationSource and the AnalyticsTracker from
 * three providers, in that order, and passes them to ServiceModule.provideTeldaViaWhitelistManager
 * through the static newInstance. create stores the providers, and newInstance can also be called
 * directly with values already in hand. The binding is marked Singleton, but the factory holds no
 * instance, so each get() repeats the fetches and the module call.
 */
package app.di7;

import android.content.Context;
import app.analytics4.AnalyticsTracker;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import recommendation.source.RecommendationSource;
import whitelist.TeldaViaWhitelistManager;

/**
 * Builds the singleton TeldaViaWhitelistManager from the application Context, a
 * RecommendationSource and the AnalyticsTracker.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AnalyticsTrackerFactory3 implements Factory<TeldaViaWhitelistManager> {
  /**
   * The three providers are stored without null checks; a missing one shows up only as a
   * NullPointerException inside get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<RecommendationSource> serviceProvider;

  private final Provider<AnalyticsTracker> analyticsServiceProvider;

  public AnalyticsTrackerFactory3(Provider<Context> contextProvider,
      Provider<RecommendationSource> serviceProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public TeldaViaWhitelistManager get() {
    // Arguments are evaluated left to right, so the context provider is called before the other
    // two.
    return newInstance(contextProvider.get(), serviceProvider.get(), analyticsServiceProvider.get());
  }

  public static AnalyticsTrackerFactory3 create(Provider<Context> contextProvider,
      Provider<RecommendationSource> serviceProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider) {
    return new AnalyticsTrackerFactory3(contextProvider, serviceProvider, analyticsServiceProvider);
  }

  public static TeldaViaWhitelistManager newInstance(Context context,
      RecommendationSource service, AnalyticsTracker analyticsService) {
    // If provideTeldaViaWhitelistManager returns null, this throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(ServiceModule.INSTANCE.provideTeldaViaWhitelistManager(context, service, analyticsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
