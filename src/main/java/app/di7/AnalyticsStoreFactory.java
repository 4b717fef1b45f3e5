/*
 * Turns the AnalyticsDatabase from its provider into a ReportDao through
 * AnalyticsModule.provideAnalyticsDao: get() fetches the database and then calls the static
 * newInstance. The Singleton scope is only recorded as metadata, and this class keeps no instance,
 * so each get() calls the module method again.
 */
package app.di7;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import net.bravatec.analytics.svod.AnalyticsDatabase;
import reporting.ReportDao;

/**
 * Provides analytics data access.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsStoreFactory implements Factory<ReportDao> {
  private final Provider<AnalyticsDatabase> analyticsDatabaseProvider;

  public AnalyticsStoreFactory(Provider<AnalyticsDatabase> analyticsDatabaseProvider) {
    this.analyticsDatabaseProvider = analyticsDatabaseProvider;
  }

  @Override
  public ReportDao get() {
    return newInstance(analyticsDatabaseProvider.get());
  }

  public static AnalyticsStoreFactory create(
      Provider<AnalyticsDatabase> analyticsDatabaseProvider) {
    return new AnalyticsStoreFactory(analyticsDatabaseProvider);
  }

  public static ReportDao newInstance(AnalyticsDatabase analyticsDatabase) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(AnalyticsModule.INSTANCE.provideAnalyticsDao(analyticsDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
